#!/usr/bin/env bash
# Starts the replacement server of stubs/server on a local port, then launches HomeUI on
# Robolectric pointed at it (ebms.url) and prints what the first screen shows.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${1:-8090}
mkdir -p target/server
(cd target/server && exec java ../../stubs/server/EbmsServer.java "$port") &
server=$!
trap 'kill $server' EXIT
sleep 3
mvn -q test -Dtest='HomeUITest#firstLaunchShowsLogin' -Debms.url="http://127.0.0.1:$port/ebms/" -Dsurefire.failIfNoSpecifiedTests=false
