#!/usr/bin/env bash
# Compiles the given sources with every own class they reach (javac finds them on the source path),
# without the list of build/sources.list, and prints the errors per file: how far a screen is from
# compiling. Run `mvn -q compile` once first (it makes the class path and R).
# Usage: bash build/probe.sh src/main/java/.../FriendProfileActivity.java [more files]
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
out=$(mktemp -d)
javac -nowarn -Xlint:none -Xmaxerrs 100000 -encoding UTF-8 -proc:none -implicit:class \
  -sourcepath "$root/src/main/java:$root/stubs/java:$t/generated-sources/r" \
  -cp "$t/classes:$(cat "$t/test-classpath.txt")" -d "$out" "$@" > "$t/probe.log" 2>&1
rm -rf "$out"
grep -E '^/.*\.java:[0-9]+: error' "$t/probe.log" | sed -E 's#^'"$root"'/##; s#:[0-9]+: error.*##' | sort | uniq -c | sort -rn > "$t/probe-files.txt"
echo "errors: $(grep -cE '\.java:[0-9]+: error' "$t/probe.log") in $(wc -l < "$t/probe-files.txt") files (target/probe.log, target/probe-files.txt)"
