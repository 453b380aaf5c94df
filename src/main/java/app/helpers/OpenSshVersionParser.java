/*
 * Pulls the "major.minor" number out of an SSH server's software-version string, such as
 * "OpenSSH_8.9p1" giving 8.9. It returns null for anything that doesn't start with "OpenSSH_". On
 * API 26 and above it uses a regex with a named group. Older devices take a hand-written scan that
 * strips the same prefixes and reads leading digits and dots.
 */
package app.helpers;

import android.os.Build;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class OpenSshVersionParser {
    public static final OpenSshVersionCompanion companion = new OpenSshVersionCompanion(null);
    /**
     * Anchored at the start. It accepts an optional "for_Windows_" and captures digits, a dot and
     * digits in the named group "version"; a "p" patch suffix is allowed but not captured.
     */
    private static final Regex VERSION_PATTERN = new Regex("^OpenSSH_(for_Windows_)?(?<version>\\d+\\.\\d+)(p\\d+)?");

    public static final Regex getVersionPattern() {
        return VERSION_PATTERN;
    }

    public static final class OpenSshVersionCompanion {
        public OpenSshVersionCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private OpenSshVersionCompanion() {
        }

        public final Double parseOpenSshVersion(String softwareVersion) {
            Intrinsics.checkNotNullParameter(softwareVersion, "softwareVersion");
            try {
                // Reading a named group goes through the JDK 8 regex extension, which needs API
                // 26. Older versions take the manual branch below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    MatchResult result = getVersionPattern().find(softwareVersion, 0);
                    if (result != null) {
                        MatchGroupCollection groups = result.getGroups();
                        if (groups != null) {
                            MatchGroup versionGroup = kotlin.text.jdk8.RegexExtensionsJDK8Kt.get(groups, "version");
                            if (versionGroup != null) {
                                String version = versionGroup.getValue();
                                if (version != null) {
                                    return StringsKt.toDoubleOrNull(version);
                                }
                            }
                        }
                    }
                    return (Double) null;
                } else if (!StringsKt.startsWith(softwareVersion, "OpenSSH_", false)) {
                    return (Double) null;
                } else {
                    // "OpenSSH_" is 8 characters long, so the remainder starts at the version. For
                    // example, "OpenSSH_7.4p1" leaves "7.4p1".
                    String remainder = softwareVersion.substring(8);
                    Intrinsics.checkNotNullExpressionValue(remainder, "substring(...)");
                    if (StringsKt.startsWith(remainder, "for_Windows_", false)) {
                        // This skips the 12-character "for_Windows_" prefix, so
                        // "OpenSSH_for_Windows_8.1" leaves "8.1".
                        remainder = remainder.substring(12);
                        Intrinsics.checkNotNullExpressionValue(remainder, "substring(...)");
                    }

                    // Index of the first character that is not part of the version number, or -1.
                    int end = -1;
                    // The scan stops at the first character that is neither a digit nor a dot. For
                    // "7.4p1", that is the "p" at index 3.
                    for (int i = 0; i < remainder.length(); i++) {
                        if (!StringsKt.contains("0123456789.", remainder.charAt(i), false)) {
                            end = i;
                            break;
                        }
                    }
                    String number = remainder.substring(0, end != -1 ? end : remainder.length());
                    Intrinsics.checkNotNullExpressionValue(number, "substring(...)");
                    return StringsKt.toDoubleOrNull(number);
                }

            } catch (IndexOutOfBoundsException | IllegalArgumentException | UnsupportedOperationException e) {
                // Exceptions from the regex or from substring are turned into a null result
                // instead of propagating.
                return (Double) null;
            }
        }
    }
}
