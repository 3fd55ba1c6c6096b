#!/usr/bin/env bash
# Android resource/AAR step for a Maven + Robolectric build (no Android SDK).
#   $1 = project basedir, $2 = framework-res.apk (Debian android-framework-res, API 29)
# Inputs : target/aar/main/*.aar (compile+runtime) and target/aar/test/*.aar (test-only), copied there by
#          maven-dependency-plugin copy-dependencies (includeTypes=aar)
# Needs  : bash, unzip, GNU find/sed, perl (perl-base), aapt (Debian package "aapt", v1)
# Outputs: target/classes + target/test-classes  <- aar classes.jar (+ libs/*.jar) unzipped
#          target/generated-sources/r/**/R.java  <- app R (aapt) + one R per library package from its R.txt
#          target/app.ap_                         <- binary resources (resources.arsc + compiled xml)
#          target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
B=$(cd "$1" && pwd); FW=${2:-/usr/share/android-framework-res/framework-res.apk}
T=$B/target; AAR=$T/aar; RES=$T/aar-res; GEN=$T/generated-sources/r
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "framework-res.apk not found at $FW" >&2; exit 1; }
rm -rf "$RES" "$GEN" "$T/app.ap_"; mkdir -p "$RES" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

# 1. explode each .aar, put its classes.jar (+ libs/*.jar) content on the classpath folders
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for f in "$AAR/$scope"/*.aar; do
    [ -f "$f" ] || continue
    d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
  done
done

# aapt v1 has no "navigation" resource type: move res/navigation*/X.xml to res/xml*/nav__X.xml
# and declare <item type="navigation" name="X">@xml/nav__X</item> (type name + public ids are kept)
fix_navigation() {
  local r=$1 items="" dir q f n
  for dir in "$r"/navigation "$r"/navigation-*; do
    [ -d "$dir" ] || continue
    q=${dir##*/navigation}; mkdir -p "$r/xml$q"
    for f in "$dir"/*.xml; do
      n=$(basename "$f" .xml); mv "$f" "$r/xml$q/nav__$n.xml"
      case " $items " in *" $n "*) ;; *) items="$items $n";; esac
    done
    rmdir "$dir"
  done
  [ -n "$items" ] || return 0
  mkdir -p "$r/values"
  { echo '<resources>'; for n in $items; do echo "  <item type=\"navigation\" name=\"$n\">@xml/nav__$n</item>"; done; echo '</resources>'; } > "$r/values/zz_navigation.xml"
}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
APPRES=$T/app-res; rm -rf "$APPRES"; cp -r "$B/src/main/res" "$APPRES"; fix_navigation "$APPRES"

# 2. library res: copy, drop what aapt v1 + API-29 framework cannot compile
rtxt=(); sargs=()
for f in "$AAR"/main/*.aar; do
  d=${f%.aar}; a=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && [ "$p" != "$APP_PKG" ] && rtxt+=("$p=$d/R.txt")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$RES/$a"
  # resource dirs qualified for API >= 30 (values-v31, color-v31, ...)
  find "$RES/$a" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
       -regex '.*-v(3[0-9]|[4-9][0-9]|[1-9][0-9]{2,})' -exec rm -rf {} +
  fix_navigation "$RES/$a"
  sargs+=(-S "$RES/$a")
done
# aapt2-only syntax / newer framework attrs -> aapt v1 compatible (see res-filter.pl)
export MACROS=$T/aar-res.macros
find "$RES" -path '*/values*/*.xml' -exec perl -0777 -ne \
     'while(/<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/gs){print "$1\t$2\n"}' {} + > "$MACROS"
find "$RES" -name '*.xml' -exec perl -0777 -p -i "$B/tools/res-filter.pl" {} +

# aapt v1 resolves @id/x only if x was already created (aapt2 pre-collects every @+id): declare all of them
ids=$( { find "$APPRES" "$RES" -name '*.xml' -exec grep -ho '@+id/[A-Za-z0-9_.]*' {} + | sed 's#@+id/##';
         cat "$APPRES"/values/*.xml | perl -0777 -ne 'while(/<public\s[^>]*type="id"[^>]*>/g){ $&=~/name="([^"]+)"/ and print "$1\n" }'; } | sort -u)
{ echo '<resources>'; for n in $ids; do echo "  <item type=\"id\" name=\"$n\"/>"; done; echo '</resources>'; } > "$APPRES/values/zz_ids.xml"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$APPRES" "${sargs[@]}" \
  --extra-packages app.res -J "$GEN" -F "$T/app.ap_"

# library R classes (androidx.appcompat.R, com.google.android.material.R, ...) with the same ids
perl "$B/tools/lib-r.pl" "$GEN/${APP_PKG//.//}/R.java" "$GEN" "${rtxt[@]}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$APP_PKG
PROPS
