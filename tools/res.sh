#!/bin/bash
# Build step run by Maven in generate-sources: stages the sources, unpacks the
# AARs, compiles the app's and the libraries' resources with aapt v1 into R classes and a
# resource APK (with the assets) for Robolectric.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk

# Sources: src/main/java and stubs/java, staged as one source root.
rm -rf "$target/app-src"
mkdir -p "$target/app-src"
for root in src/main/java stubs/java; do
    [ -d "$base/$root" ] || continue
    (cd "$base/$root" && tar cf - .) | (cd "$target/app-src" && tar xf -)
done

# AARs: classes into the output folders, res kept apart with the rewrites aapt v1 needs.
mkdir -p "$target/classes" "$target/test-classes"
rm -rf "$target/aar"
res_args=()
for kind in aars test-aars; do
    out="$target/classes"
    [ "$kind" = test-aars ] && out="$target/test-classes"
    for aar in "$target/$kind"/*.aar; do
        name=$(basename "$aar" .aar)
        dir="$target/aar/$name"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
        done
        if [ -d "$dir/res" ] && [ "$kind" = aars ]; then
            find "$dir/res" -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
                -e 's#="@id/#="@+id/#g' {} +
            res_args+=(-S "$dir/res")
        fi
    done
done

# One aapt run over the app's res (first, so it overrides) and every library's.
mkdir -p "$target/generated-sources/r" "$base/src/main/assets"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    --output-text-symbols "$target" \
    -F "$target/resources.ap_"

# One R class per library package, with that library's symbols and the app's ids.
python3 "$base/tools/rclass.py" "$target/R.txt" "$target/aar" "$target/generated-sources/r"
