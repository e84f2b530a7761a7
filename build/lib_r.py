"""Writes R.java for each library package from the library's own R.txt, with the values that aapt gave
the linked app (as Android's own build does for AARs).
Usage: lib_r.py <app R.txt> <out dir> <package:R.txt>..."""
import os
import sys


def read(path):
    entries = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            kind, typ, name, value = parts
            entries[(typ, name)] = (kind, value.strip())
    return entries


final = read(sys.argv[1])
out = sys.argv[2]
packages = {}
for arg in sys.argv[3:]:
    pkg, path = arg.split(':', 1)
    packages.setdefault(pkg, set()).update(read(path).keys())

for pkg, names in packages.items():
    if pkg == 'com.fenlazo.dralevio':
        continue
    types = {}
    for typ, name in names:
        if (typ, name) in final:
            types.setdefault(typ, []).append(name)
        elif typ == 'styleable' and '_android_' in name and (typ, name.replace('_android_', '_')) in final:
            # an android: attribute that the framework aapt links against lacks: read the library's own
            final[(typ, name)] = final[(typ, name.replace('_android_', '_'))]
            types.setdefault(typ, []).append(name)
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ in sorted(types):
            f.write('  public static final class %s {\n' % typ)
            for name in sorted(types[typ]):
                kind, value = final[(typ, name)]
                if kind == 'int[]':
                    f.write('    public static final int[] %s = %s;\n' % (name, value))
                else:
                    f.write('    public static final int %s = %s;\n' % (name, value))
            f.write('  }\n')
        f.write('}\n')
