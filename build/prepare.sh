#!/usr/bin/env bash
# Build step run by Maven in `initialize` (see pom.xml):
#  1. unpacks each library AAR (copied to target/aars by maven-dependency-plugin): its classes.jar and libs/*.jar
#     go into target/classes, so that kotlinc, javac and the tests have them on their class path;
#  2. compiles the app's and the libraries' resources with Debian's aapt (build/resources.sh) and the R classes;
#  3. copies the sources that are in the build (src/main/java minus build/excluded.txt, plus stubs/java) to target/src;
#  4. tells Robolectric where the compiled resources and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/stamps

for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  [ -e "$T/stamps/$name" ] && continue
  tmp=$T/unpack/$name
  rm -rf "$tmp"; mkdir -p "$tmp"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -e "$jar" ] && { unzip -qo "$jar" -x META-INF/MANIFEST.MF -d $T/classes 2>/dev/null || [ $? = 11 ]; }
  done
  touch "$T/stamps/$name"
done

if [ -e build/resources.sh ]; then
  bash build/resources.sh $T/aars $T/res
  find $T/res/r -name R.java > $T/r-sources.txt
  javac -nowarn --release 17 -d $T/classes @$T/r-sources.txt
fi

# Sources in the build: every file of src/main/java unless the last rule of build/excluded.txt that matches it
# excludes it (rule: a path or bash glob relative to src/main/java; a leading `!` re-includes).
rules=()
while IFS= read -r line; do
  line="${line%%#*}"; line="${line%"${line##*[![:space:]]}"}"
  [ -n "$line" ] && rules+=("$line")
done < build/excluded.txt
rm -rf $T/src; mkdir -p $T/src
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | while IFS= read -r f; do
  keep=1
  for r in "${rules[@]}"; do
    neg=0; p="$r"
    [ "${p:0:1}" = "!" ] && { neg=1; p="${p:1}"; }
    if [[ $f == $p || $f == $p/* ]]; then keep=$neg; fi
  done
  if [ $keep = 1 ]; then mkdir -p "$T/src/$(dirname "$f")"; cp "src/main/java/$f" "$T/src/$f"; fi
done
[ -d stubs/java ] && cp -r stubs/java/. $T/src/

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/res/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=jp.softbank.mb.baseball
PROPS
