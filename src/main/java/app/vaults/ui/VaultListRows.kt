package app.vaults.ui

import app.binding.SpacerRowBinding
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/** The badge of a vault row: the vault needs an upgrade, or its access is pending. */
sealed interface VaultBadge {
    data object Upgrade : VaultBadge
    data object PendingAccess : VaultBadge
}

/** A vault row of the vault list (view type 1). */
class VaultRowItem(
    val vault: Vault,
    val badge: VaultBadge?,
    val isEnabled: Boolean,
) : ListItem(1, null) {

    /** The vault a row shows: its key id (the row's stable id) and its name. */
    data class Vault(val keyId: VaultKeyId, val name: String)

    val title: String get() = vault.name

    val isPendingAccessVisible: Boolean get() = badge == VaultBadge.PendingAccess
}

/** The space between the upgrade row and the vault rows (view type 2). */
class SpacerItem : ListItem(2, null)

/** Holds the spacer row; it shows nothing of its item. */
class SpacerViewHolder(binding: SpacerRowBinding) : BaseItemViewHolder(binding.root) {
    override fun bind(item: Any) = Unit
}
