#!/usr/bin/env python3
"""Build step between dependency unpacking and compiling (called by pom.xml).

1. Unpacks every AAR and puts its classes (classes.jar, libs/*.jar) into target/classes, so
   that they are on the compile and test class paths.
2. Copies each AAR's res/ with the few edits that Debian's aapt (Android 10) needs, then runs
   aapt over the app's res/ and theirs: R.java for the app and every library package, and the
   resource package that Robolectric loads; compiles R into target/classes.
3. Writes com/android/tools/test_config.properties, which points Robolectric at them.
Usage: android.py BUILD_DIR
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"))
AAR_FILES = os.path.join(BUILD, "aar-files")
AARS = os.path.join(BUILD, "aar")
CLASSES = os.path.join(BUILD, "classes")
RES = os.path.join(BUILD, "aar-res")
GEN = os.path.join(BUILD, "generated-sources", "r")
APK = os.path.join(BUILD, "resources.ap_")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
STAGED_RES = os.path.join(BUILD, "app-res")
PACKAGE = "com.server.auditor.ssh.client"


def unpack_classes(aar):
    jars = [os.path.join(aar, "classes.jar")]
    libs = os.path.join(aar, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(CLASSES, [n for n in z.namelist() if not n.startswith("META-INF/versions/")])


def fix_line(line, macros, layout):
    if layout:
        line = line.replace('"@id/', '"@+id/')
    if "android:lStar" in line:
        return None
    line = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', line)
    if "<attr " in line and 'name="android:' in line:
        line = re.sub(r'\s+format="[^"]*"', "", line)
    line = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', line)
    if "<macro " in line:
        return None
    return re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], line)


def copy_res(aar, target):
    src = os.path.join(aar, "res")
    text = {}
    macros = {}
    for folder, _, files in os.walk(src):
        for f in files:
            path = os.path.join(folder, f)
            if f.endswith(".xml"):
                with open(path, encoding="utf-8") as h:
                    text[path] = h.read()
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text[path]):
                    macros[name] = value
    for folder, _, files in os.walk(src):
        version = re.search(r"-v(\d+)$", folder)
        if version and int(version.group(1)) > 29:  # newer than the framework aapt links against
            continue
        out = os.path.join(target, os.path.relpath(folder, src))
        os.makedirs(out, exist_ok=True)
        for f in files:
            path = os.path.join(folder, f)
            if path in text:
                layout = not os.path.basename(folder).startswith("values")
                lines = [fix_line(l, macros, layout) for l in text[path].split("\n")]
                with open(os.path.join(out, f), "w", encoding="utf-8") as h:
                    h.write("\n".join(l for l in lines if l is not None))
            else:
                shutil.copy(path, out)


def stage_app_res():
    """aapt 10 knows no res/navigation: where the app has graphs, its res is staged with them
    moved to res/xml (NavInflater reads any XML resource; R gets a navigation class naming the
    same ids), with ids declared where first named (aapt 10 takes no forward @id references). Returns the res folder to package and the graphs' names."""
    src = os.path.join(APP_RES, "navigation")
    if not os.path.isdir(src):
        return APP_RES, []
    shutil.rmtree(STAGED_RES, ignore_errors=True)
    shutil.copytree(APP_RES, STAGED_RES, ignore=lambda d, files: ["navigation"] if d == APP_RES else [])
    out = os.path.join(STAGED_RES, "xml")
    os.makedirs(out, exist_ok=True)
    names = []
    for f in sorted(os.listdir(src)):
        if f.endswith(".xml"):
            with open(os.path.join(src, f), encoding="utf-8") as h:
                text = h.read().replace('"@navigation/', '"@xml/').replace('"@id/', '"@+id/')
            with open(os.path.join(out, f), "w", encoding="utf-8") as h:
                h.write(text)
            names.append(f[:-len(".xml")])
    for d in os.listdir(STAGED_RES):
        for f in os.listdir(os.path.join(STAGED_RES, d)) if d.startswith("layout") else []:
            path = os.path.join(STAGED_RES, d, f)
            with open(path, encoding="utf-8") as h:
                text = h.read()
            if '"@navigation/' in text:
                with open(path, "w", encoding="utf-8") as h:
                    h.write(text.replace('"@navigation/', '"@xml/'))
    return STAGED_RES, names


