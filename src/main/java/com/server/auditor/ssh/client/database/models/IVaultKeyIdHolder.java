package com.server.auditor.ssh.client.database.models;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * Anything that belongs to a vault.
 */
public interface IVaultKeyIdHolder {
    VaultKeyId getVaultKeyId();

    void setVaultKeyId(VaultKeyId vaultKeyId);
}
