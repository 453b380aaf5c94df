package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The colour scheme screen's state shared with its fragment: the route's arguments, set by the
 * screen on each composition, and the top bar's save action, which the fragment's presenter takes.
 */
class ColorSchemeManagerScreenViewModel : ViewModel() {

    var isInPanel: Boolean = false
    var initialColorScheme: String? = null
    var defaultColorScheme: String? = null
    var isSettingsMode: Boolean = false
    var isInGroupEditor: Boolean = false

    private val _composeActions = MutableSharedFlow<ViewModelAction>()
    val composeActions: SharedFlow<ViewModelAction> = _composeActions.asSharedFlow()

    fun sendComposeAction(action: ViewModelAction) {
        viewModelScope.launch { _composeActions.emit(action) }
    }

    override fun onCleared() {
        if (instance === this) instance = null
    }

    sealed interface ViewModelAction {
        /** Leave the screen, handing the picked scheme back. */
        data object ExitAction : ViewModelAction
    }

    companion object {
        private var instance: ColorSchemeManagerScreenViewModel? = null

        /** The screen's view model, for the fragment it shows. */
        fun bind(viewModel: ColorSchemeManagerScreenViewModel) {
            instance = viewModel
        }

        fun getInstance(): ColorSchemeManagerScreenViewModel? = instance
    }
}
