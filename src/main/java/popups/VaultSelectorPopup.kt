package popups

import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import kotlinx.coroutines.launch
import storage.VaultRepository

/**
 * The vaults menu an editor opens on its vault field: the stored vaults, [vaultKeyId] shown
 * selected; a pick selects that vault on the field and is reported to [listener].
 */
object VaultSelectorPopup {

    fun show(
        anchor: VaultSelectorView,
        vaultKeyId: VaultKeyId,
        isEnabled: Boolean = true,
        listener: VaultSelectorView.Callback,
    ) {
        anchor.selectVault(vaultKeyId)
        if (!isEnabled) return
        val owner = anchor.findViewTreeLifecycleOwner() ?: return
        owner.lifecycleScope.launch {
            val vaults = VaultRepository.getInstance().getAllVaults()
            val popup = PopupMenu(anchor.context, anchor)
            vaults.forEachIndexed { index, vault -> popup.menu.add(0, index, index, vault.name) }
            popup.setOnMenuItemClickListener { item ->
                val picked = vaults[item.itemId].vaultKeyId
                anchor.selectVault(picked)
                listener.onCurrentVaultChanged(VaultUtils.isVaultLocked(picked), picked)
                true
            }
            popup.show()
        }
    }
}
