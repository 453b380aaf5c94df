package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Joins the FIDO2 key generator's compose frame (top bar, navigation) and its form fragment: the
 * form reports what happened ([FragmentAction]), the frame's confirm goes to the form
 * ([ComposeAction]).
 */
class WebAuthnKeyGeneratorScreenViewModel : ViewModel() {

    sealed interface FragmentAction {
        data object Close : FragmentAction

        /** A key was made and stored; the key editor goes on with it in the add-key funnel [funnelId]. */
        data class EditKey(val keyData: EditKeyData, val funnelId: String) : FragmentAction
    }

    sealed interface ComposeAction {
        data object Confirm : ComposeAction
    }

    private val _fragmentActions = MutableSharedFlow<FragmentAction>(extraBufferCapacity = 8)
    val fragmentActions: SharedFlow<FragmentAction> = _fragmentActions.asSharedFlow()
    private val _composeActions = MutableSharedFlow<ComposeAction>(extraBufferCapacity = 8)
    val composeActions: SharedFlow<ComposeAction> = _composeActions.asSharedFlow()

    fun sendFragmentAction(action: FragmentAction) {
        viewModelScope.launch { _fragmentActions.emit(action) }
    }

    fun sendComposeAction(action: ComposeAction) {
        viewModelScope.launch { _composeActions.emit(action) }
    }

    override fun onCleared() {
        if (instance === this) instance = null
        super.onCleared()
    }

    companion object {
        /** The generator shown last: its form fragment finds the model here. */
        @Volatile
        private var instance: WebAuthnKeyGeneratorScreenViewModel? = null

        fun attach(viewModel: WebAuthnKeyGeneratorScreenViewModel) {
            instance = viewModel
        }

        @JvmStatic
        fun getInstance(): WebAuthnKeyGeneratorScreenViewModel? = instance
    }
}
