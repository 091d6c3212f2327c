#!/usr/bin/env bash
# Android build steps that Maven has no plugin for; pom.xml runs them in its phases.
#   resources            unzip the AARs, make R and the resource apk with aapt
#   compile CP TOOLS     kotlinc (Android Extensions plugin), javac, ARouter route tables
#                        (BUILD_OUT=dir puts the classes elsewhere; target/aar/*.cp keep the class paths)
#   test-compile CP      javac for src/test and Robolectric's test_config.properties
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
T=$ROOT/target
AAR=$T/aar
GEN=$T/generated-sources
APP_PACKAGE=com.galravan.kaco
APP_PACKAGES=com.galravan.kaco.common:com.galravan.kaco.core:com.galravan.kaco.message:com.galravan.kaco.agora
# stand-ins whose code uses its own R (stubs/java)
STUB_PACKAGES=com.lxj.xpopup:com.bigkoo.pickerview:com.luck.picture.lib

# Source files in the build: src/main/java and stubs/java, less the files build/excluded-sources.txt lists.
sources() {
  local ext=$1
  { find src/main/java stubs/java -name "*.$ext" 2>/dev/null | sort
  } | grep -v -x -F -f <(grep -v '^#' build/excluded-sources.txt | sed '/^$/d; /^stubs\//!s#^#src/main/java/#') || true
}

unzip_aar() { # aar, classes dir, skip kotlin_module
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$AAR/x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt v1 rejects three forms in AAR values and layouts
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  local ex=()
  [ "$3" = skip ] && ex=(-x 'META-INF/*.kotlin_module')
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$out" "${ex[@]}" 2>/dev/null || true
  done
}

resources() {
  mkdir -p "$AAR/classes" "$AAR/test-classes" "$GEN/r"
  local resdirs=() pkgs=$APP_PACKAGES:$STUB_PACKAGES
  for a in "$AAR"/main/*.aar; do
    unzip_aar "$a" "$AAR/classes" keep
    local d=$AAR/x/$(basename "$a" .aar)
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resdirs+=(-S "$d/res")
    local p
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  done
  # ARouter 1.5.2 still names support-library classes
  python3 build/jetify.py "$AAR/classes/com/alibaba/android/arouter"
  for a in "$AAR"/test/*.aar; do
    [ -f "$AAR/main/$(basename "$a")" ] || unzip_aar "$a" "$AAR/test-classes" skip
  done
  rm -rf "$GEN/r"; mkdir -p "$GEN/r"
  local assets=()
  [ -d src/main/assets ] && assets=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${resdirs[@]}" "${assets[@]}" \
    -J "$GEN/r" --extra-packages "$pkgs" -F "$T/resources.ap_"
}

compile() {
  local cp="$1:$AAR/classes" tools=$2 plugin
  echo "$1" > "$AAR/compile.cp"; echo "$tools" > "$AAR/tools.cp"
  local T=${BUILD_OUT:-$T}
  plugin=$(tr ':' '\n' <<<"$tools" | grep 'kotlin-android-extensions-' | head -1)
  rm -rf "$T/kotlin-classes" "$T/classes"; mkdir -p "$T/kotlin-classes" "$T/classes" "$GEN/arouter"
  { sources kt; sources java; find "$GEN/r" -name '*.java'; } > "$T/kotlin-sources.txt"
  java -Xmx4g -cp "$tools" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -no-stdlib -no-reflect -Xskip-metadata-version-check -jvm-target 1.8 -nowarn -Xnullability-annotations=@android.annotation:ignore \
    -cp "$cp" -d "$T/kotlin-classes" -module-name app \
    -Xplugin="$plugin" \
    -P "plugin:org.jetbrains.kotlin.android:package=$APP_PACKAGE" \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$ROOT/src/main/res" \
    @"$T/kotlin-sources.txt"
  { sources java; find "$GEN/r" -name '*.java'; } > "$T/java-sources.txt"
  javac -nowarn -encoding UTF-8 --release 8 -proc:none -cp "$cp:$T/kotlin-classes" -d "$T/classes" @"$T/java-sources.txt" > "$T/javac.log" 2>&1 \
    || { cat "$T/javac.log"; exit 1; }
  cp -r "$T/kotlin-classes/." "$T/classes/"
  # ARouter's processor reads the @Route annotations off the compiled classes; it rejects an
  # @Interceptor read from a class file (it compares the interface type by identity), so the
  # interceptor table, ARouter$$Interceptors$$app, is written by hand in src/main/java
  local routed
  routed=$(cd "$T/classes" && grep -rl 'com/alibaba/android/arouter/facade/annotation/' --include='*.class' . | xargs -r grep -L 'facade/annotation/Interceptor;' | sed 's#^\./##; s#\.class$##; s#/#.#g' | grep -v '\$' || true)
  if [ -n "$routed" ]; then
    rm -rf "$GEN/arouter"; mkdir -p "$GEN/arouter"
    local compiler jetified=$AAR/arouter-compiler-jetified.jar
    compiler=$(tr ':' '\n' <<<"$tools" | grep 'arouter-compiler-' | head -1)
    [ -f "$jetified" ] || python3 build/jetify.py "$compiler" "$jetified"
    javac -nowarn --release 8 -proc:only -processorpath "$jetified:$tools" -AAROUTER_MODULE_NAME=app \
      -cp "$T/classes:$cp" -s "$GEN/arouter" $routed > "$T/arouter.log" 2>&1 || { cat "$T/arouter.log"; exit 1; }
    javac -nowarn --release 8 -proc:none -cp "$T/classes:$cp" -d "$T/classes" $(find "$GEN/arouter" -name '*.java')
  fi
}

test_compile() {
  local cp="$1:$AAR/classes:$AAR/test-classes:$T/classes"
  mkdir -p "$T/test-classes/com/android/tools"
  cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
  local files
  # the backend stand-in (stubs/backend) runs beside the app in the test JVM
  files=$(find src/test/java stubs/backend -name '*.java' 2>/dev/null || true)
  [ -z "$files" ] || javac -nowarn -encoding UTF-8 --release 8 -proc:none -cp "$cp" -d "$T/test-classes" $files
}

case "$1" in
  resources) resources ;;
  compile) compile "$2" "$3" ;;
  test-compile) test_compile "$2" ;;
esac
