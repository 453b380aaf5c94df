package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/** Carries the package picker's choice to its compose screen. */
class PackageSelectScreenViewModel : ViewModel() {

    sealed interface FragmentAction {
        data class PackageSelected(val packageId: Long) : FragmentAction
    }

    /** Whether the picker is shown in a tablet panel. */
    var inPanel: Boolean = false

    private val _fragmentActions = MutableSharedFlow<FragmentAction>(extraBufferCapacity = 1)
    val fragmentActions: SharedFlow<FragmentAction> = _fragmentActions.asSharedFlow()

    fun sendFragmentAction(action: FragmentAction) {
        viewModelScope.launch { _fragmentActions.emit(action) }
    }

    companion object {
        private var current: PackageSelectScreenViewModel? = null

        /** The picker shown now attaches its model, so the list it holds reports to it. */
        fun attach(viewModel: PackageSelectScreenViewModel) {
            current = viewModel
        }

        fun getInstance(): PackageSelectScreenViewModel =
            current ?: throw IllegalStateException("No package picker is shown")
    }
}
