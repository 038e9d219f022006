#!/usr/bin/env bash
# Compiles the app's resources (src/main/res) together with the library AARs' resources with Debian's aapt (v1),
# and writes the R classes. Run from the project root:
#   bash build/resources.sh <aar-dir> <out-dir>
# <aar-dir>: the library AAR files (flat, any names). Writes:
#   <out-dir>/work/<aar name>/{res,AndroidManifest.xml,package,r-refs}: each AAR's resources rewritten for aapt v1, its
#     package, the R classes its code names (kept until the AAR or this script changes);
#   <out-dir>/r/**/R.java      R of the app package and of each library package whose code reads its R;
#   <out-dir>/resources.ap_    the compiled resources (resources.arsc, res/, AndroidManifest.xml).
# aapt v1 with the API 29 framework refuses some newer AAR syntax; each AAR's copy gets these rewrites:
#  1. values: <id name="x"/> -> <item type="id" name="x"/>;
#  2. android:lStar (API 31): in a <declare-styleable> -> local attr android_lStar (format float), so that the R field
#     <Styleable>_android_lStar that androidx.core reads still exists; elsewhere the item / XML attribute is dropped;
#  3. @android:color/system_* (API 31) -> #FF808080;
#  4. in each <declare-styleable>: a repeated <attr> of the same name is dropped, format= on android:* attrs is dropped;
#  5. @macro/NAME -> the macro's value, <macro> elements dropped;
#  6. layouts: "@id/ -> "@+id/ (forward references);
#  7. <dimen> with a percentage -> <item type="dimen" format="fraction">.
set -euo pipefail
[ $# = 2 ] || { echo "usage: bash build/resources.sh <aar-dir> <out-dir>" >&2; exit 2; }
aars=$1 out=$2
manifest=src/main/AndroidManifest.xml app_res=src/main/res
framework=/usr/share/android-framework-res/framework-res.apk
for f in "$manifest" "$app_res" "$framework"; do [ -e "$f" ] || { echo "resources.sh: $f missing" >&2; exit 1; }; done
command -v aapt >/dev/null || { echo "resources.sh: aapt missing (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
mkdir -p "$out/work"
script=$(readlink -f "$0")

read -r -d '' REWRITE <<'PERL' || true
use strict; use warnings;
my $res = shift;
my @files = split /\n/, `find '$res' -type f -name '*.xml'`;
sub slurp { my $f = shift; open my $h, '<:raw', $f or die "$f: $!"; local $/; my $s = <$h>; close $h; $s }
sub spew { my ($f, $s) = @_; open my $h, '>:raw', $f or die "$f: $!"; print $h $s; close $h }
my %macro;
for my $f (grep { m{/values[^/]*/[^/]+$} } @files) {
  my $s = slurp($f);
  $macro{$1} = $2 while $s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs;
}
for (1..5) { for my $k (keys %macro) { $macro{$k} =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge } }
sub styleable {
  my $body = shift; my %seen;
  $body =~ s{([ \t]*)(<attr\b[^>]*?(?:/>|>.*?</attr>))(\r?\n)?}{
    my ($ind, $el, $nl) = ($1, $2, $3 // '');
    my ($name) = $el =~ /\bname="([^"]+)"/;
    if (!defined $name) { "$ind$el$nl" }
    elsif ($seen{$name}++) { '' }
    elsif ($name eq 'android:lStar') { $ind . '<attr name="android_lStar" format="float"/>' . $nl }
    else { $el =~ s{\s+format="[^"]*"}{} if $name =~ /^android:/; "$ind$el$nl" }
  }gse;
  $body
}
for my $f (@files) {
  my $s = slurp($f); my $o = $s;
  my $values = $f =~ m{/values[^/]*/[^/]+$};
  $s =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge;
  $s =~ s{\@android:color/system_\w+}{#FF808080}g;
  if ($values) {
    $s =~ s{[ \t]*<macro\b[^>]*>.*?</macro>[ \t]*\r?\n?}{}gs;
    $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    $s =~ s{(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)}{$1 . styleable($2) . $3}gse;
    $s =~ s{[ \t]*<item\s+name="android:lStar"[^>]*>.*?</item>[ \t]*\r?\n?}{}gs;
    $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
  } else {
    $s =~ s{\s+android:lStar="[^"]*"}{}g;
  }
  $s =~ s{"\@id/}{"\@+id/}g if $f =~ m{/layout[^/]*/[^/]+$};
  spew($f, $s) if $s ne $o;
}
PERL

# 1. Unpack and rewrite each AAR (again only when the AAR or this script is newer than the copy).
pkgs=() sdirs=() names=()
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); names+=("$name")
  dir=$out/work/$name
  if [ ! -e "$dir/package" ] || [ "$aar" -nt "$dir/package" ] || [ "$script" -nt "$dir/package" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || [ $? = 11 ]
    [ -f "$dir/AndroidManifest.xml" ] || { echo "resources.sh: $aar has no AndroidManifest.xml" >&2; exit 1; }
    [ -d "$dir/res" ] && perl -e "$REWRITE" "$dir/res"
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] || { echo "resources.sh: no package in $aar's manifest" >&2; exit 1; }
    # The library R classes its code reads (class-file constant pool strings such as androidx/appcompat/R$styleable).
    unzip -p "$aar" classes.jar > "$dir/classes.jar" 2>/dev/null || true
    { [ -s "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" "*.class" 2>/dev/null | grep -aoE "[A-Za-z0-9_/]+/R\\$" | sort -u; } > "$dir/r-refs" || true
    rm -f "$dir/classes.jar"
    echo "$pkg" > "$dir/package"
  fi
  pkgs+=("$(cat "$dir/package")")
  [ -d "$dir/res" ] && sdirs+=(-S "$dir/res")
done
# Copies of AARs no longer in <aar-dir> go.
for dir in "$out"/work/*/; do
  [ -d "$dir" ] || continue
  n=$(basename "$dir"); keep=0
  for m in "${names[@]}"; do [ "$m" = "$n" ] && keep=1 && break; done
  [ $keep = 1 ] || rm -rf "$dir"
done

# 2. R classes only for the library packages some code reads the R of (all of them would be ~180 MB of sources):
#    named in a library's classes or in the app's sources (e.g. androidx.mediarouter.R.styleable.MediaRouteButton).
refs=$( { cat "$out"/work/*/r-refs 2>/dev/null
          for d in src/main/java stubs/java; do
            if [ -d "$d" ]; then grep -rhoE '\b[a-z][a-z0-9_]*(\.[a-z][a-z0-9_]*)+\.R\b' --include='*.kt' --include='*.java' "$d" | tr . / | sed 's/$/$/' || true; fi
          done; } | sort -u)
app_pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | while read -r p; do
  [ "$p" = "$app_pkg" ] && continue
  if grep -qE "(^|[^A-Za-z0-9_])${p//.//}/R\\\$\$" <<<"$refs"; then echo "$p"; fi
done)

