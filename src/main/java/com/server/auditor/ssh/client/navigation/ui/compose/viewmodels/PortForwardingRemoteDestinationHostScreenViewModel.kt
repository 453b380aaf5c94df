package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The remote rule's destination step: whether it shows in a panel, and the step fragment's
 * requests (the next route to open) to the compose screen.
 */
class PortForwardingRemoteDestinationHostScreenViewModel : ViewModel() {

    sealed class Event {
        /** Opens [value], a wizard route. */
        data class Value(val value: Any) : Event()
    }

    companion object {
        private var instance: PortForwardingRemoteDestinationHostScreenViewModel? = null

        /** The model of the step on show; its fragment reads it. */
        fun getInstance(): PortForwardingRemoteDestinationHostScreenViewModel? = instance

        fun initialize(viewModel: PortForwardingRemoteDestinationHostScreenViewModel) {
            instance = viewModel
        }
    }

    var inPanel: Boolean = true

    private val _fragmentActions = Channel<Event>(Channel.BUFFERED)
    val fragmentActions: Flow<Event> = _fragmentActions.receiveAsFlow()

    fun sendResult(route: Any) {
        _fragmentActions.trySend(Event.Value(route))
    }

    override fun onCleared() {
        if (instance === this) instance = null
    }
}
