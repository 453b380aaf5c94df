package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Joins the identity editor's top bar (Compose) and its form (IdentityEditorFragment): the bar's
 * close and the key picked in the key picker go to the form as compose actions; the form's close,
 * saved id and key-picker request go to the screen as editor events. It also keeps the form's
 * state across the fragment's recreation. The screen attaches its model, which is how the
 * fragment finds it.
 */
class IdentityEditorScreenViewModel : ViewModel() {

    sealed class ComposeAction {
        data object DismissEditorAction : ComposeAction()
        data class SelectedIdentityAction(val id: Long) : ComposeAction()
    }

    sealed class EditorEvent {
        data object Close : EditorEvent()
        data class IdentityIdChanged(val identityId: Long) : EditorEvent()
        data class SshKeySelected(val vaultKeyId: VaultKeyId, val purpose: SelectPurpose) : EditorEvent()
    }

    private val composeActionChannel = Channel<ComposeAction>(Channel.UNLIMITED)
    private val fragmentActionChannel = Channel<EditorEvent>(Channel.UNLIMITED)

    /** The screen's requests, received by the fragment (each once). */
    val composeActions: Flow<ComposeAction> = composeActionChannel.receiveAsFlow()

    /** The fragment's events, received by the screen (each once). */
    val fragmentActions: Flow<EditorEvent> = fragmentActionChannel.receiveAsFlow()

    /** The key this editor registers its unsaved-changes check under. */
    val uniqueId: String = UUID.randomUUID().toString()

    var isInPanel: Boolean = false
        private set

    var currentIdentity: Identity? = Identity()
    var targetVaultKeyId: VaultKeyId = VaultKeyId.personal()
    var vaultWizardId: String = ""
    var isNeedLockVaultSelectorOnStart: Boolean = false
    var isAlreadyPinUnlocked: Boolean = false
    var isSavingToVaultPermitted: Boolean = true
    var actualModelHashCode: Int = 0

    fun setInPanel(inPanel: Boolean) {
        isInPanel = inPanel
    }

    fun sendComposeAction(action: ComposeAction) {
        viewModelScope.launch { composeActionChannel.send(action) }
    }

    fun sendFragmentAction(action: EditorEvent) {
        viewModelScope.launch { fragmentActionChannel.send(action) }
    }

    companion object {
        private var current: IdentityEditorScreenViewModel? = null

        fun attach(model: IdentityEditorScreenViewModel) {
            current = model
        }

        fun getInstance(): IdentityEditorScreenViewModel? = current
    }
}
