#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources: unpacks the AARs, makes R with aapt and writes
# Robolectric's test_config.properties.
# $1 = project basedir, $2 = build dir (target), $3 = app package
set -euo pipefail
BASE="$1"; OUT="$2"; APP_PKG="$3"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
AAR_DIR="$OUT/aar"                 # filled by maven-dependency-plugin copy-dependencies
EXPLODED="$OUT/aar-exploded"
GEN="$OUT/generated-sources/r"
TEST_CFG_DIR="$OUT/generated-test-resources/robolectric"
AP="$OUT/resources.ap_"
MANIFEST="$BASE/src/main/AndroidManifest.xml"

rm -rf "$EXPLODED" "$GEN" "$TEST_CFG_DIR"
mkdir -p "$EXPLODED" "$GEN" "$TEST_CFG_DIR/com/android/tools" "$OUT/classes" "$OUT/test-classes"

# explode one AAR; put its classes (+ libs/*.jar) into the given class dir
explode() { # $1=aar file  $2=dest dir  $3=class output dir
  mkdir -p "$2"
  unzip -q -o "$1" -d "$2"
  for j in "$2"/classes.jar "$2"/libs/*.jar; do
    [ -f "$j" ] || continue
    if unzip -Z1 "$j" | grep -q '^META-INF/'; then
      unzip -q -o "$j" -d "$3" -x 'META-INF/*'
    else
      unzip -q -o "$j" -d "$3"
    fi
  done
  return 0
}

RES_ARGS=()
PKGS=()
for aar in "$AAR_DIR"/main/*.aar; do
  name=$(basename "$aar" .aar)
  d="$EXPLODED/main/$name"
  explode "$aar" "$d" "$OUT/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # Debian's aapt (Android 10) does not accept <id name="x"/> in values files
    find "$d/res" -path '*/values*' -name '*.xml' -print0 \
      | xargs -0 -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
  fi
done

# test-only AARs (androidx.test monitor etc.): classes only, onto the test class path
if compgen -G "$AAR_DIR/test/*.aar" >/dev/null; then
  for aar in "$AAR_DIR"/test/*.aar; do
    explode "$aar" "$EXPLODED/test/$(basename "$aar" .aar)" "$OUT/test-classes"
  done
fi

EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -J "$GEN" \
  -M "$MANIFEST" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$EXTRA" \
  -F "$AP"

cat > "$TEST_CFG_DIR/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$AP
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
PROPS
echo "build-android.sh: $(( ${#RES_ARGS[@]} / 2 )) AAR res dirs, extra packages: $EXTRA"
