package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.vaults.ui.VaultKeyService
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Joins the multi-key editor's top bar (Compose) and its form (PublicKeysFragment): the bar's save
 * goes to the form as a compose action, and the form's close after saving goes back to the screen
 * as a fragment action. The screen registers its model, which is how the fragment finds it.
 */
class ComposeMultiKeyEditorScreenViewModel : ViewModel() {

    sealed class ComposeAction {
        data object Save : ComposeAction()
    }

    sealed class FragmentAction {
        data object Close : FragmentAction()
    }

    private val composeActionChannel = Channel<ComposeAction>(Channel.UNLIMITED)
    private val fragmentActionChannel = Channel<FragmentAction>(Channel.UNLIMITED)

    /** The screen's requests, received by the fragment (each once). */
    val composeActions: Flow<ComposeAction> = composeActionChannel.receiveAsFlow()

    /** The fragment's events, received by the screen (each once). */
    val fragmentActions: Flow<FragmentAction> = fragmentActionChannel.receiveAsFlow()

    /** The multi-key being edited; its vault decides whether it may be saved. */
    var multiKey: SshMultiKeyItem = SshMultiKeyItem(0L, null, null, null, VaultKeyId.personal())
        set(value) {
            if (field == value) return
            field = value
            isSaveEnabled = VaultKeyService().canUseVaultKeyBlocking(value.vaultKeyId)
        }

    /** Whether the multi-key's name may be changed and saved (its vault key can be used). */
    var isSaveEnabled: Boolean = true
        private set

    fun sendComposeAction(action: ComposeAction) {
        viewModelScope.launch { composeActionChannel.send(action) }
    }

    fun sendFragmentAction(action: FragmentAction) {
        viewModelScope.launch { fragmentActionChannel.send(action) }
    }

    companion object {
        private var instance: ComposeMultiKeyEditorScreenViewModel? = null

        fun setInstance(model: ComposeMultiKeyEditorScreenViewModel) {
            instance = model
        }

        fun getInstance(): ComposeMultiKeyEditorScreenViewModel? = instance
    }
}