# 3. One aapt run: the app's resources first (they take precedence), the libraries' as overlays. It writes the app's R;
#    each library's R is the same class in the library's package (what --extra-packages writes, at 1/4 of the time).
#    --no-version-vectors: with minSdkVersion 24 no vector needs a versioned copy.
rm -rf "$out/r"; mkdir -p "$out/r"
# aapt v1 knows no res/navigation: the app's navigation graphs go in as xml resources (a copy of res/ with
# navigation/*.xml under xml/, their forward "@id/ references as "@+id/, and @navigation/ references as @xml/); the code
# names no R.navigation.
if [ -d "$app_res/navigation" ]; then
  rm -rf "$out/app-res"; cp -r "$app_res" "$out/app-res"; app_res=$out/app-res
  mkdir -p "$app_res/xml"; for f in "$app_res"/navigation/*.xml; do sed 's|"@id/|"@+id/|g' "$f" > "$app_res/xml/${f##*/}"; done
  rm -r "$app_res/navigation"
  grep -rl '@navigation/' "$app_res" | xargs -r sed -i 's|@navigation/|@xml/|g'
fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -S "$app_res" "${sdirs[@]}" -I "$framework" -J "$out/r" -F "$out/resources.ap_"
app_r=$out/r/${app_pkg//.//}/R.java
# aapt's javadoc is ~80% of each R.java: drop it.
perl -0777 -pi -e 's{[ \t]*/\*.*?\*/[ \t]*\r?\n}{}gs' "$app_r"
for p in $extra; do
  mkdir -p "$out/r/${p//.//}"
  sed "s/^package ${app_pkg//./\\.};\$/package $p;/" "$app_r" > "$out/r/${p//.//}/R.java"
done
echo "resources.sh: ${#names[@]} AARs; R for $app_pkg and $(wc -w <<<"$extra") library packages"
