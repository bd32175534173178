#!/usr/bin/env bash
# Unpacks the aar dependencies (classes onto the compile or test path, res for aapt) and lets Debian's aapt
# make R and the resource table Robolectric loads.   usage: tools/aapt.sh TARGET_DIR FRAMEWORK_APK
set -euo pipefail
target=$1; framework=$2
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"
res_args=(); packages=()
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar); dir="$target/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -q -o "$f" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
# test-only aars (Robolectric's androidx.test): their classes for the tests
mkdir -p "$target/test-classes"
for f in "$target"/aar-test-files/*.aar; do
  [ -f "$target/aar-files/$(basename "$f")" ] && continue
  dir="$target/aar-test/$(basename "$f" .aar)"
  [ -d "$dir" ] || { mkdir -p "$dir"; unzip -q -o "$f" -d "$dir"; }
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} -A src/main/assets \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"
