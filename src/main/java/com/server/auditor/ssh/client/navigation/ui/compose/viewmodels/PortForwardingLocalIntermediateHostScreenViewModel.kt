package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The local rule's intermediate host step: whether it shows in a panel, and the step fragment's
 * requests (the host picker's route) to the compose screen.
 */
class PortForwardingLocalIntermediateHostScreenViewModel : ViewModel() {

    sealed class Event {
        /** Opens [host], the route of the host picker. */
        data class HostSelected(val host: Any) : Event()
    }

    companion object {
        private var instance: PortForwardingLocalIntermediateHostScreenViewModel? = null

        /** The model of the step on show; its fragment reads it. */
        fun getInstance(): PortForwardingLocalIntermediateHostScreenViewModel? = instance

        fun attach(viewModel: PortForwardingLocalIntermediateHostScreenViewModel) {
            instance = viewModel
        }
    }

    var inPanel: Boolean = true

    private val _fragmentActions = Channel<Event>(Channel.BUFFERED)
    val fragmentActions: Flow<Event> = _fragmentActions.receiveAsFlow()

    fun selectHost(route: Any) {
        _fragmentActions.trySend(Event.HostSelected(route))
    }

    override fun onCleared() {
        if (instance === this) instance = null
    }
}
