package com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard;

import com.server.auditor.ssh.client.database.models.ShortcutsTrainDBModel;

/**
 * A stored group of extra keys as the shortcuts editor shows it: its keys, its local id and a sort
 * position the editor changes when the group is dragged.
 */
public class ShortcutGroup {

    private long localId;
    private final String[] keys;
    private double sortPosition;

    public ShortcutGroup(ShortcutsTrainDBModel model) {
        this.localId = model.getIdInDatabase();
        this.keys = model.getKeys();
        this.sortPosition = model.getSortPosition();
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public String[] getKeys() {
        return keys;
    }

    public double getSortPosition() {
        return sortPosition;
    }

    public void setSortPosition(double sortPosition) {
        this.sortPosition = sortPosition;
    }
}
