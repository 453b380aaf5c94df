/*
 * Represents one row of a session log as an immutable value: the user's account state, the host
 * icon, name and tags, the connection status, the creation time and duration as strings, and the
 * user's device type, device name, location and IP address. All eleven fields must be non-null.
 * Changed rows are derived through copy or copy$default. equals, hashCode and toString each cover
 * every field, so rows can be compared or diffed by value.
 */
package app.vault.settings;

import com.server.auditor.ssh.client.fragments.history.ConnectionStatus;
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceType;

import app.ui.hosticon.HostIcon;
import kotlin.jvm.internal.Intrinsics;

public final class SessionLogItem {
    public static final int $stable = 8;
    /**
     * Accepts either AccountDataState variant; both define value equality, which this class's
     * equals and hashCode rely on.
     */
    private final AccountDataState user;
    private final HostIcon hostIcon;
    private final String hostname;
    private final String hostTags;
    private final ConnectionStatus connectionStatus;
    /**
     * Times are held as strings, so this class does no parsing and no ordering by time.
     */
    private final String sessionCreatedTime;
    private final String sessionDuration;
    private final HistoryDeviceType userDeviceType;
    private final String userDeviceName;
    private final String userLocation;
    private final String userIpAddress;

    /**
     * Throws on a null in any of the eleven arguments before storing a field, so no partly built
     * row is returned; empty strings are accepted.
     */
    public SessionLogItem(AccountDataState user, HostIcon hostIcon, String hostname, String hostTags, ConnectionStatus connectionStatus,
        String sessionCreatedTime, String sessionDuration, HistoryDeviceType userDeviceType, String userDeviceName, String userLocation,
        String userIpAddress) {

        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(hostIcon, "hostIcon");
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        Intrinsics.checkNotNullParameter(hostTags, "hostTags");
        Intrinsics.checkNotNullParameter(connectionStatus, "connectionStatus");
        Intrinsics.checkNotNullParameter(sessionCreatedTime, "sessionCreatedTime");
        Intrinsics.checkNotNullParameter(sessionDuration, "sessionDuration");
        Intrinsics.checkNotNullParameter(userDeviceType, "userDeviceType");
        Intrinsics.checkNotNullParameter(userDeviceName, "userDeviceName");
        Intrinsics.checkNotNullParameter(userLocation, "userLocation");
        Intrinsics.checkNotNullParameter(userIpAddress, "userIpAddress");
        this.user = user;
        this.hostIcon = hostIcon;
        this.hostname = hostname;
        this.hostTags = hostTags;
        this.connectionStatus = connectionStatus;
        this.sessionCreatedTime = sessionCreatedTime;
        this.sessionDuration = sessionDuration;
        this.userDeviceType = userDeviceType;
        this.userDeviceName = userDeviceName;
        this.userLocation = userLocation;
        this.userIpAddress = userIpAddress;
    }

    /**
     * When bit n of i10 is set (counting from 0 in constructor order), the n-th value is taken
     * from sessionLogItem instead of the argument: 1 user, 2 hostIcon, 4 hostname, on up to 1024
     * userIpAddress. For example, i10 = 2047 sets all eleven bits and returns a row equal to the
     * receiver. With i10 = 1 only the receiver's user is kept, so the other ten arguments must be
     * non-null or copy throws; obj is not read.
     */
    public static SessionLogItem copy$default(SessionLogItem sessionLogItem, AccountDataState accountDataState, HostIcon hostIcon, String str,
        String str2, ConnectionStatus connectionStatus, String str3, String str4, HistoryDeviceType historyDeviceType, String str5,
        String str6, String str7, int i10, Object obj) {
        if ((i10 & 1) != 0) {
            accountDataState = sessionLogItem.user;
        }
        if ((i10 & 2) != 0) {
            hostIcon = sessionLogItem.hostIcon;
        }
        if ((i10 & 4) != 0) {
            str = sessionLogItem.hostname;
        }
        if ((i10 & 8) != 0) {
            str2 = sessionLogItem.hostTags;
        }
        if ((i10 & 16) != 0) {
            connectionStatus = sessionLogItem.connectionStatus;
        }
        if ((i10 & 32) != 0) {
            str3 = sessionLogItem.sessionCreatedTime;
        }
        if ((i10 & 64) != 0) {
            str4 = sessionLogItem.sessionDuration;
        }
        if ((i10 & 128) != 0) {
            historyDeviceType = sessionLogItem.userDeviceType;
        }
        if ((i10 & 256) != 0) {
            str5 = sessionLogItem.userDeviceName;
        }
        if ((i10 & 512) != 0) {
            str6 = sessionLogItem.userLocation;
        }
        if ((i10 & 1024) != 0) {
            str7 = sessionLogItem.userIpAddress;
        }
        return sessionLogItem.copy(accountDataState, hostIcon, str, str2, connectionStatus, str3, str4, historyDeviceType, str5, str6, str7);
    }

