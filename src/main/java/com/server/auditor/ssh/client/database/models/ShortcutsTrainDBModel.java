package com.server.auditor.ssh.client.database.models;

import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.ShortcutGroup;

/**
 * One group of extra keys shown above the keyboard (a row of key names) and its sort position;
 * groups are shown in ascending sort position.
 */
public class ShortcutsTrainDBModel {

    private long idInDatabase;
    private final String[] keys;
    private final double sortPosition;

    public ShortcutsTrainDBModel(String[] keys, double sortPosition) {
        this.keys = keys;
        this.sortPosition = sortPosition;
    }

    public ShortcutsTrainDBModel(ShortcutGroup group) {
        this(group.getKeys(), group.getSortPosition());
        this.idInDatabase = group.getLocalId();
    }

    public long getIdInDatabase() {
        return idInDatabase;
    }

    public void setIdInDatabase(long idInDatabase) {
        this.idInDatabase = idInDatabase;
    }

    public String[] getKeys() {
        return keys;
    }

    public double getSortPosition() {
        return sortPosition;
    }
}
