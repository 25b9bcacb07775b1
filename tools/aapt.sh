#!/usr/bin/env bash
# Run by maven-antrun-plugin in generate-sources, after dependency:build-classpath has listed the
# files of every AAR of the build in target/aars.txt. Does what AGP would do for a unit-test build:
#   1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, the output directory,
#      which kotlinc, javac and surefire all have on their class path;
#   2. links the app's res/ plus every AAR's res/ with aapt (Debian, API-29 framework) into
#      target/resources.ap_ (assets from src/main/assets included) for Robolectric;
#   3. writes one full R class (package aapt.r) and, for every library package that has resources,
#      a stub R whose nested classes extend it (field lookup walks superclasses, so the libraries'
#      getstatic androidx/appcompat/R$attr.x resolves to the packaged id);
#   4. fails if the hand-written app R.java disagrees with the packaged resource table.
# usage: aapt.sh <basedir> <builddir> <framework-res.apk>
set -euo pipefail
BASE=$1 OUT=$2 FW=$3
AAR=$OUT/aar CLS=$OUT/classes GEN=$OUT/generated-sources/aapt LOG=$OUT/aapt.log
rm -rf "$AAR" "$GEN"
mkdir -p "$AAR" "$CLS" "$GEN"
: > "$LOG"

res_args=() pkgs=() i=0
IFS=: read -ra aars < "$OUT/aars.txt" || true   # no trailing newline: read returns 1
for f in "${aars[@]}"; do
  i=$((i + 1)) d=$AAR/$(printf %03d $i)-$(basename "$f" .aar)   # names alone may clash across groups
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -x 'META-INF/*.kotlin_module' -d "$CLS" 2>/dev/null   # hush "caution: excluded filename not matched"
    # kotlinc finds top-level functions through META-INF/*.kotlin_module of each class-path root;
    # in one shared directory equal names (library_release.kotlin_module) would overwrite each other
    for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
      mkdir -p "$CLS/META-INF"; unzip -p "$j" "$m" > "$CLS/META-INF/$(basename "$d")-$(basename "$m")"
    done
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    # aapt2-only syntax that aapt 1 rejects: <id name="x"/> -> <item type="id" name="x"/>
    grep -rlE '<id name=' "$d/res" --include='*.xml' | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' || true
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -s "$d/R.txt" ] && [ -n "$p" ]; then pkgs+=("$p"); fi
done

# a module-info.class in the output directory would turn the app into a named module
find "$CLS" -name module-info.class -delete; rm -f "$CLS/META-INF/MANIFEST.MF"

# android:* attributes newer than the API-29 framework-res.apk, at their real API-35 ids.
aapt package -f -x -M "$BASE/tools/android-extra-attrs/AndroidManifest.xml" -S "$BASE/tools/android-extra-attrs/res" \
  -F "$OUT/android-extra.apk" >>"$LOG" 2>&1 || { cat "$LOG" >&2; exit 1; }

# App res first: with several -S, aapt 1 lets the first match win; the rest are overlays.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${res_args[@]}" \
  -A "$BASE/src/main/assets" -I "$FW" -I "$OUT/android-extra.apk" \
  --custom-package aapt.r -J "$GEN" -F "$OUT/resources.ap_" >>"$LOG" 2>&1 || { grep -v '^ResourceType W' "$LOG" | grep -iv '^warning' >&2; exit 1; }

MASTER=$GEN/aapt/r/R.java
sed -i 's/public static final class /public static class /' "$MASTER"
nested=$(sed -n 's/^ *public static class \([A-Za-z_]*\) *{.*/\1/p' "$MASTER")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for c in $nested; do echo "  public static final class $c extends aapt.r.R.$c {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done

# The hand-written R of the app package must match the table aapt built.
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -n1)
HAND=$BASE/src/main/java/${APP_PKG//.//}/R.java
if [ -f "$HAND" ]; then
  declare -A ids; cur=
  while IFS= read -r line; do
    if [[ $line =~ static\ class\ ([A-Za-z_]+) ]]; then cur=${BASH_REMATCH[1]}
    elif [[ $line =~ static\ final\ int\ ([A-Za-z0-9_]+)=0x([0-9a-fA-F]+) ]]; then ids[$cur.${BASH_REMATCH[1]}]=$((16#${BASH_REMATCH[2]}))
    fi
  done < "$MASTER"
  bad=0 cur=
  while IFS= read -r line; do
    if [[ $line =~ class\ ([A-Za-z_]+) ]]; then cur=${BASH_REMATCH[1]}
    elif [[ $line =~ ^[[:space:]]*([A-Za-z0-9_]+)[[:space:]]*=[[:space:]]*(0x[0-9a-fA-F]+|[0-9]+)[[:space:]]*\; ]]; then
      want=$((BASH_REMATCH[2])) got=${ids[$cur.${BASH_REMATCH[1]}]:-missing}
      [ "$want" = "$got" ] || { echo "aapt.sh: $HAND: $cur.${BASH_REMATCH[1]} is $want, the resource table has $got" >&2; bad=1; }
    fi
  done < "$HAND"
  [ $bad = 0 ]
fi
echo "aapt.sh: ${#aars[@]} AARs, ${#pkgs[@]} library R packages -> $OUT/resources.ap_" >>"$LOG"
