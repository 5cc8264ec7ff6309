#!/usr/bin/env bash
# Prepares what Maven cannot fetch by itself, each step only when missing, then runs mvn (default: verify).
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip
fi
rn=com/facebook/react/react-native/0.55.4/react-native-0.55.4
if [ ! -f "$HOME/.m2/repository/$rn.aar" ]; then
  tmp=$(mktemp -d)
  (cd "$tmp" && npm pack --silent react-native@0.55.4 >/dev/null && tar xzf react-native-0.55.4.tgz "package/android/$rn.aar" "package/android/$rn.pom")
  mvn -q install:install-file -Dfile="$tmp/package/android/$rn.aar" -DpomFile="$tmp/package/android/$rn.pom" -Dpackaging=aar
  rm -rf "$tmp"
fi
ip=node_modules/react-native-image-picker
callback=android/src/main/java/com/imagepicker/permissions/OnImagePickerPermissionsCallback.java
if [ ! -f "$ip/$callback" ]; then
  mkdir -p "$ip"
  (cd "$ip" && npm pack --silent react-native-image-picker@0.26.10 >/dev/null && tar xzf react-native-image-picker-0.26.10.tgz --strip-components=1 "package/$callback" && rm react-native-image-picker-0.26.10.tgz)
fi
exec mvn -B "${@:-verify}"