def add_navigation_class(names):
    r_java = os.path.join(GEN, *PACKAGE.split("."), "R.java")
    with open(r_java, encoding="utf-8") as h:
        text = h.read()
    xml = re.search(r"public static final class xml \{(.*?)\n    \}", text, re.S).group(1)
    ids = dict(re.findall(r"public static final int (\w+)=(0x[0-9a-f]+);", xml))
    fields = "".join(f"        public static final int {n}={ids[n]};\n" for n in names)
    text = text.replace("public final class R {", "public final class R {\n    public static final class navigation {\n" + fields + "    }", 1)
    with open(r_java, "w", encoding="utf-8") as h:
        h.write(text)


def alias_lstar():
    """aapt 10 links against API 29, which has no android:lStar (API 31), so the libraries' colour
    lists keep only their own lStar attribute; androidx.core reads ColorStateListItem_android_lStar
    on API 31 and later. Each R that has ColorStateListItem_lStar gets that field as its alias."""
    for folder, _, files in os.walk(GEN):
        for f in files:
            path = os.path.join(folder, f)
            with open(path, encoding="utf-8") as h:
                text = h.read()
            m = re.search(r"public static final int ColorStateListItem_lStar\s*=\s*(\d+);", text)
            if m and "ColorStateListItem_android_lStar" not in text:
                with open(path, "w", encoding="utf-8") as h:
                    h.write(text.replace(m.group(0), m.group(0) + "\n        public static final int "
                                         f"ColorStateListItem_android_lStar = {m.group(1)};", 1))


def package_of(aar):
    with open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8") as h:
        return re.search(r'package="([^"]+)"', h.read()).group(1)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    shutil.rmtree(RES, ignore_errors=True)
    res_dirs, packages = [], []
    for file in sorted(os.listdir(AAR_FILES)):
        name = file[:-len(".aar")]
        aar = os.path.join(AARS, name)
        marker = os.path.join(aar, ".unpacked")
        if not os.path.exists(marker):
            with zipfile.ZipFile(os.path.join(AAR_FILES, file)) as z:
                z.extractall(aar)
            unpack_classes(aar)
            open(marker, "w").close()
        if os.path.isfile(os.path.join(aar, "AndroidManifest.xml")):
            package = package_of(aar)
            if package != PACKAGE and package not in packages:
                packages.append(package)
        if os.path.isdir(os.path.join(aar, "res")) and os.listdir(os.path.join(aar, "res")):
            copy_res(aar, os.path.join(RES, name))
            res_dirs.append(os.path.join(RES, name))
    inputs = hashlib.sha1()
    for top in [MANIFEST, APP_RES, ASSETS] + [os.path.join(AAR_FILES, f) for f in sorted(os.listdir(AAR_FILES))]:
        for folder, _, files in ([(os.path.dirname(top), [], [os.path.basename(top)])]
                                 if os.path.isfile(top) else sorted(os.walk(top))):
            for f in sorted(files):
                inputs.update(os.path.join(folder, f).encode())
                inputs.update(str(os.path.getmtime(os.path.join(folder, f))).encode())
    stamp = os.path.join(BUILD, "resources.sha1")
    if os.path.isfile(APK) and os.path.isfile(stamp) and open(stamp).read() == inputs.hexdigest():
        return
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    app_res, navigation = stage_app_res()
    command = ["aapt", "package", "-f", "-m", "-M", MANIFEST, "-S", app_res]
    for d in res_dirs:
        command += ["-S", d]
    command += ["--auto-add-overlay", "-I", FRAMEWORK, "-J", GEN, "-F", APK,
                "--extra-packages", ":".join(packages)]
    if os.path.isdir(ASSETS):
        command += ["-A", ASSETS]
    subprocess.run(command, check=True)
    if navigation:
        add_navigation_class(navigation)
    alias_lstar()
    # R holds only constants: compiled here, once for each change of the resources.
    sources = [os.path.join(d, f) for d, _, files in os.walk(GEN) for f in files]
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", CLASSES] + sources, check=True)
    with open(stamp, "w") as h:
        h.write(inputs.hexdigest())
    config = os.path.join(BUILD, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as h:
        h.write(f"android_merged_manifest={MANIFEST}\n"
                f"android_merged_assets={ASSETS}\n"
                f"android_resource_apk={APK}\n"
                f"android_custom_package={PACKAGE}\n")


if __name__ == "__main__":
    main()
