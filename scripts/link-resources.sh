#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class paths and links
# the app's manifest and res with every library's res through Debian's aapt into one resource
# package for Robolectric. Writes the libraries' R classes; the app keeps its committed R.java.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar/unpacked $t/generated-sources/r
mkdir -p $t/aar/unpacked $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res_args=() packages=()
for aar in $t/aar/all/*.aar; do
  name=$(basename "$aar" .aar) dir=$t/aar/unpacked/$name
  unzip -q -o "$aar" -d "$dir"
  out=$t/test-classes
  [ -f "$t/aar/main/$name.aar" ] && out=$t/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt1 knows neither <id name=""/> nor format= on android: attributes inside a styleable.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
rm -f $t/generated-sources/r/com/qualevia/file/sweep/stroge/R.java
mkdir -p $t/assets
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$t/assets
android_custom_package=com.qualevia.file.sweep.stroge
PROPS
