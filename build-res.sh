#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that Maven copied, puts the unpacked AARs' classes on the class paths, makes R
# with aapt from the app's and the AARs' res, and writes Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for aar in $T/aars/*.aar $T/test-aars/*.aar; do
  [ -f "$aar" ] && [ ! -d "${aar%.aar}" ] && unzip -qo "$aar" -d "${aar%.aar}"
done
for jar in $T/aars/*/classes.jar $T/aars/*/libs/*.jar; do
  [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
done
for jar in $T/test-aars/*/classes.jar; do
  [ -f "$jar" ] && unzip -qo "$jar" -d $T/test-classes
done
res=(-S src/main/res)
pkgs=()
for dir in $T/aars/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.jalvelix.app
PROPS
