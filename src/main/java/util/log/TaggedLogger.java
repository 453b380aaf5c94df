/*
 * Wraps a logcat tag with an optional bracketed prefix. The constructor joins supportPrefixes into
 * that prefix and probes the lowest loggable level once. Every message passes through
 * formatMessage, which prepends the prefix.
 */
package util.log;

import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Locale;

/**
 * Logcat output is gated by the tag's loggable level. The capture methods always forward to SentryLogcatAdapter
 * with no level check.
 */
public class TaggedLogger {
    private final GmsLogger logger;
    private final int logLevel;
    private final String prefix;
    private final String tag;

    /**
     * Example: ("Net", "a", "b") gives tag "Net" and prefix "[a,b] ". A comma is added only once
     * the builder holds more than the opening bracket, so an empty first entry gets no comma after
     * it.
     */
    public TaggedLogger(String prefix, String... supportPrefixes) {
        String sb;
        if (supportPrefixes.length == 0) {
            sb = "";
        } else {
            StringBuilder prefixBuilder = new StringBuilder();
            prefixBuilder.append('[');
            int i = 0;
            for (int length = supportPrefixes.length; i < length; length = length) {
                String str = supportPrefixes[i];
                if (prefixBuilder.length() > 1) {
                    prefixBuilder.append(",");
                }
                prefixBuilder.append(str);
                i++;
            }
            prefixBuilder.append("] ");
            sb = prefixBuilder.toString();
        }
        this.prefix = sb;
        this.tag = prefix;
        GmsLogger logger = new GmsLogger(prefix);
        this.logger = logger;
        // Tries levels 2 (VERBOSE) through 7 (ASSERT) and keeps the first one the tag allows. For
        // a tag set to INFO, 2 and 3 fail and 4 is kept. If none passes, the loop ends with 8,
        // which makes isLoggable false for every level.
        int i = 2;
        while (true) {
            if (i > 7) {
                logLevel = i;
                break;
            } else if (Log.isLoggable(this.tag, i)) {
                logLevel = i;
                break;
            } else {
                i++;
            }
        }
    }

    public void debug(String format, Object... objects) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, formatMessage(format, objects));
        }
    }

    /**
     * Sends at error level together with the throwable.
     */
    public void captureError(String format, Throwable appThrowable, Object... objects) {
        SentryLogcatAdapter.e(tag, formatMessage(format, objects), appThrowable);
    }

    /**
     * Sends at error level without a throwable.
     */
    public void captureDebug(String format, Object... objects) {
        SentryLogcatAdapter.e(tag, formatMessage(format, objects));
    }

    protected String formatMessage(String str, Object... objects) {
        String format;
        // With no arguments the string is used as given, so any % in it is not interpreted.
        // Example: prefix "[a] " with ("x=%d", 5) gives "[a] x=5".
        if (objects != null && objects.length > 0) {
            format = String.format(Locale.US, str, objects);
        } else {
            format = str;
        }
        return prefix.concat(format);
    }

    /**
     * True when i is at or above the probed level; with level 4, DEBUG (3) is false and WARN (5)
     * is true.
     */
    public boolean isLoggable(int i) {
        return logLevel <= i;
    }

    public void verbose(String format, Object... objects) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, formatMessage(format, objects));
        }
    }

    /**
     * Sends at warning level.
     */
    public void captureInfo(String format, Object... objects) {
        SentryLogcatAdapter.w(tag, formatMessage(format, objects));
    }

    public void captureWarning(String format, Throwable appThrowable, Object... objects) {
        // Sends through wtf together with the throwable.
        SentryLogcatAdapter.wtf(tag, formatMessage(format, objects), appThrowable);
    }

    public void captureException(Throwable exception) {
        // Passes only the throwable, so no prefix or message is added.
        SentryLogcatAdapter.wtf(tag, exception);
    }
}
