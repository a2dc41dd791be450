#!/usr/bin/env python3
"""The manifest step: merges the libraries' <application> entries (providers, services, receivers,
activities, meta-data) into the app's manifest, as the Android build's manifest merger does, so that
the libraries' start-up providers and component registrars are declared.
Arguments: the app's manifest, the folder of unpacked AARs, the merged manifest to write.
An entry the app declares itself wins; entries of the same kind and name from several libraries are
joined, their meta-data children added once each; ${applicationId} becomes the app's package."""
import glob
import os
import sys
import xml.etree.ElementTree as ET

ANDROID = "http://schemas.android.com/apk/res/android"
TOOLS = "http://schemas.android.com/tools"
NAME = "{%s}name" % ANDROID

app_manifest, aars, out = sys.argv[1:4]
ET.register_namespace("android", ANDROID)
tree = ET.parse(app_manifest)
root = tree.getroot()
package = root.get("package")
application = root.find("application")
declared = {(e.tag, e.get(NAME)): e for e in application}


def clean(element):
    """Drops the merger's tools: attributes and puts the app's package for ${applicationId}."""
    for key in list(element.attrib):
        if key.startswith("{%s}" % TOOLS):
            del element.attrib[key]
        else:
            element.set(key, element.get(key).replace("${applicationId}", package))
    for child in element:
        clean(child)
    return element


for manifest in sorted(glob.glob(os.path.join(aars, "*", "AndroidManifest.xml"))):
    library_application = ET.parse(manifest).getroot().find("application")
    if library_application is None:
        continue
    for entry in library_application:
        if not isinstance(entry.tag, str):
            continue
        entry = clean(entry)
        key = (entry.tag, entry.get(NAME))
        if key not in declared:
            application.append(entry)
            declared[key] = entry
            continue
        names = {child.get(NAME) for child in declared[key]}
        for child in entry:
            if child.get(NAME) not in names:
                declared[key].append(child)

tree.write(out, encoding="utf-8", xml_declaration=True)
