#!/usr/bin/env python3
"""Android step of the Maven build (generate-sources): unpacks the AARs that Maven copied to
target/aars into target/classes, links the app's and the libraries' resources with Debian's aapt
into target/resources.ap_ (values/public.xml keeps the ids of the given R.java) and writes each
library package's R class from aapt's symbols. The app's R is the given src R.java."""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
RES = os.path.join(BASE, "src/main/res")
APP_R = os.path.join(BASE, "src/main/java/com/zalrorix/myindana/R.java")
OWN_R = {"com.zalrorix.myindana", "com.google.android.play.corecommon"}
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if (n.endswith(".class") and not n.startswith("META-INF") and "module-info" not in n) \
                    or n.endswith(".kotlin_module"):
                path = os.path.join(dest, n)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(z.read(n))


def unpack_aars(folder, classes):
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, folder, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, "aar", name)
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    unpack_jar(z.read(n), classes)
            if not os.path.isdir(out):
                z.extractall(out)
        libs.append(out)
    return libs


def clean_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def styleable(m):
        return re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0))
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def clean_res(lib, ids):
    src = os.path.join(lib, "res")
    if not os.path.isdir(src):
        return None
    dst = os.path.join(T, "res-libs", os.path.basename(lib))
    shutil.rmtree(dst, ignore_errors=True)
    for d in os.listdir(src):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > 29:
            continue
        for f in os.listdir(os.path.join(src, d)):
            with open(os.path.join(src, d, f), "rb") as fh:
                data = fh.read()
            if f.endswith(".xml"):
                text = data.decode("utf-8")
                ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', text))
                if d.startswith("values"):
                    text = clean_values(text)
                data = text.encode("utf-8")
            os.makedirs(os.path.join(dst, d), exist_ok=True)
            with open(os.path.join(dst, d, f), "wb") as fh:
                fh.write(data)
    return dst


def symbols(path):
    """R.txt -> {(type, name): (java type, value)} in file order."""
    out = {}
    if os.path.exists(path):
        for line in open(path):
            parts = line.split(None, 3)
            if len(parts) == 4:
                out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def app_r():
    """(type, name, id) of the given R.java."""
    rows, kind = [], None
    for line in open(APP_R):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static int (\w+)=(0x[0-9a-f]+);", line)
        if m:
            rows.append((kind, m.group(1), m.group(2)))
    return rows


def defined_in_app():
    """(type, name) of every resource src/main/res defines, besides public.xml and ids."""
    found = set()
    for d in os.listdir(RES):
        kind = d.split("-")[0]
        for f in os.listdir(os.path.join(RES, d)):
            if kind != "values":
                found.add((kind, f.split(".")[0]))
            elif f not in ("public.xml", "ids.xml"):
                text = open(os.path.join(RES, d, f), encoding="utf-8").read()
                for tag, name in re.findall(r'<(\w+(?:-\w+)?)\s+name="([^"]+)"', text):
                    kind2 = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                    if tag == "item":
                        continue
                    found.add((kind2, name.replace(".", "_")))
                for name in re.findall(r'<style\s+name="([^"]+)"', text):
                    found.add(("style", name.replace(".", "_")))
    return found


def write_public(lib_symbols):
    """Pins every resource of R.java that the app or a library defines; R.java's ids that no
    library defines are declared in values/ids.xml."""
    app = defined_in_app()
    lib_ids = {n for (t, n) in lib_symbols if t == "id"}
    pub, ids = [], []
    for kind, name, value in app_r():
        if kind == "id" and name not in lib_ids:
            ids.append(name)
        elif kind != "id" and (kind, name) not in app and (kind, name) not in lib_symbols:
            continue
        rname = name if kind != "style" else name.replace("_", ".")
        pub.append(f'    <public type="{kind}" name="{rname}" id="{value}"/>')
    write(os.path.join(RES, "values/public.xml"), "<resources>\n" + "\n".join(pub) + "\n</resources>\n")
    write(os.path.join(RES, "values/ids.xml"),
          "<resources>\n" + "".join(f'    <item type="id" name="{n}"/>\n' for n in ids) + "</resources>\n")


def write(path, text):
    if not os.path.exists(path) or open(path, encoding="utf-8").read() != text:
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)


def package_of(lib):
    manifest = os.path.join(lib, "AndroidManifest.xml")
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()) if os.path.exists(manifest) else None
    return m.group(1) if m else None


def main():
    classes = os.path.join(T, "classes")
    libs = unpack_aars("aars", classes)
    unpack_aars("test-aars", os.path.join(T, "test-classes"))
    ids = set()
    res_dirs = [d for d in (clean_res(lib, ids) for lib in libs) if d]
    lib_symbols = {}
    for lib in libs:
        lib_symbols.update(symbols(os.path.join(lib, "R.txt")))
    write_public(lib_symbols)
    write(os.path.join(T, "res-ids/values/ids.xml"),
          "<resources>\n" + "".join(f'<item type="id" name="{n}"/>\n' for n in sorted(ids)) + "</resources>\n")
    gen = os.path.join(T, "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--no-crunch", "--auto-add-overlay",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"), "-S", RES, "-S", os.path.join(T, "res-ids")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", gen, "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)
    linked = symbols(os.path.join(gen, "R.txt"))

    out = os.path.join(T, "generated-sources/r")
    per_package = {}
    for lib in libs:
        pkg = package_of(lib)
        if pkg and pkg not in OWN_R:
            per_package.setdefault(pkg, {}).update(symbols(os.path.join(lib, "R.txt")))
    for pkg, syms in per_package.items():
        if not syms:
            continue
        kinds = {}
        for (kind, name), (jtype, _) in syms.items():
            jt, value = linked.get((kind, name), (jtype, "{ }" if jtype == "int[]" else "0"))
            kinds.setdefault(kind, []).append(f"    public static {jt} {name} = {value};\n")
        body = "".join(f"  public static final class {k} {{\n" + "".join(v) + "  }\n" for k, v in kinds.items())
        write(os.path.join(out, pkg.replace(".", "/"), "R.java"),
              f"package {pkg};\n\npublic final class R {{\n{body}}}\n")


if __name__ == "__main__":
    sys.exit(main())
