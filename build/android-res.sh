#!/usr/bin/env bash
# Puts the AndroidX AARs on the class path and compiles the app's resources with Debian's aapt
# into R (generated-sources/r) and a resource APK (app.ap_) that Robolectric reads through
# com/android/tools/test_config.properties.
set -euo pipefail
B=${1:?build dir}
P=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r"
res_args=()
packages=()
for kind in main test; do
  for aar in "$B/aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$B/aars/unpacked/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
    fi
    out="$B/classes"; [ "$kind" = test ] && out="$B/test-classes"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$out"
    if [ "$kind" = main ]; then
      [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
      pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done
assets=()
[ -d "$P/src/main/assets" ] && assets=(-A "$P/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch \
  -J "$B/generated-sources/r" \
  -M "$P/src/main/AndroidManifest.xml" \
  -S "$P/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$extra" \
  -F "$B/app.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/app.ap_
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_custom_package=com.garreno.nhmwb.ebms.data.ui
PROPS
