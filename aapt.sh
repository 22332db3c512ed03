#!/usr/bin/env bash
# Makes R for the app and every package that uses it, and target/resources.ap_, with aapt (Debian).
# Each AAR's classes go into target/classes; the res/ of each AAR that has one goes to aapt after the app's own.
set -euo pipefail
aar=$1
mkdir -p target/generated-sources/r target/classes
res=(-S src/main/res)
pkgs=$(grep -rhoE '^package [a-zA-Z0-9_.]+;' --include='*.java' src/main/java | sort -u | sed 's/package //;s/;//' | grep -v '^com.elnovik.corporate.PratinidhiTesting$' | tr '\n' ':')
pkgs="${pkgs}com.elnovik.corporate:com.elnovik.corporate.admin:bdcs.corporate:com.elnovik.corporate.PradinitiProfile"
for a in "$aar"/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -oq "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -oq "$d/classes.jar" -d target/classes -x 'META-INF/*'
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs="$pkgs:$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$pkgs"
