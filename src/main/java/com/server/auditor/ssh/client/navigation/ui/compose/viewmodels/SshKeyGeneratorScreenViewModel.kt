package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Joins the key generator screen's top bar (compose) and its form (the GenerateSshKeyScreen
 * fragment): the bar's button goes to the fragment as a compose action, and the fragment asks the
 * screen to close or to open the generated key in the editor as a fragment action.
 */
class SshKeyGeneratorScreenViewModel : ViewModel() {

    sealed interface ComposeAction {
        data object ActionButtonClick : ComposeAction
    }

    sealed interface FragmentAction {
        data object Close : FragmentAction
        data class NavigateToEditKey(val keyModel: EditKeyData, val funnelId: String) : FragmentAction
    }

    private val _composeActions = MutableSharedFlow<ComposeAction>(extraBufferCapacity = 1)
    val composeActions: SharedFlow<ComposeAction> = _composeActions.asSharedFlow()

    private val _fragmentActions = MutableSharedFlow<FragmentAction>(extraBufferCapacity = 1)
    val fragmentActions: SharedFlow<FragmentAction> = _fragmentActions.asSharedFlow()

    fun sendComposeAction(action: ComposeAction) {
        viewModelScope.launch { _composeActions.emit(action) }
    }

    fun sendFragmentAction(action: FragmentAction) {
        viewModelScope.launch { _fragmentActions.emit(action) }
    }

    companion object {
        private var current: SshKeyGeneratorScreenViewModel? = null

        /** The screen shown now attaches its model, so the fragment it holds finds the same one. */
        fun attach(viewModel: SshKeyGeneratorScreenViewModel) {
            current = viewModel
        }

        fun getInstance(): SshKeyGeneratorScreenViewModel =
            current ?: throw IllegalStateException("No key generator screen is shown")
    }
}
