#!/usr/bin/env bash
# Run by the build (pom.xml): unpacks the AARs that the dependency plugin copied into target/,
# their classes beside the app's (AppCompat's) or the tests' (androidx.test), and links the app's
# resources with theirs into target/app.ap_, with R classes for the libraries whose code reads them.
set -e
cd "$(dirname "$0")/target"
res=()
for aar in aars/*.aar test-aars/*.aar; do
    dir=aar/$(basename "$aar" .aar)
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    out=classes; [[ $aar == test-* ]] && out=test-classes
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out"; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
mkdir -p generated-sources/aapt
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F app.ap_ -J generated-sources/aapt \
    --custom-package androidx.appcompat --extra-packages androidx.core:androidx.appcompat.resources
