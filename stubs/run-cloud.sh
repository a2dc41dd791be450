#!/usr/bin/env bash
# Starts, stops or checks the cloud stand-in (stubs/cloud/cloud_stub.py), which answers for the
# cloud hosts of stubs/cloud/hosts.txt over https on this machine.
#
#   stubs/run-cloud.sh [start]   makes the run files (once), starts the stand-in in the background,
#                                waits until it answers, writes its pid; a running one is kept
#   stubs/run-cloud.sh stop      stops the one whose pid was written
#   stubs/run-cloud.sh status    exit 0 when it answers
#
# Run files, in stubs/cloud/run/ (or $CLOUD_STUB_RUN_DIR), made at run time and not committed:
#   cert.pem, key.pem     self-signed certificate for every host of hosts.txt, and its key
#   truststore.p12        the JDK's trusted certificates plus cert.pem (password changeit),
#                         for -Djavax.net.ssl.trustStore
#   hosts                 /etc/hosts plus each host of hosts.txt at 127.0.0.1, for -Djdk.net.hosts.file
#   cloud.pid, cloud.log  the stand-in's pid and its request log
# Seed: stubs/cloud/home.json (or $CLOUD_STUB_SEED). Port: 443 (or $CLOUD_STUB_PORT), as the
# https URLs of the app imply; binding 443 needs root.
set -euo pipefail

HERE="$(cd "$(dirname "$0")" && pwd)"
CLOUD="$HERE/cloud"
RUN="${CLOUD_STUB_RUN_DIR:-$CLOUD/run}"
SEED="${CLOUD_STUB_SEED:-$CLOUD/home.json}"
PORT="${CLOUD_STUB_PORT:-443}"
PIDFILE="$RUN/cloud.pid"
HOSTS=($(grep -v '^\s*#' "$CLOUD/hosts.txt" | grep -v '^\s*$'))
FIRST="${HOSTS[0]}"

answers() {
  python3 "$CLOUD/cloud_stub.py" --ping "$FIRST" --cafile "$RUN/cert.pem" --port "$PORT"
}

running() {
  [ -f "$PIDFILE" ] && kill -0 "$(cat "$PIDFILE")" 2>/dev/null
}

make_run_files() {
  mkdir -p "$RUN"
  if [ ! -f "$RUN/cert.pem" ] || [ ! -f "$RUN/key.pem" ] || [ "$CLOUD/hosts.txt" -nt "$RUN/cert.pem" ]; then
    local san
    san="$(printf 'DNS:%s,' "${HOSTS[@]}")"
    openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -sha256 \
      -keyout "$RUN/key.pem" -out "$RUN/cert.pem" -subj "/CN=$FIRST" \
      -addext "subjectAltName=${san%,}" -addext "basicConstraints=critical,CA:FALSE" \
      -addext "extendedKeyUsage=serverAuth" 2>/dev/null
    chmod 600 "$RUN/key.pem"
    rm -f "$RUN/truststore.p12"
  fi
  if [ ! -f "$RUN/truststore.p12" ]; then
    local java_home cacerts
    java_home="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")}"
    cacerts="$java_home/lib/security/cacerts"
    if [ -f "$cacerts" ]; then
      keytool -importkeystore -noprompt -srckeystore "$cacerts" -srcstorepass changeit \
        -destkeystore "$RUN/truststore.p12" -deststoretype PKCS12 -deststorepass changeit >/dev/null 2>&1
    fi
    keytool -importcert -noprompt -alias cloud-stand-in -file "$RUN/cert.pem" \
      -keystore "$RUN/truststore.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
  fi
  {
    cat /etc/hosts 2>/dev/null || true
    grep -qw "$(hostname)" /etc/hosts 2>/dev/null || echo "127.0.0.1 $(hostname)"
    printf '127.0.0.1 %s\n' "${HOSTS[@]}"
  } > "$RUN/hosts"
}

start() {
  make_run_files
  if running && answers; then
    echo "cloud stand-in already running (pid $(cat "$PIDFILE")) on https://$FIRST:$PORT"
    return 0
  fi
  nohup python3 "$CLOUD/cloud_stub.py" --seed "$SEED" --cert "$RUN/cert.pem" --key "$RUN/key.pem" \
    --port "$PORT" >>"$RUN/cloud.log" 2>&1 </dev/null &
  echo $! > "$PIDFILE"
  for _ in $(seq 1 50); do
    if answers; then
      echo "cloud stand-in running (pid $(cat "$PIDFILE")) on https://$FIRST:$PORT"
      return 0
    fi
    running || break
    sleep 0.2
  done
  echo "cloud stand-in did not start; see $RUN/cloud.log" >&2
  tail -n 20 "$RUN/cloud.log" >&2 || true
  return 1
}

stop() {
  if running; then
    kill "$(cat "$PIDFILE")"
    echo "cloud stand-in stopped (pid $(cat "$PIDFILE"))"
  fi
  rm -f "$PIDFILE"
}

case "${1:-start}" in
  start) start ;;
  stop) stop ;;
  status) running && answers ;;
  *) echo "usage: $0 [start|stop|status]" >&2; exit 2 ;;
esac
