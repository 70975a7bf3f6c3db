#!/usr/bin/env bash
# Makes AAR dependencies usable by plain Maven, generates R classes + resources apk with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
REPO=${M2_REPO:-$HOME/.m2/repository}
MVN="mvn -q -B ${M2_REPO:+-Dmaven.repo.local=$M2_REPO}"
DEP=org.apache.maven.plugins:maven-dependency-plugin:3.8.1
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null; }
mkdir -p build


# steps 1-4 depend on pom.xml alone: skipped while it is unchanged since the last full run
sum=$(sha1sum pom.xml | cut -d' ' -f1)
if [ "$(cat build/pom.sha 2>/dev/null)" != "$sum" ]; then

# 1. build extension: dependency type "aar" -> file extension "jar", on class path
EXT=$REPO/local/spike/aar-as-jar/1
if [ ! -f $EXT/aar-as-jar-1.jar ]; then
  mkdir -p build/ext/META-INF/plexus $EXT
  cat > build/ext/META-INF/plexus/components.xml <<'X'
<component-set><components><component>
  <role>org.apache.maven.artifact.handler.ArtifactHandler</role><role-hint>aar</role-hint>
  <implementation>org.apache.maven.artifact.handler.DefaultArtifactHandler</implementation>
  <configuration><type>aar</type><extension>jar</extension><language>java</language><addedToClasspath>true</addedToClasspath></configuration>
</component></components></component-set>
X
  (cd build/ext && jar cf $EXT/aar-as-jar-1.jar META-INF)
  printf '<project><modelVersion>4.0.0</modelVersion><groupId>local.spike</groupId><artifactId>aar-as-jar</artifactId><version>1</version></project>\n' > $EXT/aar-as-jar-1.pom
fi

# 2. collect the dependency graph (POMs only), pick the artifacts packaged as aar
$MVN $DEP:tree -DoutputFile=build/tree.txt
grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:[a-z]+:[A-Za-z0-9_.-]+:(compile|runtime|test|provided)' build/tree.txt \
  | awk -F: '{print $1":"$2":"$4}' | sort -u > build/all.txt
: > build/aars.txt
while IFS=: read -r g a v; do
  pom=$REPO/${g//.//}/$a/$v/$a-$v.pom
  grep -q '<packaging>aar</packaging>' "$pom" && echo "$g:$a:$v" >> build/aars.txt
done < build/all.txt
echo "$(wc -l < build/all.txt) artifacts, $(wc -l < build/aars.txt) AARs"

# 3. download the .aar files (one mvn run, no transitives)
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>fetch</artifactId><version>1</version><dependencies>'
  while IFS=: read -r g a v; do
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done < build/aars.txt
  echo '</dependencies></project>'; } > build/fetch-pom.xml
$MVN -f build/fetch-pom.xml $DEP:resolve

# 4. classes.jar -> <a>-<v>.jar next to the .aar; keep res/, R.txt, manifest for aapt
rm -rf build/aar; mkdir -p build/aar
while IFS=: read -r g a v; do
  d=$REPO/${g//.//}/$a/$v; x=build/aar/$g~$a
  mkdir -p $x && unzip -qo $d/$a-$v.aar -d $x 'classes.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' 'libs/*' 2>/dev/null || true
  if [ -d $x/libs ]; then  # e.g. emoji2's libs/repackaged.jar: merge into the class jar
    mkdir -p $x/merged && (cd $x/merged && unzip -qo ../classes.jar && for j in ../libs/*.jar; do unzip -qo $j; done && jar cf ../classes.jar .)
  fi
  [ -f $x/classes.jar ] && { cmp -s $x/classes.jar $d/$a-$v.jar || cp $x/classes.jar $d/$a-$v.jar; }
done < build/aars.txt
# aapt (v1) does not know aapt2's <id name="x"/> shorthand
find build/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' {} +
# aapt 10 links against API 29 framework-res, which lacks android:lStar (API 31) used in androidx.core's styleable
find build/aar -path '*/res/values*' -name '*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
echo "AARs unpacked"
echo "$sum" > build/pom.sha
fi

# 5. aapt: one resource table = app res + every AAR's res; R.java for the app package and each AAR package
RES=(); PKGS=()
for x in build/aar/*; do
  [ -d $x/res ] && RES+=(-S $x/res)
  [ -s $x/R.txt ] && PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml | head -1))
done
rm -rf build/gen && mkdir -p build/gen build/test-config/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -I $FW \
  -J build/gen --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F build/resources.ap_
cat > build/test-config/com/android/tools/test_config.properties <<X
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/build/resources.ap_
android_custom_package=com.valrarix.mynotes
X
# androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar, dropped above: alias it to app:lStar
for f in $(find build/gen -name R.java); do
  v=$(sed -n 's/.*int ColorStateListItem_lStar = \([0-9]*\);/\1/p' $f)
  if [ -n "$v" ]; then sed -i "s/int ColorStateListItem_lStar = $v;/&\n        public static final int ColorStateListItem_android_lStar = $v;/" $f; fi
done
echo "R classes: $(find build/gen -name R.java | wc -l)"
[ $# -eq 0 ] || exec mvn -B ${M2_REPO:+-Dmaven.repo.local=$M2_REPO} "$@"
