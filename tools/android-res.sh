#!/usr/bin/env bash
# Unpacks each AAR into target/aar/<name>/, puts its classes on the class path (target/classes)
# and runs aapt over the app's res and every AAR's res, making R for the app and each library.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
mkdir -p "$target/classes" "$target/generated-sources/r"
res_args=() packages=()
for aar in "$target"/aar/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'; done
  fi
  # SmartRefreshLayout's AAR is built against the old support library: move it to AndroidX names.
  if [[ $(basename "$dir") == refresh-layout-kernel-* && ! -d "$dir/jetified" ]]; then
    mkdir -p "$dir/jetified.tmp" && unzip -qo "$dir/classes.jar" -d "$dir/jetified.tmp" -x 'META-INF/*'
    java -cp "$target/tools/*" tools/Jetify.java "$dir/jetified.tmp"
    cp -r "$dir/jetified.tmp/." "$target/classes/" && mv "$dir/jetified.tmp" "$dir/jetified"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# AARs that only the tests use (Robolectric's androidx.test) go on the test class path.
for aar in "$target"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  mkdir -p "$target/test-classes"
  unzip -p "$aar" classes.jar > "$target/aar-test/classes.tmp.jar" && unzip -qo "$target/aar-test/classes.tmp.jar" -d "$target/test-classes" -x 'META-INF/*'
done
rm -f "$target/aar-test/classes.tmp.jar"
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"
