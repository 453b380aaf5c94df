#!/usr/bin/env python3
"""Compiles the Kotlin sources with the embeddable Kotlin compiler and its compose, parcelize
and serialization plugins (called by pom.xml; kotlin-maven-plugin has no compose plugin for it).
Usage: kotlinc.py BUILD_DIR main|test
"""
import glob
import os
import subprocess
import sys

BUILD = os.path.abspath(sys.argv[1])
MAIN = sys.argv[2] == "main"
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TOOLS = os.path.join(BUILD, "kotlinc")


def jar(name):
    return glob.glob(os.path.join(TOOLS, name + "-*.jar"))[0]


def main():
    plugins = [jar("kotlin-compose-compiler-plugin-embeddable"), jar("kotlin-parcelize-compiler"),
               jar("kotlin-serialization-compiler-plugin-embeddable")]
    compiler = [j for j in glob.glob(os.path.join(TOOLS, "*.jar")) if j not in plugins]
    with open(os.path.join(BUILD, "classpath-main.txt" if MAIN else "classpath-test.txt")) as h:
        classpath = h.read().strip()
    if MAIN:
        out, roots = os.path.join(BUILD, "classes"), [os.path.join(BUILD, "included-src")]
    else:
        out, roots = os.path.join(BUILD, "test-classes"), [os.path.join(ROOT, "src", "test", "java")]
        classpath = os.path.join(BUILD, "classes") + os.pathsep + classpath
    sources = [os.path.join(d, f) for r in roots if os.path.isdir(r)
               for d, _, files in os.walk(r) for f in files if f.endswith((".kt", ".java"))]
    if not any(s.endswith(".kt") for s in sources):
        return
    os.makedirs(out, exist_ok=True)
    args = ["-d", out, "-classpath", out + os.pathsep + classpath, "-jvm-target", "17",
            "-no-stdlib", "-no-reflect", "-nowarn", "-Xskip-metadata-version-check",
            "-Xjava-source-roots=" + ",".join(r for r in roots if os.path.isdir(r))]
    args += ["-Xplugin=" + p for p in plugins] + sources
    argfile = os.path.join(BUILD, "kotlinc-" + sys.argv[2] + ".args")
    with open(argfile, "w") as h:
        h.write("\n".join('"' + a.replace("\\", "\\\\") + '"' for a in args))
    command = ["java", "-Xmx4g", "-Xss8m", "-cp", os.pathsep.join(compiler),
               "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + argfile]
    sys.exit(subprocess.run(command).returncode)


if __name__ == "__main__":
    main()
