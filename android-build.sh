#!/usr/bin/env bash
# Called by Maven (generate-sources) in target/: unpacks each AAR that copy-dependencies left in
# aar-files/, puts its classes on the class path, and makes R and resources.ap_ with Debian's aapt.
# Arguments: the project's folder, then the library packages whose classes use their own R.
set -eu
base=$1
mkdir -p aar classes test-classes generated-sources/r
for f in aar-files/*.aar; do
  n=$(basename "$f" .aar)
  [ -d "aar/$n" ] || unzip -qo "$f" -d "aar/$n"
done
for d in aar/*; do
  case $d in aar/androidx.test*) out=test-classes ;; *) out=classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ ! -f "$j" ] || unzip -qo "$j" -x 'META-INF/*' -d "$out"
  done
done
rm -rf assets && mkdir assets && cp -r "$base"/src/main/assets/. assets/
libs=()
for r in aar/*/res; do libs+=(-S "$r"); done
aapt package -f -m --auto-add-overlay -M "$base"/src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base"/src/main/res "${libs[@]}" \
  --extra-packages "$2" -A assets -J generated-sources/r -F resources.ap_
