package com.server.auditor.ssh.client.database.models;

/**
 * A saved command (script) with its title, run options and package.
 */
public class SnippetDBModel extends SyncableModel {

    private String title;
    private String expression;
    private boolean isCloseAfterRun;
    private Long packageId;
    private String scriptStructure;

    public SnippetDBModel(String title, String expression, boolean isCloseAfterRun) {
        this.title = title;
        this.expression = expression;
        this.isCloseAfterRun = isCloseAfterRun;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public boolean isCloseAfterRun() {
        return isCloseAfterRun;
    }

    public void setCloseAfterRun(boolean isCloseAfterRun) {
        this.isCloseAfterRun = isCloseAfterRun;
    }

    public Long getPackageId() {
        return packageId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public String getScriptStructure() {
        return scriptStructure;
    }

    public void setScriptStructure(String scriptStructure) {
        this.scriptStructure = scriptStructure;
    }

    public SnippetDBModel(String title, String expression) {
        this(title, expression, false);
    }

}
