/*
 * Parses UTC timestamps in two fixed layouts, with 'T' or with a space between date and time, into
 * epoch milliseconds. Both public methods go through one synchronized parseDate that uses the two
 * static formatters. Input that fails to parse is logged and gives null.
 */
package app.ui.events;

import logging.Logger;

import kotlin.Unit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class IsoDateParser {
    public static final int $stable = 8;
    public static final IsoDateParser INSTANCE = new IsoDateParser();
    /**
     * SimpleDateFormat is not thread-safe: these shared instances are used under the parser's lock.
     */
    private static final SimpleDateFormat isoFormat;
    private static final SimpleDateFormat spacedFormat;

    private IsoDateParser() {
    }

    static {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Fields are read as UTC whatever the device's default zone is.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Unit unit = Unit.INSTANCE;
        isoFormat = simpleDateFormat;
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
        Unit unit2 = Unit.INSTANCE;
        spacedFormat = simpleDateFormat2;
    }

    /**
     * Synchronized on INSTANCE, so only one thread uses a formatter at a time.
     * DateFormat.parse(String) need not consume the whole text, so trailing characters after the
     * seconds are ignored. Formatters are lenient by default, so out-of-range fields roll over
     * instead of failing.
     */
    private final synchronized Long parseDate(String date, SimpleDateFormat format) {
        try {
            Date parsed = format.parse(date);
            if (parsed != null) {
                return Long.valueOf(parsed.getTime());
            }
            return null;
        } catch (ParseException e) {
            Logger.INSTANCE.i(e);
            return null;
        }
    }

    public final Long parseIsoDate(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        return parseDate(date, isoFormat);
    }

    public final Long parseSpacedDate(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        return parseDate(date, spacedFormat);
    }
}
