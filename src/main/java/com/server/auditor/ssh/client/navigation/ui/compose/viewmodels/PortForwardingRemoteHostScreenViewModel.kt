package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The remote rule's host step: whether it shows in a panel, and the step fragment's requests (the next route to open) to
 * the compose screen.
 */
class PortForwardingRemoteHostScreenViewModel : ViewModel() {

    sealed class Event {
        /** Opens [host], a wizard route. */
        data class HostSelected(val host: Any) : Event()
    }

    companion object {
        private var instance: PortForwardingRemoteHostScreenViewModel? = null

        /** The model of the step on show; its fragment reads it. */
        fun getInstance(): PortForwardingRemoteHostScreenViewModel? = instance

        fun setInstance(viewModel: PortForwardingRemoteHostScreenViewModel) {
            instance = viewModel
        }
    }

    var inPanel: Boolean = true

    /** The wizard data of the step on show. */
    var wizardData: PortForwardingWizardData? = null

    private val _fragmentActions = Channel<Event>(Channel.BUFFERED)
    val fragmentActions: Flow<Event> = _fragmentActions.receiveAsFlow()

    fun selectHost(route: Any) {
        _fragmentActions.trySend(Event.HostSelected(route))
    }

    override fun onCleared() {
        if (instance === this) instance = null
    }
}
