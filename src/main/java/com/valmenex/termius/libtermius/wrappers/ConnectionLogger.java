package com.valmenex.termius.libtermius.wrappers;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the SSH library's log messages of one connection, for the failure report. After
 * setWhitelist only messages of the listed levels are kept.
 */
public class ConnectionLogger {

    /** One message with its level, progress flag and time (ms since the epoch). */
    public static final class Entry {
        private final int level;
        private final int progressFlow;
        private final String message;
        private final long time;

        public Entry(int level, int progressFlow, String message, long time) {
            this.level = level;
            this.progressFlow = progressFlow;
            this.message = message;
            this.time = time;
        }

        public int getLevel() { return level; }
        public int getProgressFlow() { return progressFlow; }
        public String getMessage() { return message; }
        public long getTime() { return time; }
    }

    private final List<Entry> logs = new ArrayList<>();
    private List<Integer> whitelist = null;

    public synchronized void log(int level, int progressFlow, String message) {
        if (whitelist == null || whitelist.contains(level)) {
            logs.add(new Entry(level, progressFlow, message, System.currentTimeMillis()));
        }
    }

    public synchronized List<Entry> getLogs() {
        return new ArrayList<>(logs);
    }

    /** The latest message kept; null when there is none. */
    public synchronized Entry getLastEntry() {
        return logs.isEmpty() ? null : logs.get(logs.size() - 1);
    }

    public synchronized void setWhitelist(List<Integer> levels) {
        whitelist = levels;
    }
}
