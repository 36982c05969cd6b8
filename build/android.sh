#!/bin/bash
# Android step of the Maven build (generate-sources). Maven puts no AAR on a class path, so each AAR that
# maven-dependency-plugin fetched into target/aar is unpacked here: its classes.jar (and libs/*.jar) into the
# output folder, which is on the compile, test and run class paths. Then Debian's aapt compiles src/main/res
# with the res/ of every AAR into a resource APK and the app's R; each library package that has resources
# gets an R whose nested classes extend the app's (a static field is found through the superclass), and
# Robolectric gets the test_config.properties that names the manifest and the APK.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
gen=$target/generated-sources/r
out=$target/android
cfg=$target/generated-test-resources/com/android/tools
rm -rf "$gen" "$out"
mkdir -p "$gen" "$out" "$cfg"

# The AARs built against android.support (target/support-aar) join the others as jetified copies.
rm -rf "$target"/aar/pagerslidingtabstrip-1.0.1*   # the unjetified tab strip that earlier builds fetched
for aar in "$target"/support-aar/*.aar; do
  jetified=$target/aar/$(basename "${aar%.aar}")-jetified.aar
  [ -f "$jetified" ] || java -cp "$target/jetifier/*" "$base/build/Jetify.java" "$aar" "$jetified"
done

classes=$target/classes
mkdir -p "$classes"
for aar in "$target"/aar/*.aar; do
  lib=${aar%.aar}
  [ -d "$lib" ] && continue
  unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$lib" 2>/dev/null || [ -f "$lib/AndroidManifest.xml" ]
  if [ -d "$lib/res" ]; then python3 "$base/build/aapt1-res.py" "$lib/res"; fi
  rm -f "$classes/.aar-classes"   # a newly unpacked AAR: expand the classes again
done

if [ ! -f "$classes/.aar-classes" ]; then
  for jar in "$target"/aar/*/classes.jar "$target"/aar/*/libs/*.jar; do
    unzip -q -o "$jar" -d "$classes"
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
  touch "$classes/.aar-classes"
fi

res=() pkgs=()
for lib in "$target"/aar/*/; do
  [ -d "$lib/res" ] || continue
  res+=(-S "$lib/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
done

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$out/resources.ap_"
# android:lStar is left out of the styleables (see aapt1-res.py): its field reads the library's lStar
app_r=$gen/jp/or/evnedor/news/R.java
sed -i -E -e 's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' \
  -e 's/^public final class R/public class R/' -e 's/^    public static final class (\w+)/    public static class \1/' "$app_r"
types=$(sed -n -E 's/^    public static class (\w+) \{/\1/p' "$app_r")
for pkg in "${pkgs[@]}"; do
  dir=$gen/${pkg//.//}
  mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends jp.or.evnedor.news.R.$t {}"; done
    echo "}"; } > "$dir/R.java"
done

cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=jp.or.evnedor.news
CFG
