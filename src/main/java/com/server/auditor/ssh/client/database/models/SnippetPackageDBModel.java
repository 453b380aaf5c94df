package com.server.auditor.ssh.client.database.models;

/**
 * A named package that groups snippets.
 */
public class SnippetPackageDBModel extends SyncableModel {
    /** Compose's stability bits for this class (a mutable model: unstable). */
    public static final int $stable = 8;

    private String label;

    public SnippetPackageDBModel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
