/*
 * Holds one saved host. Title and address are set at creation and the rest through setters. Links
 * to a group and to SSH, Telnet and local configs are boxed Long ids, so a missing link is null.
 * The OS is kept as the string osName, and getOsModelType and setOsModelType convert it to and
 * from the icon enum by constant name.
 */
package com.server.auditor.ssh.client.database.models;

/**
 * A saved host: address, title, and the SSH/Telnet/local configs and group it belongs to.
 */
public class HostDBModel extends SyncableModel {

    private String title;
    private String address;
    /**
     * Holds an OsModelType constant name or any other string; getOsModelType turns values that
     * match no constant into none.
     */
    private String osName;
    private String backspaceType;
    private String interactionDate;
    private String recentConnectionDate;
    /**
     * A primitive long, so a new host starts at 0 uses until a count is set.
     */
    private long useCounter;
    /**
     * Null when the host belongs to no group.
     */
    private Long groupId;
    private Long sshConfigId;
    private Long telnetConfigId;
    private Long localConfigId;
    private String credentialsMode;
    private String sharingMode;

    public HostDBModel(String title, String address) {
        this.title = title;
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    /** The host's OS as its icon shows it (none when unknown); osName holds the type's name. */
    public com.server.auditor.ssh.client.hostinfo.HostIconUtil.OsModelType getOsModelType() {
        for (com.server.auditor.ssh.client.hostinfo.HostIconUtil.OsModelType type
                : com.server.auditor.ssh.client.hostinfo.HostIconUtil.OsModelType.values()) {
            // Compares exact constant names, so matching is case-sensitive. A stored value that
            // differs from a constant name only in letter case falls through to none.
            if (type.name().equals(osName)) {
                return type;
            }
        }
        // Also reached when osName is null, since equals(null) is false for every constant name.
        return com.server.auditor.ssh.client.hostinfo.HostIconUtil.OsModelType.none;
    }

    public void setOsModelType(com.server.auditor.ssh.client.hostinfo.HostIconUtil.OsModelType osModelType) {
        // Null clears osName, and reading it back then yields none, not null.
        this.osName = osModelType == null ? null : osModelType.name();
    }

    public String getBackspaceType() {
        return backspaceType;
    }

    public void setBackspaceType(String backspaceType) {
        this.backspaceType = backspaceType;
    }

    public String getInteractionDate() {
        return interactionDate;
    }

    public void setInteractionDate(String interactionDate) {
        this.interactionDate = interactionDate;
    }

    public String getRecentConnectionDate() {
        return recentConnectionDate;
    }

    public void setRecentConnectionDate(String recentConnectionDate) {
        this.recentConnectionDate = recentConnectionDate;
    }

    public long getUseCounter() {
        return useCounter;
    }

    public void setUseCounter(long useCounter) {
        this.useCounter = useCounter;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getSshConfigId() {
        return sshConfigId;
    }

    public void setSshConfigId(Long sshConfigId) {
        this.sshConfigId = sshConfigId;
    }

    public Long getTelnetConfigId() {
        return telnetConfigId;
    }

    public void setTelnetConfigId(Long telnetConfigId) {
        this.telnetConfigId = telnetConfigId;
    }

    public Long getLocalConfigId() {
        return localConfigId;
    }

    public void setLocalConfigId(Long localConfigId) {
        this.localConfigId = localConfigId;
    }

    public String getCredentialsMode() {
        return credentialsMode;
    }

    public void setCredentialsMode(String credentialsMode) {
        this.credentialsMode = credentialsMode;
    }

    public String getSharingMode() {
        return sharingMode;
    }

    public void setSharingMode(String sharingMode) {
        this.sharingMode = sharingMode;
    }

}
