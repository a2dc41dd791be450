#!/usr/bin/env bash
# The resource step: the manifest is merged with the libraries' entries (merge-manifest.py), then Debian's aapt compiles the app's res/ (first, so it wins) with the libraries'
# rewritten res/ into target/resources.ap_, the package Robolectric loads, and writes R.java for the
# app's package and for each library package that has resources.
# Arguments: the app's src/main folder, the folder of unpacked AARs, the module's target folder.
set -euo pipefail
main=$1 aars=$2 target=$3
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$main/AndroidManifest.xml" | head -1)
args=(-S "$main/res")
extra=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
  fi
done
mkdir -p "$target/generated-sources/r" "$main/res"
python3 "$(dirname "$0")/merge-manifest.py" "$main/AndroidManifest.xml" "$aars" "$target/AndroidManifest.xml"
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$target/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  "${args[@]}" "${assets[@]}" -J "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" -F "$target/resources.ap_"
python3 "$(dirname "$0")/fix-r.py" "$target/generated-sources/r" "$aars"
