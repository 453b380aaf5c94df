package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The dynamic rule's local port step: whether it shows in a panel, and the step fragment's
 * requests (the next route to open) to the compose screen.
 */
class PortForwardingLocalPortForDynamicViewModel : ViewModel() {

    sealed class Event {
        /** Opens [result], the next wizard route. */
        data class ResultEvent(val result: Any) : Event()
    }

    companion object {
        private var instance: PortForwardingLocalPortForDynamicViewModel? = null

        /** The model of the step on show; its fragment reads it. */
        fun getInstance(): PortForwardingLocalPortForDynamicViewModel? = instance

        fun attach(viewModel: PortForwardingLocalPortForDynamicViewModel) {
            instance = viewModel
        }
    }

    var inPanel: Boolean = true

    private val _fragmentActions = Channel<Event>(Channel.BUFFERED)
    val fragmentActions: Flow<Event> = _fragmentActions.receiveAsFlow()

    fun sendResult(route: Any) {
        _fragmentActions.trySend(Event.ResultEvent(route))
    }

    override fun onCleared() {
        if (instance === this) instance = null
    }
}
