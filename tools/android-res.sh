#!/usr/bin/env bash
# Build step (called by pom.xml in generate-sources): unpacks the AARs that Maven copied,
# puts their classes on the class path and links the app's resources with Debian's aapt,
# which writes R for the app and for every library package, and the .ap_ that Robolectric loads.
set -euo pipefail
base=$1; target=$2
cd "$target"
rm -rf aar generated-sources/r && mkdir -p aar classes test-classes generated-sources/r
res=() ; pkgs=()
for f in aars/*.aar; do
  name=$(basename "$f" .aar); dir=aar/$name
  unzip -qo "$f" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*' 2>/dev/null || true
  if [ -d "$dir/res" ]; then
    # aapt v1 takes ids only as <item type="id" .../>
    { grep -rl "<id name=" "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for f in test-aars/*.aar; do
  [ -e "aars/$(basename "$f")" ] && continue
  mkdir -p aar/test && unzip -qo "$f" classes.jar -d aar/test/tmp
  unzip -qo aar/test/tmp/classes.jar -d test-classes -x 'META-INF/*' 2>/dev/null || true; rm -rf aar/test/tmp
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
  -J generated-sources/r --custom-package com.lantarel.beleaf --extra-packages "$extra" \
  -F resources.ap_
