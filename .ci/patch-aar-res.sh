#!/bin/sh
# The three text patches that Debian's aapt1 needs on the extracted library resources.
# $1 = the build directory; the AARs themselves stay untouched.
set -e
T=$1
find "$T/aar" -path '*/res/values*' -name '*.xml' | xargs sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
mkdir -p "$T/aar-extra/values"
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' "$T/aar" --include='*.xml' | sort -u \
    | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'; echo '</resources>'; } > "$T/aar-extra/values/lib_forward_ids.xml"
