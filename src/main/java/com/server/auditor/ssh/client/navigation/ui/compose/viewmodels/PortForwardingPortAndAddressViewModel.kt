package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The remote rule's port-and-address step: whether it shows in a panel, and the step fragment's requests (the next route to open) to
 * the compose screen.
 */
class PortForwardingPortAndAddressViewModel : ViewModel() {

    sealed class FragmentAction {
        /** Opens [route], a wizard route. */
        data class Navigate(val route: Any) : FragmentAction()
    }

    companion object {
        private var instance: PortForwardingPortAndAddressViewModel? = null

        /** The model of the step on show; its fragment reads it. */
        fun getInstance(): PortForwardingPortAndAddressViewModel? = instance

        fun attach(viewModel: PortForwardingPortAndAddressViewModel) {
            instance = viewModel
        }
    }

    var inPanel: Boolean = true

    private val _fragmentActions = Channel<FragmentAction>(Channel.BUFFERED)
    val fragmentActions: Flow<FragmentAction> = _fragmentActions.receiveAsFlow()

    fun navigate(route: Any) {
        _fragmentActions.trySend(FragmentAction.Navigate(route))
    }

    override fun onCleared() {
        if (instance === this) instance = null
    }
}
