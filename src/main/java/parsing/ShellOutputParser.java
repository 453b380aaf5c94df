package parsing;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cli.CliType;

import os.OsType;

/**
 * Reads what the OS probes print on the remote host.
 */
public abstract class ShellOutputParser {

    private ShellOutputParser() {
    }

    /**
     * The OS from a probe's output: `uname` alone (Darwin, FreeBSD, ...), or "Linux" followed by the
     * contents of /etc/*release, whose ID= (else DISTRIB_ID=, else the text) names the
     * distribution; or the RouterOS console's platform ("MikroTik"). Anything else is Unknown.
     */
    public static OsType parseOsType(String output) {
        if (output == null) {
            return OsType.Unknown;
        }
        String text = output.trim();
        if (text.isEmpty()) {
            return OsType.Unknown;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        if (lower.startsWith("mikrotik") || lower.startsWith("routeros")) {
            return OsType.RouterOS;
        }
        int lineEnd = lower.indexOf('\n');
        String kernel = (lineEnd < 0 ? lower : lower.substring(0, lineEnd)).trim();
        switch (kernel) {
            case "darwin":
                return OsType.MacOS;
            case "freebsd":
                return OsType.FreeBSD;
            case "netbsd":
                return OsType.NetBSD;
            case "openbsd":
                return OsType.OpenBSD;
            case "linux":
                return lineEnd < 0 ? OsType.Linux : parseLinuxRelease(lower.substring(lineEnd + 1));
            default:
                if (kernel.startsWith("cygwin") || kernel.startsWith("mingw") || kernel.startsWith("msys")
                        || kernel.startsWith("windows")) {
                    return OsType.Windows;
                }
                return OsType.Unknown;
        }
    }

    private static OsType parseLinuxRelease(String release) {
        String id = releaseValue(release, "id=");
        if (id == null) {
            id = releaseValue(release, "distrib_id=");
        }
        OsType type = distribution(id != null ? id : release);
        return type != null ? type : OsType.Linux;
    }

    /**
     * The value of KEY=value in the release text, or null when the key is not there. The probe
     * echoes the release files unquoted, so their lines arrive joined by single spaces.
     */
    private static String releaseValue(String release, String key) {
        for (String token : release.split("\\s+")) {
            String trimmed = token.replace("\"", "");
            if (trimmed.startsWith(key)) {
                return trimmed.substring(key.length());
            }
        }
        return null;
    }

    /** The distribution a name or text names; derived ones are tested before their parents. */
    private static OsType distribution(String text) {
        if (text.contains("raspbian")) {
            return OsType.Raspbian;
        }
        if (text.contains("neon")) {
            return OsType.KdeNeon;
        }
        if (text.contains("ubuntu")) {
            return OsType.Ubuntu;
        }
        if (text.contains("debian")) {
            return OsType.Debian;
        }
        if (text.contains("centos")) {
            return OsType.CentOS;
        }
        if (text.contains("fedora")) {
            return OsType.Fedora;
        }
        if (text.contains("rhel") || text.contains("redhat") || text.contains("red hat")) {
            return OsType.RedHat;
        }
        if (text.contains("gentoo")) {
            return OsType.Gentoo;
        }
        if (text.contains("mageia")) {
            return OsType.Mageia;
        }
        if (text.contains("arch")) {
            return OsType.Arch;
        }
        if (text.contains("suse") || text.contains("sles")) {
            return OsType.Suse;
        }
        return null;
    }

    /** The shell path `echo $SHELL` printed (its first non-empty line), or "" when there is none. */
    public static String parseCliTypeRaw(String output) {
        if (output == null) {
            return "";
        }
        for (String line : output.split("\n")) {
            if (!line.trim().isEmpty()) {
                return line.trim();
            }
        }
        return "";
    }

    /** The shell named by the last part of that path (/bin/bash is bash); unknown for any other. */
    public static CliType parseCliType(String output) {
        String path = parseCliTypeRaw(output);
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        for (CliType type : CliType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return CliType.unknown;
    }

    /**
     * The commands of a history file, oldest first: one a line, with zsh's extended-history
     * prefix (": 1700000000:0;") taken off and empty lines left out.
     */
    public static List<String> parseHistory(String output) {
        List<String> commands = new ArrayList<>();
        if (output == null) {
            return commands;
        }
        for (String line : output.split("\n")) {
            String command = line;
            if (command.startsWith(": ") && command.indexOf(';') > 0) {
                command = command.substring(command.indexOf(';') + 1);
            }
            command = command.trim();
            if (!command.isEmpty()) {
                commands.add(command);
            }
        }
        return commands;
    }
}
