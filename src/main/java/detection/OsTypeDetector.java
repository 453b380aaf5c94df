/*
 * Maps an SSH server's version string to an OsType by case-insensitive substring tests. The tests
 * run in a fixed order and the first match wins. Null or unmatched input gives OsType.Unknown.
 */
package detection;

import java.util.Locale;

import os.OsType;

/**
 * Guesses the OS from the SSH server's version string (e.g. "SSH-2.0-OpenSSH_8.9p1
 * Ubuntu-3ubuntu0.6"), which many distributions stamp with their name.
 */
public abstract class OsTypeDetector {

    /**
     * The private constructor means nothing outside can instantiate or subclass the class; only
     * the static method is used.
     */
    private OsTypeDetector() {
    }

    public static OsType detectOsType(String softwareVersion) {
        if (softwareVersion == null) {
            return OsType.Unknown;
        }
        // Locale.ROOT keeps the lowercasing independent of the device's language settings.
        String version = softwareVersion.toLowerCase(Locale.ROOT);
        if (version.contains("rosssh") || version.contains("mikrotik")) {
            return OsType.RouterOS;
        }
        if (version.contains("windows")) {
            return OsType.Windows;
        }
        if (version.contains("raspbian")) {
            return OsType.Raspbian;
        }
        // Ubuntu is tested before Debian, so a string that contains both names yields Ubuntu.
        if (version.contains("ubuntu")) {
            return OsType.Ubuntu;
        }
        if (version.contains("debian")) {
            return OsType.Debian;
        }
        if (version.contains("freebsd")) {
            return OsType.FreeBSD;
        }
        if (version.contains("netbsd")) {
            return OsType.NetBSD;
        }
        if (version.contains("openbsd")) {
            return OsType.OpenBSD;
        }
        return OsType.Unknown;
    }
}
