package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Joins the run-on-hosts screen (Compose: title, summary line, cancel/close buttons, cancel
 * options sheet) with the fragment that runs the snippet on each host: the screen's choices reach
 * the fragment as [ComposeAction]s, the fragment's requests reach the screen as [FragmentAction]s.
 */
class ExecuteSnippetConnectionsScreenViewModel : ViewModel() {

    sealed class FragmentAction {
        data object NavigateBack : FragmentAction()
    }

    sealed class ComposeAction {
        /** Leave the screen; the sessions stay open. */
        data object KeepSessionsActive : ComposeAction()

        /** Close the sessions the run opened, then leave the screen. */
        data object CloseSessions : ComposeAction()
    }

    private val _fragmentActions = MutableSharedFlow<FragmentAction>(extraBufferCapacity = 8)
    val fragmentActions: SharedFlow<FragmentAction> = _fragmentActions.asSharedFlow()

    private val composeActionChannel = Channel<ComposeAction>(Channel.UNLIMITED)
    val composeActions: Flow<ComposeAction> = composeActionChannel.receiveAsFlow()

    /** True while any host is still connecting or running: leaving then asks what to do with the sessions. */
    private val _isCancelableMode = MutableStateFlow(true)
    val isCancelableMode: StateFlow<Boolean> = _isCancelableMode.asStateFlow()

    private val _screenTitle = MutableStateFlow("")
    val screenTitle: StateFlow<String> = _screenTitle.asStateFlow()

    private val _showCancelOptions = MutableStateFlow(false)
    val showCancelOptions: StateFlow<Boolean> = _showCancelOptions.asStateFlow()

    private val _summaryStatus = MutableStateFlow("")
    val summaryStatus: StateFlow<String> = _summaryStatus.asStateFlow()

    /** The terminal sessions this run opened, by host id. */
    val sessionIds: MutableMap<Long, Int> = LinkedHashMap()

    /** Each host's state (a string resource), by host id; a recreated fragment shows the run from here. */
    val hostStates = MutableStateFlow<Map<Long, Int>>(emptyMap())

    /** Whether the run has started, so a recreated fragment doesn't start it again. */
    var isStarted: Boolean = false

    fun updateShowCancelOptions(show: Boolean) {
        _showCancelOptions.value = show
    }

    fun sendComposeAction(action: ComposeAction) {
        composeActionChannel.trySend(action)
    }

    fun sendFragmentAction(action: FragmentAction) {
        _fragmentActions.tryEmit(action)
    }

    fun updateScreenTitle(title: String) {
        _screenTitle.value = title
    }

    fun updateSummaryStatus(status: String) {
        _summaryStatus.value = status
    }

    fun updateCancelableMode(cancelable: Boolean) {
        _isCancelableMode.value = cancelable
    }

    companion object {
        private var current: ExecuteSnippetConnectionsScreenViewModel? = null

        /** The screen binds its model on each composition, before the fragment inside reads it. */
        fun bind(viewModel: ExecuteSnippetConnectionsScreenViewModel) {
            current = viewModel
        }

        @JvmStatic
        fun getInstance(): ExecuteSnippetConnectionsScreenViewModel? = current
    }
}
