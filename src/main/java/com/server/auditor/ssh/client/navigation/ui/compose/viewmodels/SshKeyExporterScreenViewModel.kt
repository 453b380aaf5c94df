package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Joins the key exporter screen (compose top bar) and its form (the ExportSshKeyScreen
 * fragment): the fragment asks the screen to go back or to end the export flow.
 */
class SshKeyExporterScreenViewModel : ViewModel() {

    sealed interface Action {
        data object Back : Action
        data object Finish : Action
    }

    private val _fragmentActions = MutableSharedFlow<Action>(extraBufferCapacity = 1)
    val fragmentActions: SharedFlow<Action> = _fragmentActions.asSharedFlow()

    fun sendFragmentAction(action: Action) {
        viewModelScope.launch { _fragmentActions.emit(action) }
    }

    companion object {
        private var current: SshKeyExporterScreenViewModel? = null

        /** The screen shown now attaches its model, so the fragment it holds finds the same one. */
        fun attach(viewModel: SshKeyExporterScreenViewModel) {
            current = viewModel
        }

        fun getInstance(): SshKeyExporterScreenViewModel =
            current ?: throw IllegalStateException("No key exporter screen is shown")
    }
}
