package com.server.auditor.ssh.client.vaults.checks

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import db.models.VaultDbModel

/**
 * What kind of vault a stored vault is. The personal vault's entities carry the personal key id
 * (or none); every other vault is shared with a team. The team's own vault (the one a team member
 * gets before the vaults come from the service, with the team key id) is the team's local vault.
 */
object VaultTypeChecks {

    private fun keyIdOf(vault: VaultDbModel): VaultKeyId? = vault.originalKey?.let { VaultKeyId(it) }

    @JvmStatic
    fun isPersonalVault(vault: VaultDbModel): Boolean = VaultUtils.isPersonalVault(keyIdOf(vault))

    @JvmStatic
    fun isPersonal(vault: VaultDbModel): Boolean = isPersonalVault(vault)

    @JvmStatic
    fun isLocalVault(vault: VaultDbModel): Boolean = keyIdOf(vault) == VaultKeyId.team()

    @JvmStatic
    fun isLocal(vault: VaultDbModel): Boolean = isLocalVault(vault)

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
