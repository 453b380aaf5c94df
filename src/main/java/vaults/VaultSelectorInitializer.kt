package vaults

import app.vaults.ui.VaultSelectorHelper
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView

/** Sets an editor's vault field up, preset to the entity's vault, reporting picks to [listener]. */
object VaultSelectorInitializer {

    fun setup(vaultSelectorView: VaultSelectorView, vaultKeyId: VaultKeyId, listener: VaultSelectorView.Callback) {
        VaultSelectorHelper.setupVaultSelector(vaultSelectorView, vaultKeyId, listener)
    }
}
