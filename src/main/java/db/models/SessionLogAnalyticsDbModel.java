/*
 * Immutable value pairing a local id with a connection UUID string and a size, with value equality
 * over all three fields. A second constructor takes a Kotlin default-argument mask so callers can
 * leave out localId, which then becomes 0.
 */
package db.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionLogAnalyticsDbModel {
    private final String connectionUuid;
    private final long localId;
    private final long size;

    public SessionLogAnalyticsDbModel(long localId, String connectionUuid, long size) {
        // connectionUuid must be non-null; Intrinsics.checkNotNullParameter is called with the parameter name, and null is
        // rejected here.
        Intrinsics.checkNotNullParameter(connectionUuid, "connectionUuid");
        this.localId = localId;
        this.connectionUuid = connectionUuid;
        this.size = size;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionLogAnalyticsDbModel)) {
            return false;
        }
        SessionLogAnalyticsDbModel sessionLogAnalyticsDbModel = (SessionLogAnalyticsDbModel) obj;
        // All three fields must match. Two records for the same connection UUID with different
        // sizes are therefore unequal.
        return this.localId == sessionLogAnalyticsDbModel.localId && Intrinsics.areEqual(this.connectionUuid, sessionLogAnalyticsDbModel.connectionUuid) && this.size == sessionLogAnalyticsDbModel.size;
    }

    public final String getConnectionUuid() {
        return this.connectionUuid;
    }

    public final long getLocalId() {
        return this.localId;
    }

    public final long getSize() {
        return this.size;
    }

    public int hashCode() {
        // Folds localId, connectionUuid and size in that order, multiplying by 31 at each step,
        // consistent with equals. connectionUuid is never null, so it needs no check here.
        return (((Long.hashCode(this.localId) * 31) + this.connectionUuid.hashCode()) * 31) + Long.hashCode(this.size);
    }

    public String toString() {
        return "SessionLogAnalyticsDbModel(localId=" + this.localId + ", connectionUuid=" + this.connectionUuid + ", size=" + this.size + ')';
    }

    // Default-argument constructor: mask bit 0 sets localId to 0.
    public SessionLogAnalyticsDbModel(long localId, String connectionUuid, long size, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 with localId 42 yields localId 0. No other bit is read, so
        // connectionUuid and size are always used as passed, and the null check on connectionUuid
        // still runs.
        this((mask & 1) != 0 ? 0L : localId, connectionUuid, size);
    }
}
