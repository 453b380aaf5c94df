/*
 * Wraps one non-null header string with value equality, so headers with the same text act as the
 * same key in SessionLogsTableData's map.
 */
package app.vault.settings;

import kotlin.jvm.internal.Intrinsics;

public final class SessionLogHeader {
    private final String header;

    public SessionLogHeader(String header) {
        Intrinsics.checkNotNullParameter(header, "header");
        this.header = header;
    }

    public final String getHeader() {
        return this.header;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionLogHeader)) {
            return false;
        }
        SessionLogHeader other = (SessionLogHeader) obj;
        if (!Intrinsics.areEqual(this.header, other.header)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the string's own hash to match equals, which compares the strings by content; any
     * change here must keep the two consistent or map lookups by header fail.
     */
    public int hashCode() {
        return this.header.hashCode();
    }

    public String toString() {
        return "SessionLogHeader(header=" + this.header + ")";
    }
}
