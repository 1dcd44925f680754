#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml). Android's own build is not available, so this does its part:
#  1. unpacks each resolved AAR (target/aars.txt; test-only ones in target/aars-test.txt) and puts its classes.jar
#     and libs/*.jar into target/classes (or target/test-classes), where kotlinc, javac and Surefire see them;
#  2. rewrites a copy of each AAR's res for Debian's aapt 1 (build/aapt1_res.py);
#  3. makes R for the app and every library package, and the resource package that Robolectric loads;
#  4. copies the app's sources that are in the build (src/main/java less build/excluded-sources.txt) to
#     target/app-sources, which the compilers read.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

list() { tr ':' '\n' < "$1"; echo; }
runtime=$(list "$target/aars.txt" | sed '/^$/d')
all=$(list "$target/aars-test.txt" | sed '/^$/d')

res_dirs=()
packages=()
for aar in $all; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    into=$target/test-classes
    grep -qxF "$aar" <<< "$runtime" && into=$target/classes
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$into" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
        done
        touch "$dir/.done"
        rm -f "$target/aar/.res-done"
    fi
    [ "$into" = "$target/classes" ] || continue
    [ -d "$dir/res" ] && res_dirs+=("$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done

if [ ! -f "$target/aar/.res-done" ]; then
    python3 "$root/build/aapt1_res.py" "$framework" res-aapt1 "${res_dirs[@]}"
    touch "$target/aar/.res-done"
fi

s_args=()
for dir in "${res_dirs[@]}"; do [ -d "$dir-aapt1" ] && s_args+=(-S "$dir-aapt1"); done
# R for the app (its res comes first and wins) and for every library package; the resource package for Robolectric
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$root/src/main/res" "${s_args[@]}" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=video.master.downloader
EOF

# the app's sources that are in the build
rm -rf "$target/app-sources"
cp -r "$root/src/main/java" "$target/app-sources"
if [ -f "$root/build/excluded-sources.txt" ]; then
    (cd "$target/app-sources" && sed -e '/^#/d' -e '/^$/d' "$root/build/excluded-sources.txt" | xargs -r rm -f)
fi
