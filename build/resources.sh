#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go onto the class paths
# (test-scope ones into target/test-classes), their res/ into one aapt run with the app's own,
# which writes R.java for the app and every library package and the resources APK that
# Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/aar/ids/values"
res=() packages=() ids=()
for aar in "$t"/aars/*/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aar/$name"
    unzip -q -o "$aar" -d "$dir"
    case "$aar" in */test/*) out="$t/test-classes" ;; *) out="$t/classes" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
        # aapt v1 reads neither <id name=".."/> nor format= on android: attributes in a styleable.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        ids+=($(awk '$2 == "id" {print $3}' "$dir/R.txt"))
    fi
done
# Every library id is declared up front, so a layout may name @id/x before the layout that adds it.
{
    echo '<resources>'
    printf '%s\n' "${ids[@]}" | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > "$t/aar/ids/values/ids.xml"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res -S "$t/aar/ids" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
