/*
 * A synced tag row whose only own field is its title, which the constructor sets and setTitle
 * replaces.
 */
package com.server.auditor.ssh.client.database.models;

/**
 * A tag that hosts can carry.
 */
public class TagDBModel extends SyncableModel {

    private String title;

    public TagDBModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
