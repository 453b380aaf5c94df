package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Joins the variable setup screen's top bar (Compose) and its form (the SnippetVariableSetup
 * fragment): the bar's run button reaches the form as [ComposeAction.Done]; the form's filled-in
 * snippet reaches the screen as [ScreenAction.RunSnippet], which opens the host picker.
 */
class SnippetVariableSetupScreenViewModel : ViewModel() {

    sealed class ComposeAction {
        /** The top bar's run/continue button: the form finishes with the values it holds. */
        data object Done : ComposeAction()
    }

    /** What the form tells the screen. */
    sealed class Action {
        data object InitialLoad : Action()

        /** Every variable is filled in: [script] is the snippet's script with the values put in. */
        data class SetSnippetData(
            val snippetId: Long,
            val script: String,
            val sessionId: Int,
            val isNeedExecuteImmediately: Boolean,
            val snippetSourceOriginName: String,
        ) : Action()
    }

    /** Where the screen goes next. */
    sealed class ScreenAction {
        data class RunSnippet(val snippetId: Long, val script: String) : ScreenAction()
        data object Back : ScreenAction()
    }

    private val composeActionChannel = Channel<ComposeAction>(Channel.BUFFERED)
    val composeActions: Flow<ComposeAction> = composeActionChannel.receiveAsFlow()

    private val fragmentActionChannel = Channel<ScreenAction>(Channel.BUFFERED)
    val fragmentActions: Flow<ScreenAction> = fragmentActionChannel.receiveAsFlow()

    private val _isRunButtonEnabled = MutableStateFlow(false)
    val isRunButtonEnabled: StateFlow<Boolean> = _isRunButtonEnabled.asStateFlow()

    private var inPanel = false

    fun setInPanel(isInPanel: Boolean) {
        inPanel = isInPanel
    }

    fun isInPanel(): Boolean = inPanel

    fun sendComposeAction(action: ComposeAction) {
        viewModelScope.launch { composeActionChannel.send(action) }
    }

    fun sendFragmentAction(action: Action) {
        when (action) {
            Action.InitialLoad -> Unit
            is Action.SetSnippetData -> viewModelScope.launch {
                fragmentActionChannel.send(ScreenAction.RunSnippet(action.snippetId, action.script))
            }
        }
    }

    fun updateRunButtonEnabled(enabled: Boolean) {
        _isRunButtonEnabled.value = enabled
    }

    override fun onCleared() {
        if (current === this) current = null
        super.onCleared()
    }

    companion object {
        private var current: SnippetVariableSetupScreenViewModel? = null

        /** Makes [model] the one the setup fragment reaches. */
        @JvmStatic
        fun setCurrentInstance(model: SnippetVariableSetupScreenViewModel) {
            current = model
        }

        @JvmStatic
        fun getInstance(): SnippetVariableSetupScreenViewModel? = current
    }
}
