/*
 * Static logging front end filtered by one shared minimum level, which is WARN unless setLevel
 * changes it. Each method calls isLoggable before passing the message on.
 */
package app.util;

import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

/**
 * Static-only logger; messages below the current level are dropped, and error and warn go through
 * SentryLogcatAdapter instead of Log.
 */
public abstract class Logger {

  /**
   * Shared by all callers, so setLevel affects every later call from anywhere.
   */
  private static int level = Log.WARN;

  public static void debug(String tag, String msg) {
    if (isLoggable(Log.DEBUG)) Log.d(tag, msg);
  }

  public static void debug(String tag, String msg, Throwable ex) {
    if (isLoggable(Log.DEBUG)) Log.d(tag, msg, ex);
  }

  public static void error(String tag, String msg) {
    if (isLoggable(Log.ERROR)) SentryLogcatAdapter.e(tag, msg);
  }

  public static void error(String tag, String msg, Throwable ex) {
    if (isLoggable(Log.ERROR)) SentryLogcatAdapter.e(tag, msg, ex);
  }

  public static void info(String tag, String msg) {
    if (isLoggable(Log.INFO)) Log.i(tag, msg);
  }

  public static void info(String tag, String msg, Throwable ex) {
    if (isLoggable(Log.INFO)) Log.i(tag, msg, ex);
  }

  public static void setLevel(int newLevel) {
    level = newLevel;
  }

  /**
   * Uses the Log priority order VERBOSE < DEBUG < INFO < WARN < ERROR. With the default WARN, warn
   * and error pass and debug is dropped, while setLevel(Log.VERBOSE) lets everything through. The
   * parameter shadows the field, hence Logger.level.
   */
  private static boolean isLoggable(int level) {
    return Logger.level <= level;
  }

  public static void verbose(String tag, String msg) {
    if (isLoggable(Log.VERBOSE)) Log.v(tag, msg);
  }

  public static void verbose(String tag, String msg, Throwable ex) {
    if (isLoggable(Log.VERBOSE)) Log.v(tag, msg, ex);
  }

  public static void warn(String tag, String msg) {
    if (isLoggable(Log.WARN)) SentryLogcatAdapter.w(tag, msg);
  }
}
