package com.server.auditor.ssh.client.ui.vaults.data

/**
 * Checks on the vault an entity belongs to. An entity without a vault key id (null, as the
 * database stores it) is in the personal vault, which lives on this device; any other key id
 * is a shared (team) vault.
 */
object VaultUtils {

    @JvmStatic
    fun isPersonalVault(vaultKeyId: VaultKeyId?): Boolean =
        vaultKeyId == null || vaultKeyId == VaultKeyId.personal()

    @JvmStatic
    fun isPersonal(vaultKeyId: VaultKeyId?): Boolean = isPersonalVault(vaultKeyId)

    @JvmStatic
    fun isPersonalVaultKey(vaultKeyId: VaultKeyId?): Boolean = isPersonalVault(vaultKeyId)

    @JvmStatic
    fun isLocalVault(vaultKeyId: VaultKeyId?): Boolean = isPersonalVault(vaultKeyId)

    @JvmStatic
    fun isLocal(vaultKeyId: VaultKeyId?): Boolean = isPersonalVault(vaultKeyId)

    /** An unset key id leaves the entity in the personal vault. */
    @JvmStatic
    fun isUnset(vaultKeyId: VaultKeyId?): Boolean = isPersonalVault(vaultKeyId)

    /** The personal vault's key stays on this device; the default vault takes its entities. */
    @JvmStatic
    fun isVaultKeyLocked(vaultKeyId: VaultKeyId?): Boolean = isPersonalVault(vaultKeyId)

    @JvmStatic
    fun isVaultLocked(vaultKeyId: VaultKeyId?): Boolean = isPersonalVault(vaultKeyId)

    /** Whether every one of the items (rules, snippets, packages, known hosts) is in the vault with this key id. */
    @JvmStatic
    fun allInVault(
        items: List<*>,
        vaultKeyId: VaultKeyId?,
    ): Boolean = items.all { item ->
        when (item) {
            is com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem -> item.vaultKeyId
            is com.server.auditor.ssh.client.models.SnippetItem -> item.vaultKeyId
            is com.server.auditor.ssh.client.models.PackageItem -> item.vaultKeyId
            is com.server.auditor.ssh.client.models.KnownHost -> item.vaultKeyId
            else -> null
        } == vaultKeyId
    }

    /** Whether every one of the keychain items (identities, keys, stored models) is in the vault with this key id. */
    @JvmStatic
    fun isInVault(items: List<*>, vaultKeyId: VaultKeyId?): Boolean = items.all { item ->
        when (item) {
            is com.server.auditor.ssh.client.models.Identity -> item.vaultKeyId == vaultKeyId
            is app.keygen.SshKeyVaultItem -> item.vaultKeyId == vaultKeyId
            is com.server.auditor.ssh.client.database.models.SyncableModel -> item.vaultKeyId == vaultKeyId
            else -> false
        }
    }

    @JvmStatic
    fun isVaultKeyMatched(vaultKeyId: VaultKeyId?): Boolean = isPersonalVault(vaultKeyId)

    @JvmStatic
    fun isTeamVault(vaultKeyId: VaultKeyId?): Boolean = !isPersonalVault(vaultKeyId)

    @JvmStatic
    fun isSharedVault(vaultKeyId: VaultKeyId?): Boolean = !isPersonalVault(vaultKeyId)

    /** A shared vault is encrypted for several members' keys. */
    @JvmStatic
    fun isMultiKeyVault(vaultKeyId: VaultKeyId?): Boolean = !isPersonalVault(vaultKeyId)

    /** Hardware (FIDO) keys cannot be shared, so they are offered in the personal vault only. */
    @JvmStatic
    fun isFidoKeyAvailable(vaultKeyId: VaultKeyId?): Boolean = isPersonalVault(vaultKeyId)

    /** The team vault marker stands for the current (default) vault rather than a stored key. */
    @JvmStatic
    fun isCurrentVaultKey(vaultKeyId: VaultKeyId?): Boolean = vaultKeyId == VaultKeyId.team()

    /** Restricts a list to the given vault; with no key id, any vault qualifies. */
    @JvmStatic
    fun toSpecification(vaultKeyId: VaultKeyId?): VaultKeyIdSpecification =
        vaultKeyId?.let { VaultKeyIdSpecification.Specified(it) } ?: VaultKeyIdSpecification.NotSpecified

    @JvmStatic
    fun specificationOf(vaultKeyId: VaultKeyId?): VaultKeyIdSpecification = toSpecification(vaultKeyId)

    @JvmStatic
    fun toSpecificationById(vaultKeyId: VaultKeyId?): VaultKeyIdSpecification = toSpecification(vaultKeyId)
}
