/*
 * Links one snippet to one host by their local ids. Both are set at creation and can be changed
 * through setters.
 */
package com.server.auditor.ssh.client.database.models;

/**
 * Links a snippet to a host it runs on.
 */
public class SnippetHostDBModel extends SyncableModel {

    private long snippetId = -1L;
    private long hostId = -1L;

    public SnippetHostDBModel(long snippetId, long hostId) {
        this.snippetId = snippetId;
        this.hostId = hostId;
    }

    public long getSnippetId() {
        return snippetId;
    }

    public void setSnippetId(long snippetId) {
        this.snippetId = snippetId;
    }

    public long getHostId() {
        return hostId;
    }

    public void setHostId(long hostId) {
        this.hostId = hostId;
    }

}
