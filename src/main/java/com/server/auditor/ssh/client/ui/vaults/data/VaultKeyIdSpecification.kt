package com.server.auditor.ssh.client.ui.vaults.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Which vault a picker or list is restricted to: a given vault key, or none (any vault).
 */
@Serializable
sealed class VaultKeyIdSpecification : Parcelable {

    @Serializable
    @Parcelize
    data object NotSpecified : VaultKeyIdSpecification()

    @Serializable
    @Parcelize
    data class Specified(val vaultKeyId: VaultKeyId) : VaultKeyIdSpecification()

    companion object {
        /** Restricted to the personal vault. */
        @JvmStatic
        fun defaultSpecified(): VaultKeyIdSpecification = Specified(VaultKeyId.personal())

        /** Restricted to the personal vault (the vault new entities go to). */
        @JvmStatic
        fun getSpecified(): VaultKeyIdSpecification = defaultSpecified()
    }
}

/** True when no vault is specified, so entities of every vault qualify. */
val VaultKeyIdSpecification.isAnyVault: Boolean
    get() = this is VaultKeyIdSpecification.NotSpecified

/** The specified vault key, or null when any vault qualifies. */
fun VaultKeyIdSpecification.keyIdOf(): VaultKeyId? =
    (this as? VaultKeyIdSpecification.Specified)?.vaultKeyId

fun VaultKeyId.toVaultKeyIdSpecification(): VaultKeyIdSpecification =
    VaultKeyIdSpecification.Specified(this)
