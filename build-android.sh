#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars
# into target/classes (test AARs into target/test-classes), unpacks the ViewPagerIndicator apklib,
# runs Debian's aapt v1 to make the R classes and target/resources.ap_, and writes Robolectric's
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
base=$(pwd)
t=$base/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/exploded"

unpack_aar() { # aar, destination of its classes
    local aar=$1 out=$2 dir
    dir=$t/exploded/$(basename "$aar" .aar)
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$out" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]
    fi
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -q -o "$jar" -d "$out" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]; }
    done
    return 0
}

res_args=()
extra=()
for aar in "$t"/aars/*.aar; do
    unpack_aar "$aar" "$t/classes"
    dir=$t/exploded/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        extra+=("$pkg")
    fi
done
for aar in "$t"/test-aars/*.aar; do
    [ -f "$aar" ] && unpack_aar "$aar" "$t/test-classes"
done

# ViewPagerIndicator: the classes the code uses, and its res
vpi=$t/exploded/viewpagerindicator
rm -rf "$vpi"; mkdir -p "$vpi"
unzip -q -o "$t"/aars/*library-*.apklib -d "$vpi"
src=$t/generated-sources/viewpagerindicator/com/viewpagerindicator
mkdir -p "$src"
cp "$vpi"/src/com/viewpagerindicator/{TitlePageIndicator,PageIndicator}.java "$src/"
res_args+=(-S "$vpi/res")
extra+=(com.viewpagerindicator)

extra+=(nl.bririlio.android.nusport nl.bririlio.android.livetimeline nl.bririlio.android.core)
packages=$(IFS=:; echo "${extra[*]}")

mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$packages" \
    -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=hu.fenravo.nusport
PROPS
