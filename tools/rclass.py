"""Writes an R class for each unpacked AAR: its own R.txt symbols, with the values aapt gave
them in the app's R.txt. Usage: rclass.py APP_R_TXT AAR_DIR OUT_DIR"""
import os
import re
import sys

app_r, aar_root, out_root = sys.argv[1:4]
values = {}
for line in open(app_r):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    values[(rtype, name)] = (kind, value)

packages = {}
for name in sorted(os.listdir(aar_root)):
    r_txt = os.path.join(aar_root, name, "R.txt")
    manifest = os.path.join(aar_root, name, "AndroidManifest.xml")
    if not os.path.isfile(r_txt) or not os.path.isfile(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    types = packages.setdefault(package, {})
    for line in open(r_txt):
        parts = line.split(" ", 3)
        if len(parts) < 3 or (parts[1], parts[2]) not in values:
            continue
        kind, value = values[(parts[1], parts[2])]
        types.setdefault(parts[1], {})[parts[2]] = (kind, value)

for package, types in packages.items():
    folder = os.path.join(out_root, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as out:
        out.write("package %s;\n\npublic final class R {\n" % package)
        for rtype, fields in sorted(types.items()):
            out.write("    public static final class %s {\n" % rtype)
            for field, (kind, value) in sorted(fields.items()):
                out.write("        public static %s %s = %s;\n" % (kind, field, value.strip()))
            out.write("    }\n")
        out.write("}\n")
