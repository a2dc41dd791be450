#!/usr/bin/env bash
# Unpacks each copied AAR into target/aar/<name>/ and merges its classes.jar (and the jars under
# its libs/) into target/classes; then rewrites the unpacked resources for Debian's aapt.
set -euo pipefail
target=$1
here=$(dirname "$0")
# Unpacked already from these AARs with these scripts: keep it (other builds may be reading it).
if [ -f "$target/aar/.done" ] && [ -z "$(find "$target/aars" "$here/unpack-aars.sh" "$here/fix-res.py" -newer "$target/aar/.done" -print -quit)" ]; then
  exit 0
fi
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes"
for f in "$target"/aars/*.aar; do
  name=$(basename "$f" .aar)
  dir="$target/aar/$name"
  mkdir -p "$dir"
  unzip -qo "$f" -d "$dir"
  case "$name" in androidx.test.*) continue ;; esac
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' -d "$target/classes" 2>/dev/null || true
  done
done
python3 "$here/fix-res.py" "$target/aar"
touch "$target/aar/.done"
