package vaults

import app.vaults.ui.VaultKeyService
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import states.EditorState

/** Tells the settings editors whether the entry's vault can be changed from this account. */
class VaultHelper(
    private val appStorage: AppStorage,
    private val vaultKeyService: VaultKeyService,
) {

    /** Editable where the vault key may be used and the app is not in restricted mode. */
    suspend fun getState(vaultKeyId: VaultKeyId): EditorState =
        if (!appStorage.isRestricted() && vaultKeyService.canUseVaultKey(vaultKeyId)) EditorState.Editable
        else EditorState.ReadOnly
}
