/*
 * Formats a byte count as readable text with one decimal, using decimal (1000) or binary (1024)
 * unit steps. Locale.US keeps the decimal separator a dot whatever the device locale is.
 */
package app.sftp;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.math.MathKt;

public abstract class FileSizeKt {
    public static final String formatByteSize(long bytes, boolean si) {
        int unit;
        if (si) {
            unit = 1000;
        } else {
            unit = 1024;
        }
        if (bytes == 1L) {
            return bytes + " byte";
        }
        if (bytes < unit) {
            return bytes + " bytes";
        }
        double size = bytes;
        double base = unit;
        // exponent of the largest unit not exceeding the size
        int exponent = (int) MathKt.log(size, base);
        // The exponent is at least 1 here because bytes >= unit. Example: 1536 bytes in binary
        // mode gives a log base 1024 of about 1.06, so the exponent is 1. The prefix is 'K' plus
        // "i", the value is 1536 / 1024 = 1.5, and the result is "1.5 KiB".
        char prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exponent - 1);
        String suffix = si ? "" : "i";
        Object[] args = new Object[2];
        String unitPrefix = prefix + suffix;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Locale locale = Locale.US;
        args[0] = size / Math.pow(base, exponent);
        args[1] = unitPrefix;
        String formatted = String.format(locale, "%.1f %sB", Arrays.copyOf(args, 2));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }
}
