#!/usr/bin/env python3
"""generate-sources step of pom.xml.

1. Unzips each AAR that Maven copied to target/aar/{main,test} once, and puts its classes.jar and libs/*.jar
   into target/classes (test-only AARs into target/test-classes): Maven puts no AAR on a class path.
2. Runs aapt over src/main/res and every AAR's res: target/resources.ap_ and com.netflix.nfgsdk.R, plus one
   R class per library package with the final ids (library code reads its own R).
3. Mirrors src/main/java into target/src-main less the files in build/excluded.txt (the one list of files
   that do not compile yet); the compilers read the mirror, the files themselves stay where they are.
4. Writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.netflix.nfgsdk"


def unzip_aars():
    main = set(os.listdir(os.path.join(T, "aar/main"))) if os.path.isdir(os.path.join(T, "aar/main")) else set()
    test = set(os.listdir(os.path.join(T, "aar/test"))) if os.path.isdir(os.path.join(T, "aar/test")) else set()
    libs, kept = [], set()
    for name in sorted(main | test):
        kind = "main" if name in main else "test"
        src = os.path.join(T, "aar", kind, name)
        out = os.path.join(T, "aar-x", name[:-4])
        classes = os.path.join(T, "classes" if kind == "main" else "test-classes")
        stamp = os.path.join(out, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(src) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")] + [os.path.join(out, "libs", j) for j in
                                                         sorted(os.listdir(os.path.join(out, "libs")))
                                                         if j.endswith(".jar")] if os.path.isdir(
                os.path.join(out, "libs")) else [os.path.join(out, "classes.jar")]
            names = []
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.endswith("/") or (n.startswith("META-INF/") and not n.endswith(".kotlin_module")):
                                continue
                            z.extract(n, classes)
                            names.append(n)
            fix_res(os.path.join(out, "res"))
            open(stamp, "w").write("\n".join(names))
        if kind == "main":
            kept.update(open(stamp).read().split("\n"))
        if kind == "main":
            libs.append(out)
    # the project's own classes from an earlier build go, so that a file left out cannot be seen
    classes = os.path.join(T, "classes")
    for d, _, files in os.walk(classes):
        for f in files:
            if os.path.relpath(os.path.join(d, f), classes) not in kept:
                os.remove(os.path.join(d, f))
    return libs


def framework_attrs():
    cache = os.path.join(T, "framework-attrs.txt")
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"android:(\w+/\w+)", dump)))
        open(cache, "w").write("\n".join(names))
    return set(open(cache).read().split())


def newer(d):
    m = re.search(r"-v(\d+)$", d)
    return m and int(m.group(1)) > 29


def fix_res(res):
    """aapt v1 rejects <id name=".."/>, <macro> and android: attributes newer than the framework it builds
    against; it also rejects a format on an android: attribute inside a declare-styleable."""
    if not os.path.isdir(res):
        return
    framework = framework_attrs()
    known = {n[5:] for n in framework if n.startswith("attr/")}
    for d in os.listdir(res):
        if newer(d):
            shutil.rmtree(os.path.join(res, d))
    paths = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    texts = {p: open(p, encoding="utf-8").read() for p in paths}
    macros = {}
    for t in texts.values():
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t))
    for _ in range(5):
        macros = {k: re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), v) for k, v in macros.items()}
    defined = set()
    for t in texts.values():
        defined.update(re.findall(r'<attr (?:format="[^"]*" )?name="(\w+)"(?: format="[^"]*")?\s*/?>', t))
    for p, s in texts.items():
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', s)
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
        t = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), "@null"), t)

        def styleable(m):
            name = m.group(1)
            if name in known:
                return f'<attr name="android:{name}"/>'
            return f'<attr name="{name}"/>' if name in defined else \
                f'<attr name="{name}" format="reference|color|float|dimension|integer|string|boolean"/>'
        t = re.sub(r'<attr (?:format="[^"]*" )?name="android:(\w+)"(?: format="[^"]*")?\s*/>', styleable, t)

        def attr(m):
            return m.group(0) if m.group(1) in known else ""
        t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", t)
        t = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>', attr, t)
        t = re.sub(r'<item name="android:(\w+)"[^>]*/>', attr, t)
        t = re.sub(r'\?android:attr/(\w+)', lambda m: m.group(0) if m.group(1) in known else "@null", t)
        t = re.sub(r'@android:(\w+/\w+)', lambda m: m.group(0) if m.group(1) in framework else "@null", t)
        t = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
        if "/layout" in p:
            t = t.replace('"@id/', '"@+id/')
        if t != s:
            open(p, "w", encoding="utf-8").write(t)


def lib_package(lib):
    m = re.search(r'package="([^"]+)"', open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read())
    return m.group(1)


def run_aapt(libs):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    args = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"),
            "-I", FRAMEWORK, "-S", os.path.join(BASE, "src/main/res")]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            args += ["-S", os.path.join(lib, "res")]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        args += ["-A", assets]
    args += ["-J", gen, "--output-text-symbols", T, "-F", os.path.join(T, "resources.ap_")]
    r = subprocess.run(args, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit("aapt failed:\n" + r.stderr[-20000:])
    # one R per library package, from the library's R.txt with the final ids
    final = {}
    for line in open(os.path.join(T, "R.txt")):
        typ, kind, name, value = line.rstrip("\n").split(" ", 3)
        final[(kind, name)] = (typ, value)
    for lib in libs:
        rtxt = os.path.join(lib, "R.txt")
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        pkg = lib_package(lib)
        if pkg == PACKAGE:
            continue
        kinds = {}
        for line in open(rtxt):
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) < 4:
                continue
            typ, kind, name, _ = parts
            # fix_res gave a too-new android: attribute of a styleable a local attr: its index stands for it
            local = (kind, name.replace("_android_", "_", 1))
            if (kind, name) not in final and kind == "styleable" and local in final:
                kinds.setdefault(kind, []).append((typ, name, final[local][1]))
            if (kind, name) not in final:
                continue
            kinds.setdefault(kind, []).append((typ, name, final[(kind, name)][1]))
        out = os.path.join(gen, *pkg.split("."))
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, "R.java"), "w") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n")
            for kind, rows in sorted(kinds.items()):
                f.write(f"  public static final class {kind} {{\n")
                for typ, name, value in rows:
                    jt = "int[]" if typ == "int[]" else "int"
                    f.write(f"    public static {jt} {name} = {value};\n")
                f.write("  }\n")
            f.write("}\n")


def excluded():
    out = set()
    for line in open(os.path.join(BASE, "build/excluded.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            out.add(line.split("\t")[0].strip())
    return out


def mirror():
    skip = excluded()
    dst = os.path.join(T, "src-main")
    shutil.rmtree(dst, ignore_errors=True)
    root = os.path.join(BASE, "src/main/java")
    for d, _, files in os.walk(root):
        for f in files:
            p = os.path.join(d, f)
            rel = os.path.relpath(p, BASE)
            if rel in skip or not f.endswith((".kt", ".java")):
                continue
            q = os.path.join(dst, os.path.relpath(p, root))
            os.makedirs(os.path.dirname(q), exist_ok=True)
            os.symlink(p, q)


def test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={BASE}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={T}/resources.ap_\nandroid_custom_package={PACKAGE}\n")


if __name__ == "__main__":
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    run_aapt(unzip_aars())
    mirror()
    test_config()
