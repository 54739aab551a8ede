#!/bin/bash
# Run by the build (pom.xml): unpacks the AARs that Maven copied to target/aar, puts their classes on
# the class path, and links the app's res/ with theirs through Debian's aapt into R.java and the
# resource apk that Robolectric reads (see src/test/resources/com/android/tools).
set -e
cd "$1"
rm -rf aar/x
shopt -s nullglob
mkdir -p aar/x classes test-classes generated-sources/r
res=()
packages=()
for kind in main test; do
  out=classes
  if [ $kind = test ]; then out=test-classes; fi
  for aar in aar/$kind/*.aar; do
    dir=aar/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
# aapt v1 reads neither <id name="X"/> nor a format on an android: attr in a declare-styleable.
find aar/x -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' {} +
aapt package -f -m --auto-add-overlay --no-version-vectors -I "$2" -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J generated-sources/r -F resources.ap_
