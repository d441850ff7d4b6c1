#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies put in target/aars: each classes.jar (and libs/*.jar) goes
# into target/classes (androidx.test ones, Robolectric's, into target/test-classes), and aapt makes
# R.java and the binary resource package from the app's res/ and every AAR's res/.
set -euo pipefail
base=$1; target=$2; framework=$3
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/generated-sources/r"
res=(-S "$base/src/main/res"); packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar); dir="$target/aar/$name"
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    out="$target/classes"; case "$name" in androidx.test*) out="$target/test-classes";; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
    case "$name" in androidx.test*) continue;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    "${res[@]}" ${extra:+--extra-packages "$extra"} \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
