/*
 * Immutable team device record holding a numeric id, a UserDeviceType and a display name; type and
 * name are required non-null. HistoryDeviceMapper reads all three to build a HistoryDeviceInfo,
 * matching deviceType to HistoryDeviceType by constant name.
 */
package db.models;

import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType;

import kotlin.jvm.internal.Intrinsics;

public final class TeamDeviceDbModel {
    /**
     * Compared by identity in equals. Its constant name is the key HistoryDeviceMapper matches
     * against HistoryDeviceType.
     */
    private final UserDeviceType deviceType;
    private final long id;
    private final String name;

    public TeamDeviceDbModel(long id, UserDeviceType deviceType, String name) {
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.deviceType = deviceType;
        this.name = name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamDeviceDbModel)) {
            return false;
        }
        TeamDeviceDbModel teamDeviceDbModel = (TeamDeviceDbModel) obj;
        // All three fields must match, so the same id with a renamed device counts as a different
        // value.
        return this.id == teamDeviceDbModel.id && this.deviceType == teamDeviceDbModel.deviceType && Intrinsics.areEqual(this.name, teamDeviceDbModel.name);
    }

    public final UserDeviceType getDeviceType() {
        return this.deviceType;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public int hashCode() {
        // Folds id, deviceType and name with multiplier 31, the same fields equals compares, so
        // equal devices hash alike.
        return (((Long.hashCode(this.id) * 31) + this.deviceType.hashCode()) * 31) + this.name.hashCode();
    }

    public String toString() {
        return "TeamDeviceDbModel(id=" + this.id + ", deviceType=" + this.deviceType + ", name=" + this.name + ')';
    }
}
