#!/usr/bin/env bash
# Starts the backend replacement and the app in its host (Robolectric), following the screens it opens.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false "$@"
ls target/screens
