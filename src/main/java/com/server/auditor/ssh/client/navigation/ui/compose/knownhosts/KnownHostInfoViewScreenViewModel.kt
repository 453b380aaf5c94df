package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.KnownHost
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The state of one known host's info screen: the known host on show, the saved hosts at its
 * address (the info fragment fills them), whether it shows in a panel, and the fragment's
 * requests to the screen ([fragmentActions]). The screen registers the model it shows so that
 * the info fragment, which it embeds, finds it.
 */
class KnownHostInfoViewScreenViewModel : ViewModel() {

    /** What the info fragment asks of the screen. */
    sealed interface Action {
        /** A saved host at this address was tapped. */
        data class OpenHost(val hostId: Long) : Action
    }

    /** What the screen does for the fragment. */
    sealed interface ViewerEvent {
        /** Open the host editor on the saved host [knownHostId]. */
        data class EditHostRequested(val knownHostId: Long) : ViewerEvent
    }

    var isInPanel: Boolean = false

    lateinit var knownHost: KnownHost

    /** The saved hosts whose address is the known host's. */
    val targetHosts: MutableList<Host> = ArrayList()

    private val _fragmentActions = MutableSharedFlow<ViewerEvent>(extraBufferCapacity = 1)
    val fragmentActions: SharedFlow<ViewerEvent> = _fragmentActions.asSharedFlow()

    fun sendFragmentAction(action: Action) {
        when (action) {
            is Action.OpenHost -> _fragmentActions.tryEmit(ViewerEvent.EditHostRequested(action.hostId))
        }
    }

    companion object {
        /** The model of the screen on show. */
        var instance: KnownHostInfoViewScreenViewModel? = null

        fun current(): KnownHostInfoViewScreenViewModel? = instance
    }
}
