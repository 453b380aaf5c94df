/*
 * A plain settings holder rather than a synced row: unlike the remote configs, it does not extend
 * SyncableModel and carries its own id. There is no constructor with arguments, so every field
 * starts at its Java default (0 or null) and changes only through its setter.
 */
package com.server.auditor.ssh.client.database.models.config;

/**
 * Settings of a local terminal host.
 */
public class LocalConfigDBModel {

    private long id;
    private String colorScheme;
    private String charset;
    private String localShellPath;
    private String localShellArgc;
    /**
     * This is a boxed Long, so it starts as null, and unboxing it to a long while it is null
     * throws a NullPointerException.
     */
    private Long startupSnippetId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getColorScheme() {
        return colorScheme;
    }

    public void setColorScheme(String colorScheme) {
        this.colorScheme = colorScheme;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getLocalShellPath() {
        return localShellPath;
    }

    public void setLocalShellPath(String localShellPath) {
        this.localShellPath = localShellPath;
    }

    public String getLocalShellArgc() {
        return localShellArgc;
    }

    public void setLocalShellArgc(String localShellArgc) {
        this.localShellArgc = localShellArgc;
    }

    public Long getStartupSnippetId() {
        return startupSnippetId;
    }

    public void setStartupSnippetId(Long startupSnippetId) {
        this.startupSnippetId = startupSnippetId;
    }

}
