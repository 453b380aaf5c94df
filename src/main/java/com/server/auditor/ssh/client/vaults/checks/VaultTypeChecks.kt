package com.server.auditor.ssh.client.vaults.checks

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import db.models.VaultDbModel

/**
 * What kind of vault a stored vault is. The personal vault's entities carry the personal key id
 * (or none); every other vault is shared with a team.
 */
object VaultTypeChecks {

    private fun keyIdOf(vault: VaultDbModel): VaultKeyId? = vault.originalKey?.let { VaultKeyId(it) }

    @JvmStatic
    fun isPersonalVault(vault: VaultDbModel): Boolean = VaultUtils.isPersonalVault(keyIdOf(vault))

    @JvmStatic
    fun isPersonal(vault: VaultDbModel): Boolean = isPersonalVault(vault)

    @JvmStatic
    fun isLocalVault(vault: VaultDbModel): Boolean = isPersonalVault(vault)

    @JvmStatic
    fun isLocal(vault: VaultDbModel): Boolean = isPersonalVault(vault)

    @JvmStatic
    fun isTeamVault(vault: VaultDbModel): Boolean = !isPersonalVault(vault)

    @JvmStatic
    fun isSharedVault(vault: VaultDbModel): Boolean = !isPersonalVault(vault)

    @JvmStatic
    fun isDefaultVault(vault: VaultDbModel): Boolean = vault.isDefault

    /** A team vault the user owns. */
    @JvmStatic
    fun isOwnerVault(vault: VaultDbModel): Boolean = isTeamVault(vault) && vault.role == OWNER_ROLE

    private const val OWNER_ROLE = "Owner"
}
