#!/usr/bin/env bash
# Links the app's resources (src/main/res) with every AAR's resources (libs/target/aar/*/res) by Debian's aapt v1
# into one R class in each package the code imports R from, and into the resource APK that Robolectric loads.
# The application id picks the customer flavour (PackageUtils), so one manifest + APK + Robolectric config is made
# per id, under <target>/flavours/<id>/; R is generated once (into generated-sources/r) from the first id.
# Usage: aapt.sh <root> <app target dir> <application id> [other application ids...]
set -e
root=$1; target=$2; shift 2
gen="$target/generated-sources/r"; rm -rf "$gen" "$target/test-classes/com/android/tools"; mkdir -p "$gen"
res=(-S "$root/src/main/res")
pkgs="com.brirador.smartlife:com.brirador.main:com.brirador.core:com.brirador.common:com.brirador.home:com.brirador.user:com.brirador.tuya:com.brirador.base:com.brirador.ability:com.brirador.http:com.fennotec.pontexlife:com.tuya.smart.scene.home"
# smart-home pairing, groups and panel extras (com.tuya.smart.activator, group, sharemanager)
pkgs="$pkgs:com.tuya.smart.activator.entrance:com.tuya.smart.activator.auto.ui:com.tuya.smart.activator.ui.kit:com.tuya.smart.activator.ui.body:com.tuya.smart.activator.device.list:com.tuya.smart.activator.activation.ui:com.tuya.smart.activator.reslut:com.tuya.smart.activator.bluescan.ui:com.tuya.smart.panel:com.tuya.smart.sharemanager:com.tuya.smart.group"
pkgs="$pkgs:com.tuya.smart.message:com.tuya.smart.uiadapter:com.tuya.smart.speech:com.tuya.smart.speech.speech:com.tuya.smart.tts:com.tuya.smart.personal:com.tuya.smart.base:com.tuyasmart.stencil" # smart home
# smart-home scene module
pkgs="$pkgs:com.tuya.smart.scene.business:com.tuya.smart.scene.construct:com.tuya.smart.scene.action:com.tuya.smart.scene.condition:com.tuya.smart.scene.widget:com.tuya.smart.scene.record"
pkgs="$pkgs:com.tuya.smart.scene.recommend" # recommended scenes
pkgs="$pkgs:com.tuya.smart.scene.device" # device data points
for d in "$root"/libs/target/aar/*; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
first=1
for appid in "$@"; do
  out="$target/flavours/$appid"; mkdir -p "$out/com/android/tools"
  sed -E "s/package=\"[^\"]*\"/package=\"$appid\"/; s/\\$\\{applicationId\\}/$appid/g" "$root/src/main/AndroidManifest.xml" > "$out/AndroidManifest.xml"
  r=(); [ $first = 1 ] && r=(-m -J "$gen" --extra-packages "$pkgs")
  aapt package -f --auto-add-overlay --no-version-vectors -M "$out/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk "${r[@]}" -F "$out/resources.ap_"
  {
    echo "android_merged_manifest=$out/AndroidManifest.xml"
    echo "android_resource_apk=$out/resources.ap_"
    echo "android_custom_package=$appid"
    [ -d "$root/src/main/assets" ] && echo "android_merged_assets=$root/src/main/assets"
  } > "$out/com/android/tools/test_config.properties"
  first=0
done
