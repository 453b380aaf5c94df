package com.valmenex.termius.libtermius.wrappers;

import java.util.List;

/** Turns a connection's log into the text a failed connection shows. */
public final class LoggingUtils {

    public static final Formatting Formatting = new Formatting();

    private LoggingUtils() {
    }

    public static final class Formatting {
        private Formatting() {
        }

        /** One line per entry, oldest first; empty for no entries. */
        public static String formatEntries(List<ConnectionLogger.Entry> entries) {
            StringBuilder text = new StringBuilder();
            if (entries != null) {
                for (ConnectionLogger.Entry entry : entries) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(formatEntry(entry));
                }
            }
            return text.toString();
        }

        /** The entry's message; empty for no entry. */
        public static String formatEntry(ConnectionLogger.Entry entry) {
            return entry == null || entry.getMessage() == null ? "" : entry.getMessage();
        }
    }
}
