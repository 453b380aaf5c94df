package vaultflow

import android.os.Parcelable
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.parcelize.Parcelize

/** What the vault selector sheet opens with: the vault shown as selected and the action to offer. */
@Parcelize
data class HostSelectorItem(
    val selectedVaultKeyId: VaultKeyId?,
    val action: String,
) : Parcelable
