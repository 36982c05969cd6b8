#!/bin/bash
# The start command: serves stubs/data on 127.0.0.1:8080 with the stand-in server, launches the app
# under Robolectric against it (src/test/java/jp/or/evnedor/news/AppLauncher.java) and stops the
# server. The launcher prints the visible texts of each screen it reaches and writes its PNG under
# target/. Extra arguments go to Maven.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=8080
DATA=target/stub-data
rm -rf "$DATA" && mkdir -p target && cp -r stubs/data "$DATA"
# The app asks for the earthquake lists by day (today and yesterday): the day's list stands under
# today's name, yesterday's list is empty.
EARTHQUAKE="$DATA/www3.broadcaster.example/news/earthquake"
cp "$EARTHQUAKE/day.xml" "$EARTHQUAKE/$(date +%Y%m%d).xml"
printf '<?xml version="1.0" encoding="Shift_JIS"?>\n<Root/>\n' > "$EARTHQUAKE/$(date -d yesterday +%Y%m%d).xml"
# The news lists are dated 2026-12-14 and the NEWS tab shows the last day: they are dated today.
sed -i "s/2026-12-14/$(date +%F)/g" "$DATA"/newsapi.broadcaster.example/newsweb/v1.1/getdata/*.json
# The tornado and downpours pages show the reports of the last 90 minutes: the lists' report times
# (@NOW@) are the start's time.
sed -i "s|@NOW@|$(date '+%Y/%m/%d %H:%M:%S')|g" "$DATA"/www3.broadcaster.example/weather/{tornado/list,tornado/occurred,downpours/list}.xml
java stubs/StubServer.java "$DATA" "$PORT" > target/stub-server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER' EXIT
for _ in $(seq 100); do
  (echo > "/dev/tcp/127.0.0.1/$PORT") 2>/dev/null && break
  sleep 0.1
done
bash build/test.sh -q -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dnews.server="127.0.0.1:$PORT" "$@"
