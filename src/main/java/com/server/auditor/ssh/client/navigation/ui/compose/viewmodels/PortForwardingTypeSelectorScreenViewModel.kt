package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The rule type step's screen: whether it shows in a panel beside the rules list, and the
 * requests of its fragment (the next wizard step to open) to the compose screen.
 */
class PortForwardingTypeSelectorScreenViewModel : ViewModel() {

    sealed class ViewModelAction {
        /** Opens [route] (a wizard step or the rule editor). */
        data class NavigateAction(val route: Any) : ViewModelAction()
    }

    companion object {
        /** The model of the step on show; its fragment reads it. */
        private var instance: PortForwardingTypeSelectorScreenViewModel? = null

        @JvmStatic
        fun getInstance(): PortForwardingTypeSelectorScreenViewModel? = instance

        @JvmStatic
        fun register(viewModel: PortForwardingTypeSelectorScreenViewModel) {
            instance = viewModel
        }
    }

    /** Shown in the detail pane beside the list (not full screen). */
    var inPanel: Boolean = true

    fun isInPanel(): Boolean = inPanel

    private val _fragmentActions = Channel<ViewModelAction>(Channel.BUFFERED)
    val fragmentActions: Flow<ViewModelAction> = _fragmentActions.receiveAsFlow()

    fun sendFragmentAction(action: ViewModelAction) {
        _fragmentActions.trySend(action)
    }

    override fun onCleared() {
        if (instance === this) instance = null
    }
}
