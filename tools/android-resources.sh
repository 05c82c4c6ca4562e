#!/usr/bin/env bash
# Build step run by Maven at generate-sources: unpacks the AARs that Maven copied under target/,
# puts their classes on the class path, and runs Debian's aapt over the app's resources and theirs.
# It writes R.java for the app and for each library, and target/fruitsveg.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."

res=(-S src/main/res)
packages=()

# unpack FOLDER CLASSES: each FOLDER/x.aar into FOLDER/x/, its classes.jar into CLASSES.
unpack() {
    local aar dir
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="${aar%.aar}"
        rm -rf "$dir"
        mkdir -p "$dir" "$2"
        unzip -qo "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
        fi
        [ "$2" = target/classes ] || continue
        if [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
        fi
        # A library whose R.txt lists symbols has classes that read its own R.
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
}

unpack target/aar target/classes
# The test tree's AARs that the main tree lacks (Robolectric's androidx.test) go to the tests alone.
mkdir -p target/aar-test
for aar in target/aar/*.aar; do
    [ -e "$aar" ] && rm -f "target/aar-test/$(basename "$aar")"
done
unpack target/aar-test target/test-classes

mkdir -p target/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -J target/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/fruitsveg.ap_
