package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The local rule's port-and-address step: whether it shows in a panel, and the step fragment's
 * requests (the next route to open) to the compose screen.
 */
class PortForwardingDataForLocalRuleScreenViewModel : ViewModel() {

    sealed class Event {
        /** Opens [value], the next wizard route. */
        data class Submit(val value: Any) : Event()
    }

    companion object {
        private var instance: PortForwardingDataForLocalRuleScreenViewModel? = null

        /** The model of the step on show; its fragment reads it. */
        fun getInstance(): PortForwardingDataForLocalRuleScreenViewModel? = instance

        fun attachViewModel(viewModel: PortForwardingDataForLocalRuleScreenViewModel) {
            instance = viewModel
        }
    }

    var inPanel: Boolean = true

    private val _fragmentActions = Channel<Event>(Channel.BUFFERED)
    val fragmentActions: Flow<Event> = _fragmentActions.receiveAsFlow()

    fun submit(route: Any) {
        _fragmentActions.trySend(Event.Submit(route))
    }

    override fun onCleared() {
        if (instance === this) instance = null
    }
}