    /**
     * Checks for nulls before delegating to the constructor, which checks again; the receiver is
     * left unchanged.
     */
    public final SessionLogItem copy(AccountDataState user, HostIcon hostIcon, String hostname, String hostTags, ConnectionStatus connectionStatus, String sessionCreatedTime, String sessionDuration, HistoryDeviceType userDeviceType, String userDeviceName, String userLocation, String userIpAddress) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(hostIcon, "hostIcon");
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        Intrinsics.checkNotNullParameter(hostTags, "hostTags");
        Intrinsics.checkNotNullParameter(connectionStatus, "connectionStatus");
        Intrinsics.checkNotNullParameter(sessionCreatedTime, "sessionCreatedTime");
        Intrinsics.checkNotNullParameter(sessionDuration, "sessionDuration");
        Intrinsics.checkNotNullParameter(userDeviceType, "userDeviceType");
        Intrinsics.checkNotNullParameter(userDeviceName, "userDeviceName");
        Intrinsics.checkNotNullParameter(userLocation, "userLocation");
        Intrinsics.checkNotNullParameter(userIpAddress, "userIpAddress");
        return new SessionLogItem(user, hostIcon, hostname, hostTags, connectionStatus, sessionCreatedTime, sessionDuration, userDeviceType, userDeviceName, userLocation, userIpAddress);
    }

    public final ConnectionStatus getConnectionStatus() {
        return this.connectionStatus;
    }

    public final HostIcon getHostIcon() {
        return this.hostIcon;
    }

    public final String getHostTags() {
        return this.hostTags;
    }

    /**
     * Checks the fields in constructor order and stops at the first mismatch. connectionStatus and
     * userDeviceType are compared by reference, and since HistoryDeviceType is an enum each of its
     * values has one instance; the other fields use a null-safe equality check.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionLogItem)) {
            return false;
        }
        SessionLogItem other = (SessionLogItem) obj;
        if (!Intrinsics.areEqual(this.user, other.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hostIcon, other.hostIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hostname, other.hostname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hostTags, other.hostTags)) {
            return false;
        }
        if (this.connectionStatus != other.connectionStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionCreatedTime, other.sessionCreatedTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionDuration, other.sessionDuration)) {
            return false;
        }
        if (this.userDeviceType != other.userDeviceType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userDeviceName, other.userDeviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userLocation, other.userLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userIpAddress, other.userIpAddress)) {
            return false;
        }
        return true;
    }

    public final String getHostname() {
        return this.hostname;
    }

    public final String getSessionCreatedTime() {
        return this.sessionCreatedTime;
    }

    public final String getSessionDuration() {
        return this.sessionDuration;
    }

    public final AccountDataState getUser() {
        return this.user;
    }

    public final String getUserDeviceName() {
        return this.userDeviceName;
    }

    public final HistoryDeviceType getUserDeviceType() {
        return this.userDeviceType;
    }

    public final String getUserIpAddress() {
        return this.userIpAddress;
    }

    public final String getUserLocation() {
        return this.userLocation;
    }

    /**
     * Folds all eleven field hashes in equals order as h = h * 31 + next, starting from the user's
     * hash; no null guard is needed because the constructor forbids nulls. Adding or removing a
     * field means updating equals, hashCode, toString, copy and copy$default together.
     */
    public int hashCode() {
        return (((((((((this.user.hashCode() * 0x1F + this.hostIcon.hashCode()) * 0x1F + this.hostname.hashCode()) * 0x1F + this.hostTags.hashCode()) * 0x1F + this.connectionStatus.hashCode())
                * 0x1F + this.sessionCreatedTime.hashCode()) * 0x1F + this.sessionDuration.hashCode()) * 0x1F + this.userDeviceType.hashCode()) * 0x1F + this.userDeviceName.hashCode()) * 0x1F + this.userLocation.hashCode())
                * 0x1F + this.userIpAddress.hashCode();
    }

    /**
     * Prints the fields in constructor order as name=value; the user part uses the variant's own
     * toString, for example user=NoAccountData.
     */
    public String toString() {
        AccountDataState user = this.user;
        HostIcon hostIcon = this.hostIcon;
        String hostname = this.hostname;
        String hostTags = this.hostTags;
        ConnectionStatus connectionStatus = this.connectionStatus;
        String sessionCreatedTime = this.sessionCreatedTime;
        String sessionDuration = this.sessionDuration;
        HistoryDeviceType historyDeviceType = this.userDeviceType;
        String userDeviceName = this.userDeviceName;
        String userLocation = this.userLocation;
        String userIpAddress = this.userIpAddress;
        StringBuilder sb2 = new StringBuilder("SessionLogItem(user=");
        sb2.append(user);
        sb2.append(", hostIcon=");
        sb2.append(hostIcon);
        sb2.append(", hostname=");
        sb2.append(hostname);
        sb2.append(", hostTags=");
        sb2.append(hostTags);
        sb2.append(", connectionStatus=");
        sb2.append(connectionStatus);
        sb2.append(", sessionCreatedTime=");
        sb2.append(sessionCreatedTime);
        sb2.append(", sessionDuration=");
        sb2.append(sessionDuration);
        sb2.append(", userDeviceType=");
        sb2.append(historyDeviceType);
        sb2.append(", userDeviceName=");
        sb2.append(userDeviceName);
        sb2.append(", userLocation=");
        sb2.append(userLocation);
        sb2.append(", userIpAddress=");
        sb2.append(userIpAddress);
        sb2.append(")");
        return sb2.toString();
    }
}
