#!/usr/bin/env python3
"""Flattens the dependency graph of build/roots.txt into build/deps.txt (group:artifact:version:type).

AndroidX POMs pin exact ranges and name AAR-only artifacts without a type, so Maven cannot resolve them
itself. This walks the POMs (fetched by Maven into ~/.m2), keeps the highest version of each artifact and
writes one flat list; pom.xml is then regenerated from it by build/gen-pom.py.
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser("~/.m2/repository")
HERE = os.path.dirname(os.path.abspath(__file__))
SKIP_GROUPS = ("com.android.support", "android.arch.")  # backtrace pulls the pre-AndroidX support libs
# KMP root artifacts whose -jvm/-android variant is listed instead
ROOTS = {("com.squareup.okio", "okio"), ("androidx.collection", "collection"), ("androidx.annotation", "annotation")}
SKIP = {("org.jetbrains.kotlin", "kotlin-stdlib-jdk7"), ("org.jetbrains.kotlin", "kotlin-stdlib-jdk8"),
        ("org.jetbrains.kotlin", "kotlin-stdlib-common"), ("com.google.guava", "listenablefuture")}


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        out.append((1, int(p), "") if p.isdigit() else (0, 0, p))
    return out


def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in gavs)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(f"<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>"
                f"<version>1</version><dependencies>{deps}</dependencies></project>")
    r = subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"),
                        "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve"],
                       capture_output=True, text=True)
    if r.returncode != 0:
        for g, a, v in gavs:  # one at a time to find what is not served
            if not os.path.exists(pom_path(g, a, v)):
                subprocess.run(["mvn", "-q", "-B", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get",
                                f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"], capture_output=True)


def strip(root):
    for el in root.iter():
        if "}" in el.tag:
            el.tag = el.tag.split("}", 1)[1]
    return root


def load(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None
    return strip(ET.parse(p).getroot())


def props_of(root, g, a, v, depth=0):
    props, mgmt, packaging = {}, {}, root.findtext("packaging") or "jar"
    parent = root.find("parent")
    if parent is not None and depth < 6:
        pg, pa, pv = parent.findtext("groupId"), parent.findtext("artifactId"), parent.findtext("version")
        fetch([(pg, pa, pv)])
        pr = load(pg, pa, pv)
        if pr is not None:
            pp, pm, _ = props_of(pr, pg, pa, pv, depth + 1)
            props.update(pp); mgmt.update(pm)
    props.update({"project.version": v, "project.groupId": g, "version": v, "pom.version": v,
                  "project.parent.version": parent.findtext("version") if parent is not None else v})
    pe = root.find("properties")
    if pe is not None:
        for c in pe:
            props[c.tag] = (c.text or "").strip()
    for d in root.findall("dependencyManagement/dependencies/dependency"):
        mgmt[(sub(d.findtext("groupId"), props), d.findtext("artifactId"))] = d.findtext("version")
    return props, mgmt, packaging


def sub(s, props):
    for _ in range(5):
        if s is None or "${" not in s:
            break
        s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
    return s


def main():
    roots = [l.strip().split(":") for l in open(os.path.join(HERE, "roots.txt"))
             if l.strip() and not l.startswith("#")]
    best, types, seen = {}, {}, set()
    frontier = [tuple(r) for r in roots]
    for g, a, v in frontier:
        best[(g, a)] = v
    while frontier:
        fetch(frontier)
        nxt = []
        for g, a, v in frontier:
            if (g, a, v) in seen:
                continue
            seen.add((g, a, v))
            root = load(g, a, v)
            if root is None:
                print("not served:", g, a, v, file=sys.stderr)
                continue
            props, mgmt, packaging = props_of(root, g, a, v)
            types[(g, a, v)] = packaging
            for d in root.findall("dependencies/dependency"):
                scope = d.findtext("scope") or "compile"
                if scope not in ("compile", "runtime") or (d.findtext("optional") or "") == "true":
                    continue
                dg, da = sub(d.findtext("groupId"), props), sub(d.findtext("artifactId"), props)
                if (dg, da) in SKIP:
                    continue
                dv = sub(d.findtext("version") or sub(mgmt.get((dg, da)), props), props)
                if not dv or "${" in dv:
                    print("no version:", dg, da, "from", g, a, file=sys.stderr)
                    continue
                dv = dv.strip("[]()").split(",")[0]
                cur = best.get((dg, da))
                if cur is None or vkey(dv) > vkey(cur):
                    best[(dg, da)] = dv
                    nxt.append((dg, da, dv))
        frontier = nxt
    with open(os.path.join(HERE, "deps.txt"), "w") as f:
        for (g, a), v in sorted(best.items()):
            t = types.get((g, a, v), "jar")
            if t == "pom" or g.startswith(SKIP_GROUPS) or (g, a) in ROOTS:
                continue
            t = "aar" if t == "aar" else "jar"
            f.write(f"{g}:{a}:{v}:{t}\n")




def write_pom():
    """Writes deps.txt into pom.xml between its deps:begin and deps:end markers."""
    pom = os.path.join(HERE, "..", "pom.xml")
    rows = []
    for line in open(os.path.join(HERE, "deps.txt")):
        g, a, v, t = line.strip().split(":")
        typ = "\n      <type>aar</type>" if t == "aar" else ""
        rows.append(f"""    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>{typ}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>
""")
    text = open(pom).read()
    begin, end = text.index("<!-- deps:begin -->"), text.index("    <!-- deps:end -->")
    text = text[:begin] + "<!-- deps:begin -->\n" + "".join(rows) + text[end:]
    open(pom, "w").write(text)


if __name__ == "__main__":
    if "--pom-only" not in sys.argv:
        main()
    write_pom()
