#!/bin/sh
# Builds each stand-in native library of the storage unit: stubs/native/<name>.c -> <out>/lib<name>.so
# (run by the Maven build at compile time; <out> is target/native).
set -e
out="$1"
mkdir -p "$out"
jh="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}"
for c in "$(dirname "$0")"/*.c; do
    [ -e "$c" ] || continue
    name=$(basename "$c" .c)
    gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o "$out/lib$name.so" "$c"
done
