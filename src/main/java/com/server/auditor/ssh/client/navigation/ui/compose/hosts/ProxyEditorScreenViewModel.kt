package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Joins the proxy editor screen (Compose) and the editor fragment it hosts: the screen hands in
 * the edited proxy and its vault and sends [ComposeAction]s (save, an identity picked); the
 * fragment asks for the identity picker of a vault ([FragmentAction]), which the screen gets as
 * a [SelectionResult]. The screen binds its model each time it composes; the fragment reads it.
 */
class ProxyEditorScreenViewModel : ViewModel() {

    sealed interface ComposeAction {
        data class ValueSelected(val value: Identity?) : ComposeAction
        data object Save : ComposeAction
    }

    sealed interface FragmentAction {
        data class SelectVault(val vaultKeyId: VaultKeyId) : FragmentAction
    }

    sealed interface SelectionResult {
        data class IdentityResult(val identity: VaultKeyId) : SelectionResult
    }

    var inPanel: Boolean = false
        @JvmName("inPanelValue") get

    var proxy: ProxyDataMediator? = null
        @JvmName("proxyValue") get

    var vaultKeyId: VaultKeyId = VaultKeyId.createDefault()
        @JvmName("vaultKeyIdValue") get

    fun isInPanel(): Boolean = inPanel

    fun getProxy(): ProxyDataMediator? = proxy

    fun getVaultKeyId(): VaultKeyId = vaultKeyId

    private val fragmentActionChannel = Channel<SelectionResult>(Channel.UNLIMITED)
    val fragmentActions: Flow<SelectionResult> = fragmentActionChannel.receiveAsFlow()

    private val composeActionChannel = Channel<ComposeAction>(Channel.UNLIMITED)
    val composeActions: Flow<ComposeAction> = composeActionChannel.receiveAsFlow()

    private val _isSaving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = _isSaving

    fun sendComposeAction(action: ComposeAction) {
        composeActionChannel.trySend(action)
    }

    fun sendFragmentAction(action: FragmentAction) {
        when (action) {
            is FragmentAction.SelectVault -> fragmentActionChannel.trySend(SelectionResult.IdentityResult(action.vaultKeyId))
        }
    }

    fun updateSaveButtonState(isSaving: Boolean) {
        _isSaving.value = isSaving
    }

    override fun onCleared() {
        if (current === this) current = null
    }

    companion object {
        private var current: ProxyEditorScreenViewModel? = null

        fun register(viewModel: ProxyEditorScreenViewModel) {
            current = viewModel
        }

        fun getInstance(): ProxyEditorScreenViewModel? = current
    }
}
