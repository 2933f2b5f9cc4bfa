"""Build step run by Maven at generate-sources (see pom.xml).

1. Unpacks each AAR that maven-dependency-plugin copied into target/aars: its classes.jar and
   libs/*.jar go into target/classes (so they are on the compile and test class paths), its res/
   is rewritten for Debian's aapt v1, and its manifest's <application> children are merged.
2. Links all resources with aapt into target/resources.ap_ and R.java files.
3. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

base, target = sys.argv[1], sys.argv[2]
APP_ID = "com.fenberex.bravotra"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
aar_dir = os.path.join(target, "aars")
res_out = os.path.join(target, "aar-res")
classes = os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


def unpack_classes(aar, z):
    for name in z.namelist():
        if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
            jar = os.path.join(target, "tmp.jar")
            with open(jar, "wb") as f:
                f.write(z.read(name))
            with zipfile.ZipFile(jar) as j:
                for entry in j.namelist():
                    if entry.endswith(".class") or not (entry.endswith("/") or entry.startswith("META-INF/")):
                        j.extract(entry, classes)
            os.remove(jar)


def rewrite_values(text, known):
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # format= on android: attrs inside declare-styleable
    text = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r"<attr \1", text)

    def local(m):
        return m.group(0) if m.group(1) in known else '<attr name="android_%s" format="float"' % m.group(1)
    text = re.sub(r'<attr name="android:(\w+)"', local, text)
    text = re.sub(r'<item name="android:(\w+)">[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    return text


def rewrite_xml(text, known):
    text = text.replace('"@id/', '"@+id/')
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", text)


def merge_children(children):
    """One element per android:name; the meta-data of same-named providers are joined."""
    elements, meta = {}, {}
    for text in children:
        text = re.sub(r'\s+tools:\w+="[^"]*"', "", text)
        for m in re.finditer(r"<(\w+)\b[^>]*?(?:/>|>.*?</\1>)", text, re.S):
            el = m.group(0)
            name = re.search(r'android:name="([^"]+)"', el).group(1)
            meta.setdefault(name, []).extend(re.findall(r"<meta-data[^>]*/>", el))
            elements.setdefault(name, el)
    out = []
    for name, el in elements.items():
        if meta[name]:
            head = re.match(r"<\w+\b[^>]*?>", el, re.S).group(0)
            tag = re.match(r"<(\w+)", el).group(1)
            el = head + "".join(dict.fromkeys(meta[name])) + "</%s>" % tag
        out.append(el)
    return "\n".join(out)


def new_qualifier(folder):
    return any(int(v) >= 30 for v in re.findall(r"-v(\d+)", folder))


def main():
    known = framework_attrs()
    stamp = os.path.join(target, "aar-res", ".done")
    aars = sorted(f for f in os.listdir(aar_dir) if f.endswith(".aar"))
    packages, app_children, res_dirs, macros = [], [], [], {}
    for aar in aars:
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            if not os.path.exists(stamp):
                unpack_classes(aar, z)
            manifest = z.read("AndroidManifest.xml").decode()
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            app = re.search(r"<application[^>]*?>(.*?)</application>", manifest, re.S)
            if app:
                app_children.append(app.group(1).replace("${applicationId}", APP_ID))
            rtxt = z.read("R.txt").decode() if "R.txt" in z.namelist() else ""
            if rtxt.strip():
                packages.append(pkg)
            files = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            if files:
                res_dirs.append(os.path.join(res_out, name))
            if os.path.exists(stamp):
                continue
            for n in files:
                folder = n.split("/")[1]
                if new_qualifier(folder):
                    continue
                data = z.read(n)
                if n.endswith(".xml"):
                    text = data.decode()
                    if folder.startswith("values"):
                        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                            macros[m.group(1)] = m.group(2).strip()
                        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", rewrite_values(text, known))
                    else:
                        text = rewrite_xml(text, known)
                    data = text.encode()
                path = os.path.join(res_out, name, n[4:])
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(data)
    if not os.path.exists(stamp):
        for root, _, fs in os.walk(res_out):
            for f in fs:
                if f.endswith(".xml"):
                    p = os.path.join(root, f)
                    text = open(p, encoding="utf-8").read()
                    if "@macro/" in text:
                        for _ in range(5):
                            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
                        open(p, "w", encoding="utf-8").write(text)
        open(stamp, "w").write("")

    merged = os.path.join(target, "merged")
    os.makedirs(merged, exist_ok=True)
    manifest = open(os.path.join(base, "src/main/AndroidManifest.xml"), encoding="utf-8").read()
    manifest = manifest.replace("</application>", merge_children(app_children) + "\n    </application>")
    open(os.path.join(merged, "AndroidManifest.xml"), "w", encoding="utf-8").write(manifest)

    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(merged, "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "-F", apk, "-S", os.path.join(base, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)


main()
