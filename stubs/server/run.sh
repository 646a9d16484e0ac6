#!/usr/bin/env bash
# Stand-in for the app's backend: builds and runs the local server (stubs/server/src, seed data in stubs/server/data).
#   run.sh start   compile into target/server, write target/certs/hosts (build/hosts with this machine's name), make
#                  target/certs (server.p12, server.crt, trust.p12) for every name in it, start on 127.0.0.1:443 (https)
#                  and :80 (http) in the background, wait until it answers
#   run.sh stop    stop the server started by "start" (by its pid file)
#   run.sh status  say whether it runs;  run.sh log  follow its log (SMS codes are printed there)
# Ports can be moved with BACKEND_HTTPS_PORT / BACKEND_HTTP_PORT (binding 443/80 needs root), the address with BACKEND_ADDR
# (another loopback address, for a second tree's backend beside this one).
set -euo pipefail
root=$(cd "$(dirname "$0")/../.." && pwd)
srv=$root/stubs/server
out=$root/target/server
certs=$root/target/certs
hosts=$certs/hosts
pidf=$out/server.pid
log=$out/server.log
pw=changeit
https_port=${BACKEND_HTTPS_PORT:-443}
http_port=${BACKEND_HTTP_PORT:-80}
addr=${BACKEND_ADDR:-127.0.0.1}

running() { [ -f "$pidf" ] && kill -0 "$(cat "$pidf")" 2>/dev/null; }

write_hosts() {
  # The hosts file replaces DNS for the test JVM: this machine's name joins localhost; the backend's names go to addr.
  local me; me=$(hostname)
  mkdir -p "$certs"
  sed -e "s/^127\.0\.0\.1 localhost\$/127.0.0.1 localhost $me/" -e "/ localhost /!s/^127\.0\.0\.1 /$addr /" \
    "$root/build/hosts" >"$hosts.new"
  if cmp -s "$hosts.new" "$hosts"; then rm "$hosts.new"; else mv "$hosts.new" "$hosts"; fi
}

make_certs() {
  # Names: every host in the hosts file (localhost and the machine's name included), plus 127.0.0.1.
  local names san n
  names=$(grep -v '^\s*#' "$hosts" | awk '{for (i = 2; i <= NF; i++) print $i}' | sort -u)
  san="ip:127.0.0.1"
  for n in $names; do san="$san,dns:$n"; done
  rm -f "$certs"/*.p12 "$certs"/*.crt
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=fast-api.vocab.example" -ext "SAN=$san" \
    -storetype PKCS12 -keystore "$certs/server.p12" -storepass $pw -keypass $pw 2>/dev/null
  keytool -exportcert -rfc -alias backend -keystore "$certs/server.p12" -storepass $pw -file "$certs/server.crt" 2>/dev/null
  keytool -importcert -noprompt -alias backend -file "$certs/server.crt" -storetype PKCS12 \
    -keystore "$certs/trust.p12" -storepass $pw 2>/dev/null
}

start() {
  if running; then echo "backend already running (pid $(cat "$pidf"))"; return 0; fi
  write_hosts
  rm -rf "$out/classes"; mkdir -p "$out/classes"
  # $out/lib: the jars the build copies there (zxing, which draws the QR codes the server serves)
  javac -nowarn -encoding UTF-8 -cp "$out/lib/*" -d "$out/classes" $(find "$srv/src" -name '*.java')
  if [ ! -f "$certs/server.p12" ] || [ ! -f "$certs/trust.p12" ] || [ "$hosts" -nt "$certs/server.p12" ]; then make_certs; fi
  nohup java -Dbackend.bind=$addr -Dbackend.https=$https_port -Dbackend.http=$http_port -cp "$out/classes:$out/lib/*" backend.Server \
    "$srv/data" "$certs/server.p12" $pw >"$log" 2>&1 &
  echo $! >"$pidf"
  local i
  for i in $(seq 1 100); do
    if curl -sf -o /dev/null --resolve "fast-api.vocab.example:$https_port:$addr" --cacert "$certs/server.crt" \
        "https://fast-api.vocab.example:$https_port/ping"; then
      echo "backend up (pid $(cat "$pidf")): https $addr:$https_port, http $addr:$http_port, log $log"
      return 0
    fi
    if ! running; then echo "backend failed to start:"; cat "$log"; rm -f "$pidf"; return 1; fi
    sleep 0.1
  done
  echo "backend did not answer in 10 s; log: $log"; return 1
}

stop() {
  if running; then
    kill "$(cat "$pidf")"
    for i in $(seq 1 50); do running || break; sleep 0.1; done
    echo "backend stopped"
  else
    echo "backend not running"
  fi
  rm -f "$pidf"
}

case "${1:-}" in
  start) start ;;
  stop) stop ;;
  restart) stop; start ;;
  status) if running; then echo "running (pid $(cat "$pidf"))"; else echo "not running"; exit 1; fi ;;
  log) tail -f "$log" ;;
  *) echo "usage: $0 start|stop|restart|status|log"; exit 2 ;;
esac
