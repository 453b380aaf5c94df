/*
 * Holds one SSH certificate: its material and the local id of the key it belongs to. It can be
 * built empty and filled through setters, or built complete with a shared flag.
 */
package com.server.auditor.ssh.client.database.models;

/**
 * An SSH certificate signed for one key (key_id is the key's local id).
 */
public class SshCertificateDBModel extends SyncableModel {

    private String material;
    private Long keyId;

    /**
     * Leaves material and keyId null and the shared flag at its inherited value.
     */
    public SshCertificateDBModel() {
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public SshCertificateDBModel(String material, Long keyId, boolean isShared) {
        this.material = material;
        this.keyId = keyId;
        // The shared flag is kept in SyncableModel, so it is set through the inherited setter
        // instead of a field here.
        setShared(isShared);
    }

}
