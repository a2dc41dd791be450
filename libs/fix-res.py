#!/usr/bin/env python3
"""Rewrites the unpacked libraries' resources (never the app's) into a form that Debian's aapt
(version 10, framework attributes up to API 29) accepts. Argument: the folder of unpacked AARs."""
import os, re, shutil, sys

QUAL_V = re.compile(r"-v(\d+)(?:-|$)")
MACRO_DEF = re.compile(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", re.S)
ID_TAG = re.compile(r"<id\s+name=")
ATTR_FMT = re.compile(r"(<attr\b[^>]*?)\s+format=\"[^\"]*\"([^>]*?\bname=\"android:[^\"]+\")")
ATTR_FMT2 = re.compile(r"(<attr\b[^>]*?\bname=\"android:[^\"]+\"[^>]*?)\s+format=\"[^\"]*\"")
DIMEN = re.compile(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*([^<]*?)\s*</dimen>")
UNIT = re.compile(r"^-?[0-9.]+(dp|dip|sp|px|pt|in|mm)$")
MISSING_ATTRS = ("lStar",)


def dimen(m):
    name, value = m.group(1), m.group(2)
    if value.endswith("%") or value.endswith("%p"):
        return f'<item type="dimen" format="fraction" name="{name}">{value}</item>'
    if re.fullmatch(r"-?[0-9.]+", value):
        return f'<item type="dimen" format="float" name="{name}">{value}</item>'
    return m.group(0)


def main(root):
    res_dirs = [os.path.join(root, d, "res") for d in sorted(os.listdir(root))]
    res_dirs = [r for r in res_dirs if os.path.isdir(r)]
    macros = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            m = QUAL_V.search(folder)
            if m and int(m.group(1)) >= 31:
                shutil.rmtree(os.path.join(res, folder))
    for res in res_dirs:
        for folder in os.listdir(res):
            if folder.startswith("values"):
                for f in os.listdir(os.path.join(res, folder)):
                    text = open(os.path.join(res, folder, f), encoding="utf-8").read()
                    for name, value in MACRO_DEF.findall(text):
                        macros[name] = value.strip()
    for res in res_dirs:
        for folder in os.listdir(res):
            for f in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, f)
                if not f.endswith(".xml"):
                    continue
                text = open(path, encoding="utf-8").read()
                new = text
                new = MACRO_DEF.sub("", new)
                new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
                if folder.startswith("values"):
                    new = ID_TAG.sub('<item type="id" name=', new)
                    new = ATTR_FMT.sub(r"\1\2", new)
                    new = ATTR_FMT2.sub(r"\1", new)
                    new = DIMEN.sub(dimen, new)
                    for a in MISSING_ATTRS:
                        new = re.sub(r"\s*<item\s+name=\"android:%s\"[^>]*>[^<]*</item>" % a, "", new)
                        new = re.sub(r"\s*<attr\s+name=\"android:%s\"\s*/>" % a, "", new)
                if folder.startswith("layout"):
                    new = new.replace('"@id/', '"@+id/')
                for a in MISSING_ATTRS:
                    new = re.sub(r"\s+android:%s=\"[^\"]*\"" % a, "", new)
                if new != text:
                    open(path, "w", encoding="utf-8").write(new)


main(sys.argv[1])
