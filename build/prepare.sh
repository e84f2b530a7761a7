#!/usr/bin/env bash
# Prepares what javac and Robolectric need, before compiling (run by Maven at generate-sources):
#  1. unpacks the AARs on the class path that Maven resolved: their classes into target/classes, their res/ for aapt;
#  2. links the app's resources and manifest with Debian's aapt against framework-res.apk, writes R for the app
#     and, from each AAR's R.txt, R for each library package, with the linked ids;
#  3. writes Robolectric's test_config.properties;
#  4. links the sources named in build/sources.list into the one source folder that javac reads.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources
x=$target/aar-x
mkdir -p "$x" "$target/classes" "$gen"

# 1. Unpack once per set of AARs (the ones on the class path that Maven resolved).
repo=$HOME/.m2/repository
aars=$(tr ':' '\n' < "$target/test-classpath.txt" | grep '\.aar$' | sort)
stamp=$x/.done
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$aars" ]; then
  rm -rf "$x" "$target/classes"; mkdir -p "$x" "$target/classes"
  for aar in $aars; do
    # group.artifact-version, so that artifacts of the same name stay apart
    rel=${aar#"$repo"/}; v=$(basename "$(dirname "$rel")"); a=$(basename "$(dirname "$(dirname "$rel")")")
    g=$(dirname "$(dirname "$(dirname "$rel")")" | tr / .)
    n=$g.$a-$v
    d=$x/$n
    mkdir -p "$d"
    # A library still built on the old support library gets its classes and layouts rewritten to AndroidX,
    # as Android's build does (the support library's own AARs and AndroidX/Google ones stay as they are).
    case $g in com.android.support*|androidx.*|com.google.*) ;; *)
      unzip -p "$aar" classes.jar > "$x/$n.jar" 2>/dev/null || true
      if unzip -p "$x/$n.jar" '*.class' 2>/dev/null | grep -ac 'android/support/v[47]/' > /dev/null; then
        java -cp "$(cat "$target/test-classpath.txt")" "$root/build/Jetify.java" "$aar" "$x/$n.aar" && aar=$x/$n.aar
      fi
      rm -f "$x/$n.jar" ;;
    esac
    (cd "$d" && unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true)
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$target/classes" && unzip -q -n "$j" -x 'META-INF/*' 2>/dev/null || true)
    done
    # aapt v1 reads neither aapt2's <id/> form nor format= on android: attributes inside declare-styleable,
    # and its framework (API 29) has no android:lStar (lib_r.py maps that index to the library's own lStar).
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
        's{<id\s+name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g; s{<id\s+name="([^"]*)"\s*>\s*</id>}{<item type="id" name="$1"/>}g; s{(<attr\s+name="android:[^"]*")\s+format="[^"]*"}{$1}g; s{<attr\s+format="[^"]*"\s+(name="android:)}{<attr $1}g; s{\s*<attr\s+name="android:lStar"\s*/>}{}g'
    fi
  done
  echo "$aars" > "$stamp"
fi

# 2. aapt. Old support-library AARs clash with AndroidX resources: their classes stay, their res/ stay out.
resdirs=()
pkgs=()
[ -d "$root/src/main/res" ] && resdirs+=(-S "$root/src/main/res")
for d in "$x"/*/; do
  n=$(basename "$d")
  case $n in com.android.support.*) continue;; esac
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resdirs+=(-S "$d/res"); fi
  [ -s "$d/R.txt" ] && pkgs+=("$p:$d/R.txt")
done
# Material layouts use @id/x before the @+id/x that declares it: declare every @+id up front, lowest overlay.
ids=$target/ids-res/values
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$root/src/main/res" "$x"/*/res 2>/dev/null | sed 's/@+id\///' | sort -u \
    | sed 's/.*/<item type="id" name="&"\/>/'
  echo '</resources>'
} > "$ids/ids.xml"
resdirs+=(-S "$target/ids-res")
[ -d "$root/src/main/assets" ] && resdirs+=(-A "$root/src/main/assets")
rm -rf "$gen/r"; mkdir -p "$gen/r" "$target/r-txt"
# Assets: the app's and the AARs' (e.g. libphonenumber's metadata), in one folder for aapt.
assets=$target/assets
rm -rf "$assets"; mkdir -p "$assets"
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$assets/"
for aar in $aars; do (cd "$target" && unzip -q -n "$aar" 'assets/*' 2>/dev/null || true); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$fw" "${resdirs[@]}" -A "$assets" \
  -J "$gen/r" --output-text-symbols "$target/r-txt" -F "$target/resources.ap_" > "$target/aapt.log" 2>&1 \
  || { grep -v 'nothing matches overlay' "$target/aapt.log" >&2; exit 1; }
python3 "$root/build/lib_r.py" "$target/r-txt/R.txt" "$gen/r" "${pkgs[@]}"

# 3. Robolectric finds the linked resources through this file on the test class path.
cfg=$target/robolectric-config/com/android/tools
mkdir -p "$cfg"
{
  echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$target/resources.ap_"
  echo "android_custom_package=com.fenlazo.dralevio"
} > "$cfg/test_config.properties"

# 4. The growing build: one file or package folder a line, '#' starts a comment.
inc=$gen/included
rm -rf "$inc"; mkdir -p "$inc"
while IFS= read -r line || [ -n "$line" ]; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -n "$line" ] || continue
  if [ -d "$root/$line" ]; then files=$(find "$root/$line" -maxdepth 1 -name '*.java' ! -name '*.*.java')
  elif [ -f "$root/$line" ]; then files=$root/$line
  else echo "sources.list: no such file: $line" >&2; exit 1; fi
  for f in $files; do
    rel=${f#"$root"/src/main/java/}
    mkdir -p "$inc/$(dirname "$rel")"
    ln -sf "$f" "$inc/$rel"
  done
done < "$root/build/sources.list"
