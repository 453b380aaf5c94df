package com.server.auditor.ssh.client.database.models;

/**
 * A stored command offered as a completion in the terminal.
 */
public class CompletionDBModel {

    private long idInDatabase;
    private final String command;

    public CompletionDBModel(String command) {
        this.command = command;
    }

    public long getIdInDatabase() {
        return idInDatabase;
    }

    public void setIdInDatabase(long idInDatabase) {
        this.idInDatabase = idInDatabase;
    }

    public String getCommand() {
        return command;
    }
}
