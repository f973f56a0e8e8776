#!/usr/bin/env bash
# Does what the Android Gradle plugin would do before compiling, for this Maven build:
# unpacks the AARs that maven-dependency-plugin copied (classes to the class path, res/ to aapt),
# packages the app's and the libraries' resources with Debian's aapt into the .ap_ that Robolectric
# loads, writes R for the app and every library package, and points Robolectric at the .ap_.
set -euo pipefail
target="$1"; framework="$2"; base="$(cd "$(dirname "$0")/.." && pwd)"
libs="$target/aars"; out="$target/android"; mkdir -p "$out" "$target/classes" "$target/test-aar-classes"

unpack() { # $1 aar, $2 folder its classes go to
  local aar="$1" dir="${1%.aar}"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then # aapt 10 reads neither of these forms that newer AARs use
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's/"@id\//"@+id\//g' \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr name="android:lStar"\s*\/>//g' {} +
    fi
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null
  # Kotlin finds top-level functions (e.g. core-ktx persistableBundleOf) through the .kotlin_module files;
  # those of a newer Kotlin than the build's (metadata 2.1 and up) it cannot read, so they are left out.
  if [ -f "$dir/classes.jar" ]; then
    rm -rf "$dir/kotlin-modules"; unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$dir/kotlin-modules" 2>/dev/null || true
    for module in "$dir"/kotlin-modules/META-INF/*.kotlin_module; do
      [ -e "$module" ] || continue
      read -r major minor < <(od -A n -t u1 -j 4 -N 8 "$module" | awk '{print $4, $8}')
      if [ "$major" -lt 2 ] || { [ "$major" -eq 2 ] && [ "$minor" -eq 0 ]; }; then
        mkdir -p "$2/META-INF"; cp "$module" "$2/META-INF/"
      else
        rm -f "$2/META-INF/$(basename "$module")"
      fi
    done
  fi
  return 0
}
for aar in "$libs"/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/test-aars/*.aar; do [ -e "$aar" ] && unpack "$aar" "$target/test-aar-classes"; done

# aapt 10 knows no navigation resource type: the app's res goes in through a copy where the graphs
# are xml resources, and R gets a navigation class holding their ids.
appres="$out/app-res"; rm -rf "$appres"; cp -r "$base/src/main/res" "$appres"
if [ -d "$appres/navigation" ]; then
  mkdir -p "$appres/xml"; mv "$appres"/navigation/*.xml "$appres/xml/"; rm -rf "$appres/navigation"
fi
res=(-S "$appres"); pkgs=()
for dir in "$libs"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && pkgs+=("$pkg")
done
gen="$target/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen/com/pellatro"
aapt package -f --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$framework" -J "$out" -F "$out/resources.ap_"
if [ -d "$base/src/main/res/navigation" ]; then
  nav="    public static final class navigation {"$'\n'
  for f in "$base"/src/main/res/navigation/*.xml; do
    n=$(basename "$f" .xml)
    nav+=$(awk '/public static final class xml \{/{f=1} f&&/^    \}/{f=0} f' "$out/R.java" | grep -E "int $n=")$'\n'
  done
  nav+="    }"
  sed -i '$ d' "$out/R.java"; printf '%s\n}\n' "$nav" >> "$out/R.java"
fi
# android:lStar (API 31) is not in the API 29 framework: core's colour-state-list reader gets the
# index of its own lStar attribute under that name.
if ! grep -q "int ColorStateListItem_android_lStar" "$out/R.java"; then
  sed -i -E 's/^(\s*public static final int )ColorStateListItem_lStar = ([0-9]+);/&\n\1ColorStateListItem_android_lStar = \2;/' "$out/R.java"
fi
# Debian's aapt writes one R.java for every package into the same file: the app's R is copied
# under each library package instead, as --extra-packages would have done.
cp "$out/R.java" "$gen/com/pellatro/R.java"
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  mkdir -p "$gen/${pkg//.//}"
  sed "s/^package com\.pellatro;/package $pkg;/" "$out/R.java" > "$gen/${pkg//.//}/R.java"
done

cfg="$target/test-classes/com/android/tools"; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.pellatro
PROPS
