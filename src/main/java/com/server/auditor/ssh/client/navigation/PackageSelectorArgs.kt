/*
 * Packs the package picker's two arguments into a bundle and reads them back, under fixed keys.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/** The package picker's arguments: whether it was opened from a picker, and the vault it lists. */
class PackageSelectorArgs(val isFromPicker: Boolean, val targetVaultKeyId: VaultKeyId) {

    class Builder(private val isFromPicker: Boolean, private val targetVaultKeyId: VaultKeyId) {
        fun build() = PackageSelectorArgs(isFromPicker, targetVaultKeyId)
    }

    /**
     * The vault key goes in as a parcelable, matching how fromBundle reads it.
     */
    fun toBundle(): Bundle = bundleOf(IS_FROM_PICKER to isFromPicker, TARGET_VAULT_KEY_ID to targetVaultKeyId)

    companion object {
        private const val IS_FROM_PICKER = "is_from_picker"
        private const val TARGET_VAULT_KEY_ID = "target_vault_key_id"

        // A missing flag reads as false, and a missing vault key becomes the default key, so a
        // bare bundle still yields usable arguments.
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PackageSelectorArgs(
            bundle.getBoolean(IS_FROM_PICKER),
            BundleCompat.getParcelable(bundle, TARGET_VAULT_KEY_ID, VaultKeyId::class.java) ?: VaultKeyId.defaultKeyId(),
        )
    }
}
