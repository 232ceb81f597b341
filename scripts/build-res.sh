#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar/<scope>, then makes R and target/resources.ap_ with aapt.
set -e
cd "$(dirname "$0")/.."
mkdir -p target/classes target/test-classes/com/android/tools target/generated-sources/r src/main/assets
res=() pkgs=()
for aar in target/aar/*/*.aar; do
	d=target/aar-x/$(basename "$aar" .aar)
	mkdir -p "$d" && unzip -qo "$aar" -d "$d"
	out=target/classes
	[[ $aar == target/aar/test/* ]] && out=target/test-classes
	[ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
	[ $out = target/classes ] || continue
	[ -d "$d/res" ] && res+=(-S "$d/res")
	pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
	--extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F target/resources.ap_
echo "android_resource_apk=$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
