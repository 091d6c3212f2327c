"""Copies a jar, rewriting the support-library class names that its class files name as string
constants to their AndroidX names (what the Android build's jetifier does for annotation processors)."""
import struct, sys, zipfile

NAMES = {b"android.support.v4.app.Fragment": b"androidx.fragment.app.Fragment"}

def utf8(s):
    return b"\x01" + struct.pack(">H", len(s)) + s

src, dst = sys.argv[1:3]
with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w", zipfile.ZIP_DEFLATED) as zout:
    for item in zin.infolist():
        data = zin.read(item.filename)
        if item.filename.endswith(".class"):
            for old, new in NAMES.items():
                data = data.replace(utf8(old), utf8(new))
        zout.writestr(item, data)
