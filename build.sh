set -e
mvn -q dependency:copy-dependencies -DoutputDirectory=target
awk -F'[ =;]+' '/class/{t=$6} /int/{print "com.ralnerex.science11098:" t "/" $5 " = " $6}' src/main/java/com/ralnerex/science11098/R.java > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I target/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets --stable-ids target/ids -o target/resources.ap_ target/res.zip
mkdir -p target/test-classes
(cd target/test-classes && unzip -p ../monitor-*.aar classes.jar > m.jar && jar xf m.jar && rm m.jar)
mvn test "$@"
