#!/usr/bin/env bash
# Compiles the app's res/ with every library's res/ through Debian's aapt into R classes
# (the app's package and each library's) and the resource package Robolectric reads.
# Usage: aapt.sh <project dir> <unpacked AARs dir> <build dir> <framework-res.apk>
set -euo pipefail
project=$1 aars=$2 out=$3 framework=$4
res_args=() packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then mkdir -p "$dir" && (cd "$dir" && jar xf "$aar"); fi
done
for dir in "$aars"/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ]; then
    # aapt 1 refuses <id name="x"/> in values files; <item type="id" name="x"/> is the same resource.
    { grep -rlE "<id name=" "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    res_args+=(-S "$dir/res")
  fi
done
mkdir -p "$out/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$project/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -S "$project/src/main/res" "${res_args[@]}" \
  -J "$out/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$out/app.ap_"
