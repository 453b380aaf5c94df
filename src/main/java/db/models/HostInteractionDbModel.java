/*
 * Immutable value recording when a remote host was last interacted with. equals and hashCode cover
 * both fields, so two instances with the same host id and timestamp string behave as equal keys in
 * maps and sets.
 */
package db.models;

import kotlin.jvm.internal.Intrinsics;

public final class HostInteractionDbModel {
    /**
     * Kept as the string given, with no parsing or format check here; the constructor rejects
     * null.
     */
    private final String lastInteractedAt;
    private final long remoteHostId;

    public HostInteractionDbModel(long remoteHostId, String lastInteractedAt) {
        Intrinsics.checkNotNullParameter(lastInteractedAt, "lastInteractedAt");
        this.remoteHostId = remoteHostId;
        this.lastInteractedAt = lastInteractedAt;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostInteractionDbModel)) {
            return false;
        }
        HostInteractionDbModel hostInteractionDbModel = (HostInteractionDbModel) obj;
        return this.remoteHostId == hostInteractionDbModel.remoteHostId && Intrinsics.areEqual(this.lastInteractedAt, hostInteractionDbModel.lastInteractedAt);
    }

    public final String getLastInteractedAt() {
        return this.lastInteractedAt;
    }

    public final long getRemoteHostId() {
        return this.remoteHostId;
    }

    /**
     * Folds the host id hash and the timestamp hash as id * 31 + timestamp, using the same two
     * fields that equals compares.
     */
    public int hashCode() {
        return (Long.hashCode(this.remoteHostId) * 31) + this.lastInteractedAt.hashCode();
    }

    public String toString() {
        return "HostInteractionDbModel(remoteHostId=" + this.remoteHostId + ", lastInteractedAt=" + this.lastInteractedAt + ')';
    }
}
