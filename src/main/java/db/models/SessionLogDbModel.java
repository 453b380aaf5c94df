/*
 * Immutable record of one session log as stored locally: its last connection id, remote id, size,
 * checksum, timestamp strings, upload status, and an optional IP address and location. Changes go
 * through copy, which builds a new instance and reruns the non-null checks. copy$default lets
 * Kotlin callers name only the fields they change. A default-argument constructor lets callers
 * omit remoteId, which then becomes -1. Value equality covers all nine fields.
 */
package db.models;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionLogDbModel {
    private final String checksum;
    private final String disconnectedAt;
    /**
     * Nullable, like location: the constructor does not check these two. equals compares them with
     * Intrinsics.areEqual, and hashCode counts them as 0 when null.
     */
    private final String ipAddress;
    private final long lastConnectionId;
    private final String location;
    /**
     * Becomes -1 when omitted through the default-argument constructor; otherwise it is stored as
     * passed.
     */
    private final long remoteId;
    private final long size;
    private final String updatedAt;
    /**
     * Required non-null. It is compared by identity in equals and hashed through the enum's own
     * hashCode.
     */
    private final SessionLogUploadStatus uploadStatus;

    /**
     * checksum, disconnectedAt, updatedAt and uploadStatus are checked before any field is set, so
     * a failed check leaves no partly built object. ipAddress and location may be null.
     */
    public SessionLogDbModel(long lastConnectionId, long remoteId, long size, String checksum, String disconnectedAt, String updatedAt, SessionLogUploadStatus uploadStatus, String ipAddress, String location) {
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(disconnectedAt, "disconnectedAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(uploadStatus, "uploadStatus");
        this.lastConnectionId = lastConnectionId;
        this.remoteId = remoteId;
        this.size = size;
        this.checksum = checksum;
        this.disconnectedAt = disconnectedAt;
        this.updatedAt = updatedAt;
        this.uploadStatus = uploadStatus;
        this.ipAddress = ipAddress;
        this.location = location;
    }

    // Copies the model; each set mask bit keeps the source's value for that field.
    public static SessionLogDbModel copy$default(SessionLogDbModel sessionLogDbModel, long lastConnectionId, long remoteId, long size, String checksum, String disconnectedAt, String updatedAt, SessionLogUploadStatus uploadStatus, String ipAddress, String location, int mask, Object obj) {
        // Mask bits follow parameter order: 1 lastConnectionId, 2 remoteId, 4 size, 8 checksum, 16
        // disconnectedAt, 32 updatedAt, 64 uploadStatus, 128 ipAddress, 256 location. For example,
        // mask 447 (511 minus 64) keeps every source field except uploadStatus, which takes the
        // passed value.
        return sessionLogDbModel.copy((mask & 1) != 0 ? sessionLogDbModel.lastConnectionId : lastConnectionId, (mask & 2) != 0 ? sessionLogDbModel.remoteId : remoteId, (mask & 4) != 0 ? sessionLogDbModel.size : size, (mask & 8) != 0 ? sessionLogDbModel.checksum : checksum, (mask & 16) != 0 ? sessionLogDbModel.disconnectedAt : disconnectedAt, (mask & 32) != 0 ? sessionLogDbModel.updatedAt : updatedAt, (mask & 64) != 0 ? sessionLogDbModel.uploadStatus : uploadStatus, (mask & 128) != 0 ? sessionLogDbModel.ipAddress : ipAddress, (mask & 256) != 0 ? sessionLogDbModel.location : location);
    }

    /**
     * Repeats the constructor's non-null checks before calling it. The receiver is left unchanged
     * and a new instance is returned.
     */
    public final SessionLogDbModel copy(long lastConnectionId, long remoteId, long size, String checksum, String disconnectedAt, String updatedAt, SessionLogUploadStatus uploadStatus, String ipAddress, String location) {
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(disconnectedAt, "disconnectedAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(uploadStatus, "uploadStatus");
        return new SessionLogDbModel(lastConnectionId, remoteId, size, checksum, disconnectedAt, updatedAt, uploadStatus, ipAddress, location);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionLogDbModel)) {
            return false;
        }
        SessionLogDbModel sessionLogDbModel = (SessionLogDbModel) obj;
        // uploadStatus is compared by identity, which suffices for an enum; the nullable strings
        // go through Intrinsics.areEqual.
        return this.lastConnectionId == sessionLogDbModel.lastConnectionId && this.remoteId == sessionLogDbModel.remoteId && this.size == sessionLogDbModel.size && Intrinsics.areEqual(this.checksum, sessionLogDbModel.checksum) && Intrinsics.areEqual(this.disconnectedAt, sessionLogDbModel.disconnectedAt) && Intrinsics.areEqual(this.updatedAt, sessionLogDbModel.updatedAt) && this.uploadStatus == sessionLogDbModel.uploadStatus && Intrinsics.areEqual(this.ipAddress, sessionLogDbModel.ipAddress) && Intrinsics.areEqual(this.location, sessionLogDbModel.location);
    }

    public final String getChecksum() {
        return this.checksum;
    }

    public final String getDisconnectedAt() {
        return this.disconnectedAt;
    }

    public final String getIpAddress() {
        return this.ipAddress;
    }

    public final long getLastConnectionId() {
        return this.lastConnectionId;
    }

    public final String getLocation() {
        return this.location;
    }

    public final long getRemoteId() {
        return this.remoteId;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final SessionLogUploadStatus getUploadStatus() {
        return this.uploadStatus;
    }

    public int hashCode() {
        // Standard 31-multiplier fold over the fields in constructor order. Only ipAddress and
        // location can be null, so they alone are guarded and add 0 when null.
        int result = ((((((((((((((Long.hashCode(this.lastConnectionId) * 31) + Long.hashCode(this.remoteId)) * 31) + Long.hashCode(this.size)) * 31) + this.checksum.hashCode()) * 31) + this.disconnectedAt.hashCode()) * 31) + this.updatedAt.hashCode()) * 31) + this.uploadStatus.hashCode()) * 31) + (this.ipAddress == null ? 0 : this.ipAddress.hashCode())) * 31;
        String location = this.location;
        return result + (location != null ? location.hashCode() : 0);
    }

    public String toString() {
        return "SessionLogDBModel(lastConnectionId=" + this.lastConnectionId + ", remoteId=" + this.remoteId + ", size=" + this.size + ", checksum=" + this.checksum + ", disconnectedAt=" + this.disconnectedAt + ", updatedAt=" + this.updatedAt + ", uploadStatus=" + this.uploadStatus + ", ipAddress=" + this.ipAddress + ", location=" + this.location + ')';
    }

    // Default-argument constructor: mask bit 1 sets remoteId to -1.
    public SessionLogDbModel(long lastConnectionId, long remoteId, long size, String checksum, String disconnectedAt, String updatedAt, SessionLogUploadStatus uploadStatus, String ipAddress, String location, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 with remoteId 77 stores -1. No other bit is read here, so every
        // other argument is used as passed and still goes through the null checks.
        this(lastConnectionId, (mask & 2) != 0 ? -1L : remoteId, size, checksum, disconnectedAt, updatedAt, uploadStatus, ipAddress, location);
    }
}
