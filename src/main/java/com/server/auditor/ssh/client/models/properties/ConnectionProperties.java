package com.server.auditor.ssh.client.models.properties;

import com.server.auditor.ssh.client.models.SnippetItem;

import java.io.Serializable;

/**
 * Settings every kind of connection has: the stored config id, the terminal color scheme, font
 * size and character set, and the snippet run when the session starts. A null value means "not
 * set here", so the group's or the app's setting applies.
 */
public abstract class ConnectionProperties implements Serializable {
    private Long configId;
    private String colorScheme;
    private Integer fontSize;
    private String charset;
    private SnippetItem startupSnippet;

    protected ConnectionProperties(Long configId, String colorScheme, Integer fontSize, String charset,
                                   SnippetItem startupSnippet) {
        this.configId = configId;
        this.colorScheme = colorScheme;
        this.fontSize = fontSize;
        this.charset = charset;
        this.startupSnippet = startupSnippet;
    }

    public Long getConfigId() {
        return configId;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }

    public String getColorScheme() {
        return colorScheme;
    }

    public void setColorScheme(String colorScheme) {
        this.colorScheme = colorScheme;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public SnippetItem getStartupSnippet() {
        return startupSnippet;
    }

    public void setStartupSnippet(SnippetItem startupSnippet) {
        this.startupSnippet = startupSnippet;
    }
}
