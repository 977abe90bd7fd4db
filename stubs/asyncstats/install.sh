#!/bin/sh
# Installs the storage unit's async statistics program stand-ins at the fixed paths from which
# torrivo.server.rsAsyncStatsTask runs them, and the unit's directory /var/adm/nobody.
set -e
d=$(dirname "$0")
for p in rsAsyncStats rsACExec; do
    if ! cmp -s "$d/$p" "/usr/lpp/searas/bin/$p"; then
        mkdir -p /usr/lpp/searas/bin
        cp "$d/$p" "/usr/lpp/searas/bin/$p.$$"
        chmod 755 "/usr/lpp/searas/bin/$p.$$"
        mv -f "/usr/lpp/searas/bin/$p.$$" "/usr/lpp/searas/bin/$p"
    fi
done
mkdir -p /var/adm/nobody
