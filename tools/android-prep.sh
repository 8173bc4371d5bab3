#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after copy-dependencies has put the AARs in
# $AAR_MAIN (compile/runtime) and $AAR_TEST (test only):
#  1. unpack each AAR; its classes.jar and libs/*.jar go to $CLASSES (main) or $TEST_CLASSES (test)
#  2. aapt v1: the app's res with every main AAR's res as overlays, the manifest and assets
#     -> $RES_APK, and R.java for the app and each library package with an R.txt -> $GEN
set -euo pipefail

: "${AAPT:?}" "${FRAMEWORK_RES:?}" "${APP_PACKAGE:?}" "${SRC_MAIN:?}" "${AAR_MAIN:?}" "${AAR_TEST:?}"
: "${CLASSES:?}" "${TEST_CLASSES:?}" "${GEN:?}" "${RES_APK:?}"

unpack() { # unpack <zip> <dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

unpack_aars() { # unpack_aars <folder of .aar files> <classes dir>
  local aar dir j f
  for aar in "$1"/*.aar; do
    dir=${aar%.aar}
    if [ ! "$dir/.unpacked" -nt "$aar" ]; then
      rm -rf "$dir"
      unpack "$aar" "$dir"
      # aapt v1 does not know AAPT2's <id name="x"/> shorthand: write it the long way
      for f in "$dir"/res/values*/*.xml; do
        sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$f"
      done
      touch "$dir/.unpacked"
    fi
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unpack "$j" "$2"; fi
    done
  done
}

shopt -s nullglob
mkdir -p "$CLASSES" "$TEST_CLASSES" "$(dirname "$RES_APK")"
unpack_aars "$AAR_MAIN" "$CLASSES"
unpack_aars "$AAR_TEST" "$TEST_CLASSES"

res_args=(-S "$SRC_MAIN/res")   # first -S wins; AAR res dirs are overlays (--auto-add-overlay)
assets_args=(-A "$SRC_MAIN/assets")
pkgs=()
for dir in "$AAR_MAIN"/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ]; then assets_args+=(-A "$dir/assets"); fi
  if [ -s "$dir/R.txt" ]; then   # the library's code uses an R class
    pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" |
          sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then pkgs+=("$pkg"); fi
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"
mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$SRC_MAIN/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${assets_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" -F "$RES_APK"
