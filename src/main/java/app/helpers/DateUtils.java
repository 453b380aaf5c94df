/*
 * Converts timestamps between three string forms: ISO "yyyy-MM-dd'T'HH:mm:ss", the database form
 * "yyyy-MM-dd HH:mm:ss", and a sync-time display. Except in the last-sync display, every pattern
 * is read and written in UTC. Most parsers report bad input by returning null. parseDateOrNow
 * substitutes the current time instead, and parseIsoToMillis lets the parse error propagate.
 */
package app.helpers;

import android.text.TextUtils;

import com.server.auditor.ssh.client.synchronization.SyncConstants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import logging.Logger;
import lombok.SneakyThrows;

public abstract class DateUtils {
    public static String isoToDbDateTime(String date) {
        // Null or empty input returns null before any parsing.
        if (TextUtils.isEmpty(date)) return null;
        // The ISO text is parsed as UTC and reformatted in UTC, so the clock value is unchanged
        // and only the T separator becomes a space. A parse failure is logged and yields null.
        DateFormat isoFormat = createUtcFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date parsedDate = isoFormat.parse(date);
            return formatDbDateTime(parsedDate);
        } catch (ParseException e) {
            Logger.INSTANCE.logException(e);
            return null;
        }
    }

    public static String formatDbDateTime(Date parsedDate) {
        return createUtcFormat("yyyy-MM-dd HH:mm:ss").format(parsedDate);
    }

    public static String formatIsoDateTime(Date utcTime) {
        return createUtcFormat("yyyy-MM-dd'T'HH:mm:ss").format(utcTime);
    }

    /**
     * The input is read in the database form, not ISO. Text that doesn't parse is replaced by the
     * current time, so the result is never null when the input is non-null.
     */
    public static String normalizeIsoDate(String date) {
        if (date == null)
            return null;

        Date parsedDate = parseDateOrNow(date);
        return createUtcFormat("yyyy-MM-dd'T'HH:mm:ss").format(parsedDate);
    }

    public static Date parseIsoDate(String date) {
        try {
            SimpleDateFormat f = createUtcFormat("yyyy-MM-dd'T'HH:mm:ss");
            return f.parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Date dateFromMillis(long millis) {
        return new Date(millis);
    }

    @SneakyThrows
    public static long parseIsoToMillis(String utcIsoDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.parse(utcIsoDate).getTime();
    }

    private static Calendar getNowCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar;
    }

    /**
     * Shows the time-only form when the sync date falls on today's date; otherwise the
     * input is returned as is.
     */
    public static String formatLastSyncTime(String sLastSyncTime) {
        try {
            // When parsing with the shared sync format fails, the stack trace is printed and "" is
            // returned.
            Date time = SyncConstants.LastSyncTime.sLastSyncFormat.parse(sLastSyncTime);
            Calendar date = Calendar.getInstance();
            date.setTime(time);
            Calendar now = getNowCalendar();
            // Year and day-of-year are both compared in the device time zone, so the same calendar
            // day in another year doesn't count as today.
            return (date.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && date.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR))
                    ? SyncConstants.LastSyncTime.sLastSyncFomratToday.format(time) : sLastSyncTime;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";//if it happens something wrong and we return empty string
        }
    }

    /**
     * Each call returns a fresh instance, because a SimpleDateFormat is not thread-safe and must
     * not be shared between callers.
     */
    public static SimpleDateFormat createUtcFormat(String format) {
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.ENGLISH);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df;
    }

    /**
     * Never returns null: empty or unparseable database text becomes the current time.
     */
    public static Date parseDateOrNow(String text) {
        Date date = parseDbDateTime(text);
        return date != null ? date : new Date();
    }

    public static Date parseDbDateTime(String date) {
        if (TextUtils.isEmpty(date)) return null;
        try {
            return createUtcFormat("yyyy-MM-dd HH:mm:ss").parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
