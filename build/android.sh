#!/usr/bin/env bash
# The Android half of the Maven build (called by the pom in generate-sources):
# unpacks each AAR's classes into the class folders, pins the app's resource ids to the
# committed R.java through a generated public.xml, packages all resources and assets with
# Debian's aapt into target/resources.ap_, writes the libraries' R classes, and tells
# Robolectric where the manifest and the resources are (test_config.properties).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
main=$base/src/main
res=$main/res

res_args=()
packages=()
for aar in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    case "$aar" in
        */aar-test/*) classes=$target/test-classes ;;
        *) classes=$target/classes
           [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
           if [ -s "$dir/R.txt" ]; then
               packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
           fi ;;
    esac
    mkdir -p "$classes"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
done

# Every resource under src/main/res that R.java names keeps R.java's id.
pinned=$target/pinned-res/values
mkdir -p "$pinned"
{
    find "$res" -type f | sed -E 's#.*/res/([a-z]+)[^/]*/([^./]+)\..*#\1 \2#'
    grep -rhoE '<(string|color|style)[^>]* name="[^"]+"' "$res"/values* \
        | sed -E 's/<([a-z]+)[^>]* name="([^"]+)"/\1 \2/'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "$res" | sed 's#@+id/#id #'
} | sort -u > "$target/defined-res.txt"
awk -v defined="$target/defined-res.txt" '
    BEGIN { while ((getline line < defined) > 0) have[line] = 1 }
    /public static final class/ { type = $5 }
    /public static final int/ {
        name = $5; id = $7; sub(/;/, "", id)
        if (have[type " " name]) names[type " " name] = id
    }
    END {
        print "<resources>"
        for (k in names) {
            split(k, p, " ")
            print "  <public type=\"" p[1] "\" name=\"" p[2] "\" id=\"" names[k] "\"/>"
            # aapt checks public ids before it reads any layout: declare the ids here too.
            if (p[1] == "id") print "  <item type=\"id\" name=\"" p[2] "\"/>"
        }
        print "</resources>"
    }' "$main/java/com/ixdetia/marathistatus/R.java" > "$pinned/public.xml"

gen=$target/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
    -M "$main/AndroidManifest.xml" \
    -S "$res" -S "$target/pinned-res" "${res_args[@]}" \
    -A "$main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$gen" -F "$target/resources.ap_"
# The app's own R is the committed one.
rm -rf "$gen/com/ixdetia"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
EOF
