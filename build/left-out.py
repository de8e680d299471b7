#!/usr/bin/env python3
"""Writes the README's section of files left out of the build from build/excluded.txt: one line a
folder, naming each file, with what keeps the folder's files out (the names their first errors give).
Run after the list changes: python3 build/left-out.py"""
import collections, os, re

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
NOTES = os.path.join(BASE, "build", "left-out-notes.txt")  # folder<TAB>why (versions, copies, ...)

rows = [l.rstrip("\n").split("\t", 1) for l in open(os.path.join(BASE, "build/excluded.txt"), encoding="utf-8")
        if l.strip() and not l.startswith("#")]
notes = dict(l.rstrip("\n").split("\t", 1) for l in open(NOTES, encoding="utf-8") if "\t" in l) \
    if os.path.exists(NOTES) else {}
folders = collections.OrderedDict()
for path, why in sorted(rows):
    folders.setdefault(os.path.dirname(path)[len("src/main/java/"):], []).append((os.path.basename(path), why))
out = [f"{len(rows)} files. Per folder: the files, then why they are out. \"waits on\" names the missing "
       "classes or members that their first compiler errors give (build/excluded.txt has each file's own).", ""]
for folder, files in folders.items():
    names, told = collections.Counter(), collections.Counter()
    for _, why in files:
        if why.startswith("in the platform loop"):
            names["the platform loop (README: Start)"] += 1
            if not why.startswith("in the platform loop; "):
                continue
            why = why[len("in the platform loop; "):]
        m = re.search(r"(?:Unresolved reference|cannot find symbol|does not exist)[ :']*([\w.]*)", why)
        if m or why[:1].isupper() or why.startswith("'"):
            names[m.group(1) if m and m.group(1) else why.split(":")[0][:40]] += 1
        else:
            told[why.split(";")[0]] += 1
    said = [w for w, _ in told.most_common(2)] + (["waits on " + ", ".join(n for n, _ in names.most_common(6))] if names else [])
    reason = notes.get(folder) or "; ".join(said)
    out.append(f"- `{folder}/`: {', '.join(f for f, _ in files)} — {reason}")
readme = open(os.path.join(BASE, "README.md"), encoding="utf-8").read()
begin, end = "<!-- left-out:begin -->", "<!-- left-out:end -->"
readme = readme[:readme.index(begin) + len(begin)] + "\n" + "\n".join(out) + "\n" + readme[readme.index(end):]
open(os.path.join(BASE, "README.md"), "w", encoding="utf-8").write(readme)
