#!/usr/bin/env bash
# Unzips every AAR that libs/ depends on: its classes (and libs/*.jar) into libs/target/classes, its whole
# content (res, AndroidManifest.xml) into libs/target/aar/<name>/ for aapt. Maven puts no AAR on a class path.
set -e
aars=$1; out=$2; classes=$3
mkdir -p "$out" "$classes"
# Kotlin needs each library's META-INF/*.kotlin_module to see its top-level functions; the rest of META-INF goes.
unjar() {
  unzip -q -o "$1" -x 'META-INF/*' -d "$classes" || [ $? -eq 11 ]
  unzip -q -o "$1" 'META-INF/*.kotlin_module' -d "$classes" || [ $? -eq 11 ]
}
for f in "$aars"/*.aar; do
  [ -e "$f" ] || continue
  n=$(basename "$f" .aar); d="$out/$n"
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unjar "$d/classes.jar"
  for j in "$d"/libs/*.jar; do [ -e "$j" ] && unjar "$j"; done
  # The old support library (brought by ARouter) keeps its classes; its resources clash with androidx's.
  case "$n" in com.android.support.*) rm -rf "$d/res";; esac
  if [ -d "$d/res" ]; then
    # aapt v1 takes no <id name="x"/> in values files.
    grep -rl '<id name=' "$d/res" 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    # Nor a format on a redeclared android: attribute (constraintlayout 2.x).
    grep -rl '<attr format=' "$d/res" 2>/dev/null | xargs -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g'
  fi
done
