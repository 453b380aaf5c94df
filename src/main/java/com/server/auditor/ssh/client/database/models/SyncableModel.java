package com.server.auditor.ssh.client.database.models;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * A row that is synced with the cloud: its local id (0 until stored, as the editors read it), its
 * id on the server (-1 until synced), its sync status (2 marks a deleted row), the time of the last change, whether it is shared, and the
 * vault it is encrypted with.
 */
public abstract class SyncableModel implements IVaultKeyIdHolder {

    private long idInDatabase = 0L;
    private long idOnServer = -1L;
    private int status = 1;
    private String updatedAtTime;
    private boolean isShared;
    private VaultKeyId vaultKeyId;

    public long getIdInDatabase() {
        return idInDatabase;
    }

    public void setIdInDatabase(long idInDatabase) {
        this.idInDatabase = idInDatabase;
    }

    public long getIdOnServer() {
        return idOnServer;
    }

    public void setIdOnServer(long idOnServer) {
        this.idOnServer = idOnServer;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdatedAtTime() {
        return updatedAtTime;
    }

    public void setUpdatedAtTime(String updatedAtTime) {
        this.updatedAtTime = updatedAtTime;
    }

    public boolean isShared() {
        return isShared;
    }

    public void setShared(boolean isShared) {
        this.isShared = isShared;
    }

    @Override
    public VaultKeyId getVaultKeyId() {
        return vaultKeyId;
    }

    public void setVaultKeyId(VaultKeyId vaultKeyId) {
        this.vaultKeyId = vaultKeyId;
    }
}
