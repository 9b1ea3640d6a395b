#!/bin/bash
# Unpacks the AAR dependencies (copied to target/aar by maven-dependency-plugin) so that their classes land in
# target/classes, then runs Debian's aapt once over the app's and the libraries' resources: it writes every R class
# to target/generated-sources/r and the resource table Robolectric reads to target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
T=$(pwd)/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/aar-unpacked
RES_ARGS=()
PACKAGES=(com.melvenex.swapshop.library)
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then (cd $T/classes && jar xf "$j"); fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf $T/classes/META-INF/MANIFEST.MF
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_
