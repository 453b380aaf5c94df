package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/** Carries the key paste form's outcome (back, or the pasted key) to its compose screen. */
class SshKeyPasteScreenViewModel : ViewModel() {

    sealed interface Action {
        data object Back : Action
        data class Result(val data: SshPrivateKeyPasteScreen.PastePrivateKeyResultData) : Action
    }

    private val _fragmentActions = MutableSharedFlow<Action>(extraBufferCapacity = 1)
    val fragmentActions: SharedFlow<Action> = _fragmentActions.asSharedFlow()

    fun sendFragmentAction(action: Action) {
        viewModelScope.launch { _fragmentActions.emit(action) }
    }

    companion object {
        private var current: SshKeyPasteScreenViewModel? = null

        /** The screen shown now binds its model, so the form it holds reports to it. */
        fun bind(viewModel: SshKeyPasteScreenViewModel) {
            current = viewModel
        }

        fun getInstance(): SshKeyPasteScreenViewModel =
            current ?: throw IllegalStateException("No key paste screen is shown")
    }
}
