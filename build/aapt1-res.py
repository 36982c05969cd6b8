"""Rewrites an unpacked AAR's res/ in place into the forms that Debian's aapt 1 reads:
<id name=".."/> becomes <item type="id" .../>, each @macro/x reference is replaced by the macro's value
and the <macro> definitions are dropped, a fraction <dimen> is written as an <item>, a format on an android: attribute inside a
declare-styleable is removed, and so is android:lStar there. Folders for API levels above Debian's framework-res (v30 and up) are removed."""
import pathlib, re, shutil, sys

res = pathlib.Path(sys.argv[1])
for d in list(res.iterdir()):
    if any(q.startswith('v') and q[1:].isdigit() and int(q[1:]) >= 30 for q in d.name.split('-')[1:]):
        shutil.rmtree(d)
files = [p for p in res.rglob('*.xml')]
macros = {}
for p in files:
    if p.parent.name.startswith('values'):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', p.read_text(encoding='utf-8')):
            macros[name] = value.strip()
for p in files:
    text = p.read_text(encoding='utf-8')
    new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    if p.parent.name.startswith('values'):
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
        new = re.sub(r'<id name=', '<item type="id" name=', new)
        new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
        new = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'<attr format="[^"]*"\s+(name="android:\w+")', r'<attr \1', new)
        # android:lStar is newer than the framework-res that aapt links against; android.sh points
        # the R field of that attribute at the library's own lStar
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
    if new != text:
        p.write_text(new, encoding='utf-8')
