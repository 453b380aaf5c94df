/*
 * Turns a start and end time in milliseconds into a short elapsed-time label such as "1h 2m" or
 * "45s". It returns an empty string when either time is missing or negative. The difference
 * becomes a Kotlin Duration, which is split into whole days plus hour, minute and second
 * components. At most two units are written: a day count stands alone, and seconds are dropped
 * whenever hours are present.
 */
package app.sessionlogs;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import bridges.KotlinTimeBridges;

public final class DurationFormatter {

    public static final DurationFormatterCompanion Companion = new DurationFormatterCompanion();

    public static final class DurationFormatterCompanion {

        private DurationFormatterCompanion() {
        }
    }

    public final String formatDuration(Long startMillis, Long endMillis) {
        // Both bounds must be non-null and non-negative, or the method falls through to the empty
        // string.
        if (startMillis != null && startMillis.longValue() >= 0 && endMillis != null && endMillis.longValue() >= 0) {
            Duration.Companion companion = Duration.Companion;
            long duration = DurationKt.toDuration(endMillis.longValue() - startMillis.longValue(), DurationUnit.MILLISECONDS);
            StringBuilder durationBuilder = new StringBuilder();
            long days = KotlinTimeBridges.getInWholeDays(duration);
            int hours = KotlinTimeBridges.getHoursComponent(duration);
            int minutes = KotlinTimeBridges.getMinutesComponent(duration);
            int seconds = KotlinTimeBridges.getSecondsComponent(duration);
            KotlinTimeBridges.getNanosecondsComponent(duration);
            boolean hasDays = days != 0;
            boolean hasHours = hours != 0;
            boolean hasMinutes = minutes != 0;
            boolean hasSeconds = seconds != 0;
            // Any non-zero day count hides the smaller units, so 90,000,000 ms (25 hours) yields
            // just "1d".
            if (hasDays) {
                durationBuilder.append(days);
                durationBuilder.append("d");
            } else {
                // partsCount counts the units written so far, so a space goes before every unit
                // after the first.
                int partsCount = 0;
                if (hasHours) {
                    partsCount = 0 + 1;
                    durationBuilder.append(hours);
                    durationBuilder.append("h");
                }
                if (hasMinutes) {
                    int index = partsCount;
                    partsCount = index + 1;
                    if (index > 0) {
                        durationBuilder.append(' ');
                    }
                    durationBuilder.append(minutes);
                    durationBuilder.append("m");
                }
                // Seconds appear only when there is no hour part: 3,725,000 ms gives "1h 2m",
                // while 65,000 ms gives "1m 5s".
                if (hasSeconds && !hasHours) {
                    int index2 = partsCount;
                    partsCount = index2 + 1;
                    if (index2 > 0) {
                        durationBuilder.append(' ');
                    }
                    durationBuilder.append(seconds);
                    durationBuilder.append("s");
                }
                // Reached when hours, minutes and seconds are all zero, so a sub-second span
                // renders as "0s" rather than an empty label.
                if (partsCount == 0) {
                    durationBuilder.append(seconds);
                    durationBuilder.append("s");
                }
            }
            return durationBuilder.toString();
        }
        return "";
    }
}
