"""Rewrites copies of the libraries' res folders (written for aapt2) so that Debian's aapt 1 reads them.

Usage: aapt1_res.py FRAMEWORK_APK OUT_NAME RES_DIR... (each RES_DIR's copy goes beside it, as OUT_NAME)
- <id name=x/> becomes <item type="id" name=x/>; <macro> definitions are inlined at their @macro/ uses;
- an attr that two libraries give other formats gets all of them; in declare-styleable, android: attrs lose their format; those unknown to the framework (API 29), such as
  android:lStar, become own attrs named android_<name>, which keeps the R field names the library code uses;
  attrs that aapt2 declares implicitly (named, never given a format) are declared with one;
- dimens written as percentages become items of format fraction; attributes and style items unknown to API 29 are dropped;
  forward @id/ references in layouts become @+id/; folders for API 30 and above are skipped.
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET

ANDROID = 'http://schemas.android.com/apk/res/android'
for prefix, uri in (('android', ANDROID), ('app', 'http://schemas.android.com/apk/res-auto'),
                    ('tools', 'http://schemas.android.com/tools'), ('aapt', 'http://schemas.android.com/aapt'),
                    ('xliff', 'urn:oasis:names:tc:xliff:document:1.2')):
    ET.register_namespace(prefix, uri)

framework_apk, out_name, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
dump = subprocess.run(['aapt', 'dump', 'resources', framework_apk], capture_output=True, text=True).stdout
known = set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', dump))


def skipped(folder):
    return any(q.startswith('v') and q[1:].isdigit() and int(q[1:]) >= 30 for q in folder.split('-')[1:])


def files(res):
    for folder in sorted(os.listdir(res)):
        if skipped(folder):
            continue
        for name in sorted(os.listdir(os.path.join(res, folder))):
            yield folder, name


# what every library defines: macros, and attrs given a format somewhere (or declared at the top level)
macros, formatted, named, formats = {}, set(), set(), {}
for res in res_dirs:
    for folder, name in files(res):
        if not folder.startswith('values') or not name.endswith('.xml'):
            continue
        root = ET.parse(os.path.join(res, folder, name)).getroot()
        for el in root.iter('macro'):
            macros[el.get('name')] = (el.text or '').strip()
        for el in root.iter('attr'):
            if el.get('format') or len(el) or el in list(root):
                formatted.add(el.get('name'))
            if el.get('format') and not len(el):
                formats.setdefault(el.get('name'), set()).update(el.get('format').split('|'))
            named.add(el.get('name'))


def unknown_android(attr_name):
    return attr_name.startswith('{%s}' % ANDROID) and attr_name.split('}')[1] not in known


def inline_macros(text):
    return re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text) if text else text


def fix_values(root):
    for parent in list(root.iter()):
        for i, el in enumerate(list(parent)):
            if el.tag == 'macro':
                parent.remove(el)
            elif el.tag == 'id' and parent is root:
                el.tag = 'item'
                el.set('type', 'id')
            elif el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
                el.tag = 'item'
                el.set('type', 'dimen')
                el.set('format', 'fraction')
            elif el.tag == 'item' and parent.tag == 'style' and (el.get('name') or '').startswith('android:') \
                    and el.get('name')[8:] not in known:
                parent.remove(el)
    for attr in root.iter('attr'):  # one attr given other formats by two libraries gets all of them
        if attr.get('format') and not len(attr):
            attr.set('format', '|'.join(sorted(formats[attr.get('name')])))
    for styleable in root.iter('declare-styleable'):
        seen = set()
        for attr in list(styleable):
            name = attr.get('name') or ''
            if name in seen:
                styleable.remove(attr)
                continue
            seen.add(name)
            if name.startswith('android:'):
                attr.attrib.pop('format', None)
                if name[8:] not in known:
                    attr.set('name', 'android_' + name[8:])
                    attr.set('format', 'float')
    for el in root.iter():
        el.text = inline_macros(el.text)
        for key, value in list(el.attrib.items()):
            el.set(key, inline_macros(value))


def fix_other(root, folder):
    for el in root.iter():
        for key, value in list(el.attrib.items()):
            if unknown_android(key):
                del el.attrib[key]
            else:
                value = inline_macros(value)
                if folder.startswith('layout') and value.startswith('@id/'):
                    value = '@+id/' + value[4:]
                el.set(key, value)


implicit = sorted(named - formatted - {None})
for n, res in enumerate(res_dirs):
    out = os.path.join(os.path.dirname(res), out_name)
    shutil.rmtree(out, ignore_errors=True)
    for folder, name in files(res):
        src, dst = os.path.join(res, folder, name), os.path.join(out, folder, name)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        if not name.endswith('.xml'):
            shutil.copy(src, dst)
            continue
        tree = ET.parse(src)
        if folder.startswith('values'):
            fix_values(tree.getroot())
        else:
            fix_other(tree.getroot(), folder)
        tree.write(dst, encoding='utf-8', xml_declaration=True)
    if n == 0 and implicit:
        os.makedirs(os.path.join(out, 'values'), exist_ok=True)
        with open(os.path.join(out, 'values', 'aapt1_implicit_attrs.xml'), 'w') as f:
            f.write('<resources>\n%s</resources>\n' % ''.join(
                '    <attr name="%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n'
                % a for a in implicit if not a.startswith('android')))
