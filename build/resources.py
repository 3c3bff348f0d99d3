#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aars, runs Debian's aapt (v1) over the app's and
the libraries' resources, and writes the R classes and the resource package that Robolectric
loads. Run from the project's root by the build (generate-sources)."""
import glob, os, re, shutil, subprocess, zipfile

TARGET = "target"
APP = "sdfg.fggh.vhg"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GEN = os.path.join(TARGET, "generated-sources", "r")
CLASSES = os.path.join(TARGET, "classes")


def unpack(aar, into, classes=CLASSES):
    with zipfile.ZipFile(aar) as z:
        z.extractall(into)
    jars = [os.path.join(into, "classes.jar")] + glob.glob(os.path.join(into, "libs", "*.jar"))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if not name.startswith("META-INF/") and not name.endswith("/"):
                        z.extract(name, classes)


def patch_res(res):
    """What aapt v1 needs changed in resources made for aapt2."""
    referenced = set()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        new = re.sub(r"<attr [^>]*name=\"android:[^>]*>",
                     lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), new)
        if os.path.basename(os.path.dirname(path)).startswith("layout"):
            referenced.update(re.findall(r"\"@id/([A-Za-z0-9_]+)\"", new))
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
    if referenced:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "aapt_v1_ids.xml"), "w", encoding="utf-8") as f:
            f.write("<resources>\n%s</resources>\n" % "".join(
                '<item type="id" name="%s"/>\n' % i for i in sorted(referenced)))


def symbols(path):
    """R.txt lines as {(type, name): (java type, value)}."""
    out = {}
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def write_r(package, keys, app_symbols):
    by_type = {}
    for (kind, name) in sorted(keys):
        if (kind, name) in app_symbols:
            by_type.setdefault(kind, []).append((name,) + app_symbols[(kind, name)])
    out = ["package %s;\n\npublic final class R {\n" % package]
    for kind, rows in sorted(by_type.items()):
        out.append("  public static final class %s {\n" % kind)
        for name, java_type, value in rows:
            out.append("    public static final %s %s = %s;\n" % (java_type, name, value))
        out.append("  }\n")
    out.append("}\n")
    folder = os.path.join(GEN, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write("".join(out))


def main():
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    os.makedirs(CLASSES, exist_ok=True)
    libraries = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        into = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
        shutil.rmtree(into, ignore_errors=True)
        unpack(aar, into)
        with open(os.path.join(into, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r"package=\"([^\"]+)\"", f.read()).group(1)
        if os.path.isdir(os.path.join(into, "res")):
            patch_res(os.path.join(into, "res"))
        libraries.append((package, into))

    for aar in glob.glob(os.path.join(TARGET, "test-aars", "*.aar")):
        unpack(aar, os.path.join(TARGET, "aar", os.path.basename(aar)[:-4]), os.path.join(TARGET, "test-classes"))

    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-S", "src/main/res"]
    for _, into in libraries:
        if os.path.isdir(os.path.join(into, "res")):
            command += ["-S", os.path.join(into, "res")]
    command += ["-A", "src/main/assets", "-J", GEN, "--output-text-symbols", TARGET,
                "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(command, check=True)

    app_symbols = symbols(os.path.join(TARGET, "R.txt"))
    keys_by_package = {}
    for package, into in libraries:
        r_txt = os.path.join(into, "R.txt")
        if package != APP and os.path.exists(r_txt):
            keys_by_package.setdefault(package, set()).update(symbols(r_txt).keys())
    for package, keys in keys_by_package.items():
        write_r(package, keys, app_symbols)

    tools = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    root = os.path.abspath(".")
    with open(os.path.join(tools, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s/src/main/AndroidManifest.xml\n" % root)
        f.write("android_resource_apk=%s/%s/resources.ap_\n" % (root, TARGET))
        f.write("android_custom_package=%s\n" % APP)


if __name__ == "__main__":
    main()
