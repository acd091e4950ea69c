# Builds the app with Capacitor's library, then starts MainActivity under Robolectric in its test.
set -e
T=target C=node_modules/@capacitor/android/capacitor/src/main P=com.getcapacitor.android
rm -rf $T/gen $T/res $T/classes
mkdir -p $T/res $T/classes
npm install
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=$T
I="java -jar $T/ivy-2.5.2.jar -confs default"
$I -ivy ivy.xml -retrieve "$T/libs/[artifact]-[revision].[ext]" -cachepath $T/cp.txt
$I -dependency org.robolectric android-all 12-robolectric-7732740 -cachepath $T/sdk.txt
for a in $T/libs/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d $T/classes
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
done
aapt2 compile --dir $C/res -o $T/res/capacitor.zip
aapt2 compile --dir src/main/res -o $T/res/app.zip
aapt2 link -o $T/app.apk -I $(cat $T/sdk.txt) --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  -A src/main/assets -A $C/assets --java $T/gen --extra-packages $P $T/libs/*.zip $T/res/*.zip
rm $T/gen/no/ixderel/radioapp/R.java
CP=$T/classes:$(cat $T/cp.txt)
javac -nowarn -d $T/classes -cp $CP $(find $C/java $T/gen src/main/java src/test/java -name '*.java')
cp -r src/test/resources/* $T/classes
java -cp $CP org.junit.runner.JUnitCore no.ixderel.radioapp.MainActivityTest
