#!/usr/bin/env bash
# Starts the app under Robolectric as a phone would (manifest, TalkyApplication, then the launcher activity),
# with the stub server on 127.0.0.1, and reads commands from standard input (a terminal or a script file):
#   list | tap ID[#n] | tap "TEXT"[#n] | hold ID|"TEXT" | swipe ID|"TEXT" left|right|up|down | type ID TEXT
#   | pick FILE | allow | deny | back | wait MS | shot FILE.png | relaunch | quit
set -euo pipefail
cd "$(dirname "$0")"
cp="$PWD/app/target/start.classpath"
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile="$cp" >&2
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging.enabled=false \
  -cp "app/target/test-classes:app/target/classes:$(cat "$cp")" phone.PhoneStart
