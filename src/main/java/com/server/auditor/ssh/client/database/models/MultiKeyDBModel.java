package com.server.auditor.ssh.client.database.models;

/**
 * A multi-key row: several keys offered as one credential under a name, with the user name it
 * logs in as and the content the server sent for it.
 */
public class MultiKeyDBModel extends SyncableModel {

    private final String name;
    private final String username;
    private final String rawApiContent;

    public MultiKeyDBModel(String name, String username, String rawApiContent) {
        this.name = name;
        this.username = username;
        this.rawApiContent = rawApiContent;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getRawApiContent() {
        return rawApiContent;
    }
}
