#!/usr/bin/env bash
# Android build step for Maven (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that copy-dependencies placed in target/aar/{main,test}, puts their classes on the
# class paths (target/classes, target/test-classes), runs Debian's aapt over the app's and the AARs'
# resources to make R for every package and target/resources.ap_, compiles the R classes, and writes
# the test_config.properties through which Robolectric finds the app's resources.
set -euo pipefail
base=$1 target=$2 pkg=$3 own_packages=${4:-}
framework=/usr/share/android-framework-res/framework-res.apk
aar=$target/aar
stamp=$target/android-prep.stamp

state=$( { ls -l "$aar"/main "$aar"/test 2>/dev/null; find "$base/src/main/res" "$base/src/main/assets" \
  "$base/src/main/AndroidManifest.xml" "$0" -type f -printf '%p %s %T@\n' 2>/dev/null | sort || true; } | md5sum | cut -d' ' -f1)
if [[ -f $stamp && $(cat "$stamp") == "$state" && -f $target/resources.ap_ ]]; then
  echo "android-prep: up to date"; exit 0
fi

rm -rf "$aar/x" "$aar/res" "$target/generated-sources/r"
mkdir -p "$aar/x" "$aar/res" "$target/generated-sources/r" "$target/classes" "$target/test-classes"
res_args=() packages=()
for scope in main test; do
  out=$target/classes; [[ $scope == test ]] && out=$target/test-classes
  for f in "$aar/$scope"/*.aar; do
    [[ -e $f ]] || continue
    name=$(basename "$f" .aar); dir=$aar/x/$name
    unzip -q -o "$f" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [[ -f $jar ]] && unzip -qq -o "$jar" -d "$out"
    done
    rm -f "$out"/META-INF/*.SF "$out"/META-INF/*.RSA "$out"/META-INF/*.DSA "$out/module-info.class"
    [[ $scope == test ]] && continue
    if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
      cp -r "$dir/res" "$aar/res/$name"
      res_args+=(-S "$aar/res/$name")
    fi
    if [[ -s $dir/R.txt ]]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [[ -n $p && $p != "$pkg" ]] && packages+=("$p")
    fi
  done
done

# framework-res.apk is API 29: resources for API 30 and newer name framework symbols it lacks.
find "$aar/res" -mindepth 2 -maxdepth 2 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
# aapt (v1) does not read a few aapt2-only forms that the AARs' values use.
find "$aar/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/(<attr )format="[^"]*" (name="android:[^"]*")/$1$2/g;
  s/(<attr name="android:[^"]*") format="[^"]*"/$1/g;
  s/\s*<attr name="android:lStar"\s*\/>//g;
  s/<dimen name="([^"]*)">(-?[0-9.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;'
find "$aar/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e 's/\s+android:lStar="[^"]*"//g'
# layouts may name an id before the view that declares it
find "$aar/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'

extra=$(printf '%s\n' "${packages[@]}" ${own_packages//:/ } | sort -u | paste -sd: -)
assets=(); [[ -d $base/src/main/assets ]] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  -F "$target/resources.ap_"

# styleables that named android:lStar keep a field of that name (core reads it on API 31+).
grep -rl 'ColorStateListItem_lStar' "$target/generated-sources/r" | while read -r r; do
  perl -0pi -e 's/(public static final int ColorStateListItem_lStar\s*=\s*(\d+);)/$1\n        public static final int ColorStateListItem_android_lStar=$2;/' "$r"
done

find "$target/generated-sources/r" -name R.java > "$aar/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$target/classes" @"$aar/r-sources.txt" 2>&1 | grep -v '^Note:' || true

conf=$target/test-classes/com/android/tools
mkdir -p "$conf"
{
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$target/resources.ap_"
  echo "android_custom_package=$pkg"
  [[ -d $base/src/main/assets ]] && echo "android_merged_assets=$base/src/main/assets"
} > "$conf/test_config.properties"
echo "$state" > "$stamp"
echo "android-prep: R for $pkg and ${#packages[@]} library packages"
