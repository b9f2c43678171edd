#!/usr/bin/env bash
# Android part of the Maven build (PROJECT.md, "Decisions"): unpacks each AAR that Maven copied to
# <target>/aars, puts its classes on the class path (<target>/classes), compiles its res/ with the
# app's through Debian's aapt into <target>/resources.ap_, makes R for the app and each library
# package, and tells Robolectric where the resource package is.
set -euo pipefail
T=$1
BASE=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
X=$T/aar
GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"
mkdir -p "$X" "$GEN" "$T/classes/com/android/tools"

res_args=()
[ -d "$BASE/src/main/res" ] && res_args+=(-S "$BASE/src/main/res")
packages=()
for aar in "$T"/aars/*.aar; do
    d=$X/$(basename "$aar" .aar)
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d "$T/classes" >/dev/null 2>&1 || true
    done
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ -d "$d/res" ] || continue
    # Debian's aapt v1 predates today's AAR resources: the rewrites PROJECT.md lists.
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e '/<item name="android:lStar">/d' -e '/<attr name="android:lStar"/d' {} +
    find "$d/res" -name '*.xml' -exec sed -i -E 's#android:lStar="[^"]*"##g' {} +
    find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
done

aapt package -f -m --auto-add-overlay \
    -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" \
    $([ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets") \
    -I "$FRAMEWORK" -J "$GEN" -F "$T/resources.ap_"

app=$GEN/com/prilenia/xianyu
mkdir -p "$app"
[ -f "$GEN/R.java" ] && mv "$GEN/R.java" "$app/R.java"
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do
    [ "$p" = com.prilenia.xianyu ] && continue
    mkdir -p "$GEN/${p//.//}"
    sed "s/^package com\.prilenia\.xianyu;/package $p;/" "$app/R.java" > "$GEN/${p//.//}/R.java"
done

cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.prilenia.xianyu
EOF
