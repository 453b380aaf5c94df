/*
 * Immutable pair of a session log and the connection model stored alongside it as its last
 * connection. Both parts are required non-null, and equality, hashing and toString all delegate to
 * the two models.
 */
package db.models;

import kotlin.jvm.internal.Intrinsics;

public final class SessionLogAndLastConnection {
    private final ConnectionDbModel lastConnection;
    private final SessionLogDbModel sessionLog;

    public SessionLogAndLastConnection(SessionLogDbModel sessionLog, ConnectionDbModel lastConnection) {
        // Both checks run before any field is assigned. A null in either argument therefore throws
        // and no instance is built.
        Intrinsics.checkNotNullParameter(sessionLog, "sessionLog");
        Intrinsics.checkNotNullParameter(lastConnection, "lastConnection");
        this.sessionLog = sessionLog;
        this.lastConnection = lastConnection;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionLogAndLastConnection)) {
            return false;
        }
        SessionLogAndLastConnection sessionLogAndLastConnection = (SessionLogAndLastConnection) obj;
        // Equality depends entirely on the two nested models' own equals, so two pairs built from
        // equal logs and equal connections are equal.
        return Intrinsics.areEqual(this.sessionLog, sessionLogAndLastConnection.sessionLog) && Intrinsics.areEqual(this.lastConnection, sessionLogAndLastConnection.lastConnection);
    }

    public final ConnectionDbModel getLastConnection() {
        return this.lastConnection;
    }

    public final SessionLogDbModel getSessionLog() {
        return this.sessionLog;
    }

    public int hashCode() {
        // Computed as sessionLog hash * 31 + lastConnection hash. No null guard is needed because
        // the constructor rejects nulls.
        return (this.sessionLog.hashCode() * 31) + this.lastConnection.hashCode();
    }

    public String toString() {
        return "SessionLogAndLastConnection(sessionLog=" + this.sessionLog + ", lastConnection=" + this.lastConnection + ')';
    }
}
