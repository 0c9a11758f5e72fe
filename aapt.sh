#!/bin/sh
# Run by Maven at generate-sources, after the AARs are copied to target/aar. Maven puts no AAR on a
# class path, so each one's classes are unpacked into target/classes; then aapt links this library's
# res with every AAR's res and writes R for the library and for each AAR package into target/gen.
set -e
cd target
mkdir -p classes gen
res=""
packages=""
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
  if [ -s "$dir/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F calendar-view.ap_ \
  --extra-packages "${packages#:}"
