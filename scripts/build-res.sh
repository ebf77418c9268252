#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources): unpacks the AARs in target/aar into
# target/classes (test AARs into target/test-classes), runs aapt over the app's and the AARs' res/
# (R for every package, target/resources.ap_) and writes Robolectric's test_config.properties.
# Needs Debian packages: aapt android-framework-res unzip
set -euo pipefail
BASEDIR=${1:?basedir}
TARGET=${2:-$BASEDIR/target}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=com.ixvera.logistics
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

EXPLODED=$TARGET/aar-exploded
GEN=$TARGET/generated-sources/r
rm -rf "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

res_args=()
pkgs=()
for scope in main test; do
  case $scope in main) classes=$TARGET/classes ;; test) classes=$TARGET/test-classes ;; esac
  for aar in "$TARGET/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$EXPLODED/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$classes"
    for j in "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$classes"
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt2-only shorthand <id name="x"/> (androidx lifecycle/savedstate >= 2.3/1.1) -> aapt v1 form
      find "$d/res" -path '*/values*' -name '*.xml' -exec \
        sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      res_args+=(-S "$d/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then
      case " ${pkgs[*]-} " in *" $pkg "*) ;; *) pkgs+=("$pkg") ;; esac
    fi
  done
done

extra=$(IFS=:; echo "${pkgs[*]-}")
asset_args=()
# the resource APK is Robolectric's: it carries the assets that the tests ship
[ -d "$BASEDIR/src/test/assets" ] && asset_args=(-A "$BASEDIR/src/test/assets")

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  ${extra:+--extra-packages "$extra"} \
  -F "$TARGET/resources.ap_"

cfg=$TARGET/test-classes/com/android/tools
mkdir -p "$cfg"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$TARGET/resources.ap_"
  echo "android_custom_package=$APP_PKG"
} > "$cfg/test_config.properties"
echo "build-res: $(( ${#res_args[@]} / 2 )) AAR res dirs, R for $APP_PKG + ${#pkgs[@]} AAR packages"
