#!/usr/bin/env bash
# Regenerates the locked dependency lists and writes them into pom.xml between the LOCK markers.
set -euo pipefail
cd "$(dirname "$0")"
export JVM_ONLY_GROUPS=io.github.alexzhirkevich   # their -android artifacts are not served here
python3 lockdeps.py $(cat roots-main.txt) > main.lock
python3 lockdeps.py --scope test --minus main.lock $(cat roots-main.txt roots-test.txt) > test.lock
python3 - <<'PY'
import re
s = open("../pom.xml").read()
for k in ("main", "test"):
    lines = "".join("    " + l for l in open(k + ".lock"))
    s = re.sub(r"(    <!-- LOCK:%s -->\n).*?(    <!-- /LOCK:%s -->\n)" % (k, k), lambda m: m.group(1) + lines + m.group(2), s, flags=re.S)
open("../pom.xml", "w").write(s)
PY
