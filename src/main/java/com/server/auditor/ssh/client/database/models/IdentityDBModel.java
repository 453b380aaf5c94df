/*
 * Holds one identity: username, password, title and a visibility flag, all set at creation. It
 * also holds optional links to an SSH key and a biometric key as nullable ids. All fields are
 * plain mutable state behind getters and setters.
 */
package com.server.auditor.ssh.client.database.models;

/**
 * A username with a password and/or an SSH key; invisible identities belong to one host only.
 */
public class IdentityDBModel extends SyncableModel {

    private String username;
    private String password;
    private String title;
    private boolean isVisible;
    /**
     * Null when no SSH key is attached.
     */
    private Long sshKeyId;
    /**
     * Null when no biometric key is linked. It is set independently of sshKeyId, and nothing here
     * stops both from being set.
     */
    private Long biometricKeyId;

    public IdentityDBModel(String username, String password, String title, boolean isVisible) {
        this.username = username;
        this.password = password;
        this.title = title;
        this.isVisible = isVisible;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Setter for isVisible, named in boolean bean style to match the isVisible getter.
     */
    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public Long getSshKeyId() {
        return sshKeyId;
    }

    public void setSshKeyId(Long sshKeyId) {
        this.sshKeyId = sshKeyId;
    }

    public Long getBiometricKeyId() {
        return biometricKeyId;
    }

    public void setBiometricKeyId(Long biometricKeyId) {
        this.biometricKeyId = biometricKeyId;
    }

}
