#!/usr/bin/env python3
"""Puts back into the generated R classes the framework attributes that fix-res.py strips because
Debian's aapt (API 29) does not know them, so that the libraries' code finds its styleable indices
(e.g. androidx.core reads R.styleable.ColorStateListItem_android_lStar). The attribute keeps its
framework id, which the runtime (API 35) resolves. Arguments: the folder of generated R sources,
the folder of unpacked AARs."""
import os, re, sys

FRAMEWORK_IDS = {"lStar": 0x01010647}


def wanted(aars):
    pairs = set()
    for d in os.listdir(aars):
        r_txt = os.path.join(aars, d, "R.txt")
        if os.path.isfile(r_txt):
            for line in open(r_txt, encoding="utf-8"):
                m = re.match(r"int styleable (\w+)_android_(\w+) ", line)
                if m and m.group(2) in FRAMEWORK_IDS:
                    pairs.add((m.group(1), m.group(2)))
    return pairs


def patch(text, styleable, attr):
    if re.search(r"int %s_android_%s\s*=" % (styleable, attr), text):
        return text
    array = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % styleable, text)
    if not array:
        return text
    ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", array.group(2))]
    new_id = FRAMEWORK_IDS[attr]
    at = sum(1 for v in ids if v < new_id)
    ids.insert(at, new_id)
    body = "\n            " + ", ".join("0x%08x" % v for v in ids) + "\n        "
    text = text[:array.start(2)] + body + text[array.end(2):]
    index = re.compile(r"(public static final int %s_\w+ = )(\d+);" % styleable)
    text = index.sub(lambda m: m.group(1) + str(int(m.group(2)) + (1 if int(m.group(2)) >= at else 0)) + ";", text)
    field = "        public static final int %s_android_%s = %d;\n" % (styleable, attr, at)
    end = text.find("\n", text.find(body, array.start()) + len(body)) + 1
    return text[:end] + field + text[end:]


def main(r_root, aars):
    pairs = wanted(aars)
    for folder, _, files in os.walk(r_root):
        for f in files:
            if f == "R.java":
                path = os.path.join(folder, f)
                text = open(path, encoding="utf-8").read()
                new = text
                for styleable, attr in sorted(pairs):
                    new = patch(new, styleable, attr)
                if new != text:
                    open(path, "w", encoding="utf-8").write(new)


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
