package vaultflow

import android.os.Parcelable
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.parcelize.Parcelize

/**
 * What the vault selector returns: the chosen vault, the action asked for ("Move" or "Copy") and
 * how credentials travel with the entities ("default", "multikey", ...).
 */
@Parcelize
data class EntryType(
    val vaultKeyId: VaultKeyId,
    val action: String,
    val credentialsMode: String,
) : Parcelable
