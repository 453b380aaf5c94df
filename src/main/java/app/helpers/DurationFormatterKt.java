/*
 * Formats a count of seconds as minutes and seconds, "mm:ss", for display. For example, 125 gives
 * "02:05".
 */
package app.helpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public abstract class DurationFormatterKt {
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("mm:ss", Locale.ENGLISH);

    public static final String formatSeconds(int seconds) {
        Date date = new Date(((long) seconds) * 1000L);
        // In GMT, the epoch offset adds no hours. Because the mm field is minutes within the hour,
        // 3725 seconds shows as "02:05".
        TIME_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
        String format = TIME_FORMAT.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
