/*
 * Holds one key pair as strings, together with its label, passphrase, type and biometric alias, on
 * top of the sync fields inherited from SyncableModel. The constructor fills only the label, the
 * passphrase and the two key texts. keyType and biometricAlias stay null until their setters run.
 */
package com.server.auditor.ssh.client.database.models;

/**
 * An SSH key pair kept in the keychain.
 */
public class SshKeyDBModel extends SyncableModel {

    private String label;
    private String passphrase;
    private String privateKey;
    private String publicKey;
    private String keyType;
    private String biometricAlias;

    public SshKeyDBModel(String label, String passphrase, String privateKey, String publicKey) {
        this.label = label;
        this.passphrase = passphrase;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getBiometricAlias() {
        return biometricAlias;
    }

    public void setBiometricAlias(String biometricAlias) {
        this.biometricAlias = biometricAlias;
    }

    /** The key's label: the editors show a picked key by it. */
    @Override
    public String toString() {
        // Nothing replaces a missing label here, so a key built with a null label makes toString
        // return null.
        return label;
    }
}
