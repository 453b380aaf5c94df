package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The dynamic rule's intermediate host step: whether it shows in a panel, and the step fragment's
 * requests (the host picker's route) to the compose screen.
 */
class PortForwardingIntermediateHostForDynamicRuleScreenViewModel : ViewModel() {

    sealed class Event {
        /** Opens [value], a wizard route. */
        data class Result(val value: Any) : Event()
    }

    companion object {
        private var instance: PortForwardingIntermediateHostForDynamicRuleScreenViewModel? = null

        /** The model of the step on show; its fragment reads it. */
        fun getInstance(): PortForwardingIntermediateHostForDynamicRuleScreenViewModel? = instance

        fun register(viewModel: PortForwardingIntermediateHostForDynamicRuleScreenViewModel) {
            instance = viewModel
        }
    }

    var inPanel: Boolean = true

    private val _fragmentActions = Channel<Event>(Channel.BUFFERED)
    val fragmentActions: Flow<Event> = _fragmentActions.receiveAsFlow()

    fun sendResult(route: Any) {
        _fragmentActions.trySend(Event.Result(route))
    }

    override fun onCleared() {
        if (instance === this) instance = null
    }
}
