/*
 * A synced row pairing a tag's id with a host's id. The constructor sets both ids over their -1
 * initializers, and each side can be reassigned later through its setter.
 */
package com.server.auditor.ssh.client.database.models;

/**
 * Links a tag to a host.
 */
public class TagHostDBModel extends SyncableModel {

    private long tagId = -1L;
    private long hostId = -1L;

    public TagHostDBModel(long tagId, long hostId) {
        this.tagId = tagId;
        this.hostId = hostId;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public long getHostId() {
        return hostId;
    }

    public void setHostId(long hostId) {
        this.hostId = hostId;
    }

}
