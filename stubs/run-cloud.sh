#!/usr/bin/env bash
# Starts, stops or checks the cloud stand-in (stubs/cloud/cloud_stub.py), which answers for the
# cloud hosts of stubs/cloud/hosts.txt over https on this machine.
#
#   stubs/run-cloud.sh [start] [N]  makes the run files (once), starts N stand-ins (default 1) in the
#                                background, waits until each answers, writes their pids; running ones are kept
#   stubs/run-cloud.sh stop      stops those whose pids were written
#   stubs/run-cloud.sh status    exit 0 when the first answers
# Stand-in K (1..N) listens on 127.0.0.K with a store of its own, so that N test processes side by side
# (surefire's forkCount, each taking the hosts file of its fork number) don't see each other's changes.
#
# Run files, in stubs/cloud/run/ (or $CLOUD_STUB_RUN_DIR), made at run time and not committed:
#   cert.pem, key.pem     self-signed certificate for every host of hosts.txt, and its key
#   truststore.p12        the JDK's trusted certificates plus cert.pem (password changeit),
#                         for -Djavax.net.ssl.trustStore
#   K/hosts               /etc/hosts plus each host of hosts.txt at 127.0.0.K, for -Djdk.net.hosts.file
#   K/cloud.pid, K/cloud.log  stand-in K's pid and its request log
# Seed: stubs/cloud/home.json (or $CLOUD_STUB_SEED). Port: 443 (or $CLOUD_STUB_PORT), as the
# https URLs of the app imply; binding 443 needs root. Addresses: 127.0.0.K, or $CLOUD_STUB_NET.K (another
# loopback prefix such as 127.0.5) for a second checkout whose tests run beside the first's.
set -euo pipefail

HERE="$(cd "$(dirname "$0")" && pwd)"
CLOUD="$HERE/cloud"
RUN="${CLOUD_STUB_RUN_DIR:-$CLOUD/run}"
SEED="${CLOUD_STUB_SEED:-$CLOUD/home.json}"
PORT="${CLOUD_STUB_PORT:-443}"
NET="${CLOUD_STUB_NET:-127.0.0}"
COPIES="${2:-1}"
HOSTS=($(grep -v '^\s*#' "$CLOUD/hosts.txt" | grep -v '^\s*$'))
FIRST="${HOSTS[0]}"

answers() {
  python3 "$CLOUD/cloud_stub.py" --ping "$FIRST" --cafile "$RUN/cert.pem" --port "$PORT" --bind "$NET.$1"
}

running() {
  [ -f "$RUN/$1/cloud.pid" ] && kill -0 "$(cat "$RUN/$1/cloud.pid")" 2>/dev/null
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
  local k
  for k in $(seq 1 "$COPIES"); do
    mkdir -p "$RUN/$k"
    {
      cat /etc/hosts 2>/dev/null || true
      grep -qw "$(hostname)" /etc/hosts 2>/dev/null || echo "127.0.0.1 $(hostname)"
      printf "$NET.$k %s\n" "${HOSTS[@]}"
    } > "$RUN/$k/hosts"
  done
}

start_one() {
  local k="$1"
  if running "$k" && answers "$k"; then
    echo "cloud stand-in $k already running (pid $(cat "$RUN/$k/cloud.pid")) on https://$FIRST:$PORT at $NET.$k"
    return 0
  fi
  nohup python3 "$CLOUD/cloud_stub.py" --seed "$SEED" --cert "$RUN/cert.pem" --key "$RUN/key.pem" \
    --port "$PORT" --bind "$NET.$k" >>"$RUN/$k/cloud.log" 2>&1 </dev/null &
  echo $! > "$RUN/$k/cloud.pid"
  for _ in $(seq 1 50); do
    if answers "$k"; then
      echo "cloud stand-in $k running (pid $(cat "$RUN/$k/cloud.pid")) on https://$FIRST:$PORT at $NET.$k"
      return 0
    fi
    running "$k" || break
    sleep 0.2
  done
  echo "cloud stand-in $k did not start; see $RUN/$k/cloud.log" >&2
  tail -n 20 "$RUN/$k/cloud.log" >&2 || true
  return 1
}

start() {
  make_run_files
  local k
  for k in $(seq 1 "$COPIES"); do
    start_one "$k" || return 1
  done
}

stop() {
  local pidfile k
  for pidfile in "$RUN"/*/cloud.pid; do
    [ -f "$pidfile" ] || continue
    k="$(basename "$(dirname "$pidfile")")"
    if running "$k"; then
      kill "$(cat "$pidfile")"
      echo "cloud stand-in $k stopped (pid $(cat "$pidfile"))"
    fi
    rm -f "$pidfile"
  done
}

case "${1:-start}" in
  start) start ;;
  stop) stop ;;
  status) running 1 && answers 1 ;;
  *) echo "usage: $0 [start [N]|stop|status]" >&2; exit 2 ;;
esac
