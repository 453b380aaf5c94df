package vaultflow

import android.os.Parcelable
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.parcelize.Parcelize

/**
 * What the vault selector sheet opens with: the vault shown as selected and the action to offer;
 * an editor moving its entity also says whether its form has unsaved changes and which vault the
 * entity is in now, and whether setting up a team vault may be offered.
 */
@Parcelize
data class HostSelectorItem @JvmOverloads constructor(
    val selectedVaultKeyId: VaultKeyId?,
    val action: String,
    val isMoveMode: Boolean = false,
    val isLockedToVault: Boolean = false,
    val isDirty: Boolean = false,
    val currentVaultKeyId: VaultKeyId? = null,
    val isSetupAvailable: Boolean = true,
) : Parcelable
