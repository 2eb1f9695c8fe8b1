#!/usr/bin/env bash
# Installs what the build and the stand-ins need on a fresh machine: Debian's aapt and framework
# resources, and DejaVu fonts copied to /system/fonts, which stands for the device's font folder.
set -euo pipefail
missing=()
command -v aapt > /dev/null || missing+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || missing+=(android-framework-res)
[ -d /usr/share/fonts/truetype/dejavu ] || missing+=(fonts-dejavu-core)
if [ ${#missing[@]} -gt 0 ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${missing[@]}" > /dev/null
fi
mkdir -p /system/fonts
cp /usr/share/fonts/truetype/dejavu/*.ttf /system/fonts/
