/*
 * Holds session log table data as a list of columns plus rows grouped under headers, with each
 * SessionLogHeader mapped to its list of SessionLogItem rows. Equality, hashing and copy treat
 * both parts as values. The mask constructor can default either part to an empty collection.
 */
package app.vault.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn;

public final class SessionLogsTableData {
    private final List<SessionLogsColumn> columns;
    /**
     * Grouping depends on SessionLogHeader's value equality, so headers with the same text address
     * the same entry. The map reference is stored as passed, so iteration order is whatever the
     * caller's map provides.
     */
    private final Map<SessionLogHeader, List<SessionLogItem>> data;

    public SessionLogsTableData(List<SessionLogsColumn> columns, Map<SessionLogHeader, List<SessionLogItem>> data) {
        super();
        Intrinsics.checkNotNullParameter(columns, "columns");
        Intrinsics.checkNotNullParameter(data, "data");
        this.columns = columns;
        this.data = data;
    }

    /**
     * Mask bit 1 keeps the receiver's columns and bit 2 keeps its data, so v = 3 returns an equal
     * copy; object0 is not read.
     */
    public static SessionLogsTableData copy$default(SessionLogsTableData sessionLogsTableData, List list0, Map map0, int v, Object object0) {
        if((v & 1) != 0) {
            list0 = sessionLogsTableData.columns;
        }
        if((v & 2) != 0) {
            map0 = sessionLogsTableData.data;
        }
        return sessionLogsTableData.copy(list0, map0);
    }

    public final SessionLogsTableData copy(List<SessionLogsColumn> columns, Map<SessionLogHeader, List<SessionLogItem>> data) {
        Intrinsics.checkNotNullParameter(columns, "columns");
        Intrinsics.checkNotNullParameter(data, "data");
        return new SessionLogsTableData(columns, data);
    }

    public final List<SessionLogsColumn> getColumns() {
        return this.columns;
    }

    public final Map<SessionLogHeader, List<SessionLogItem>> getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionLogsTableData)) {
            return false;
        }
        SessionLogsTableData other = (SessionLogsTableData) obj;
        if (!Intrinsics.areEqual(this.columns, other.columns)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        return true;
    }

    /**
     * Equals 31 * columns hash + data hash, in the same order equals compares them. An empty list
     * hashes to 1 and an empty map to 0, so an instance with both defaults hashes to 31.
     */
    public int hashCode() {
        return this.data.hashCode() + (this.columns.hashCode() * 0x1F);
    }

    public String toString() {
        List columns = this.columns;
        Map data = this.data;
        StringBuilder sb2 = new StringBuilder("SessionLogsTableData(columns=");
        sb2.append(columns);
        sb2.append(", data=");
        sb2.append(data);
        sb2.append(")");
        return sb2.toString();
    }

    // Uses the default values for the arguments selected by the mask.
    public SessionLogsTableData(List list0, Map map0, int v, DefaultConstructorMarker marker) {
        // With v = 1 the columns become an empty list and data keeps map0; v = 3 yields an empty
        // table. The marker is not read.
        this((v & 1) != 0 ? kotlin.collections.CollectionsKt.emptyList() : list0, (v & 2) != 0 ? kotlin.collections.MapsKt.emptyMap() : map0);
    }
}
