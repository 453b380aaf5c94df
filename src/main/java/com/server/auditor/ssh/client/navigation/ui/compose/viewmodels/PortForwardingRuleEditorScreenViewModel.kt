package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Joins the rule editor's top bar (Compose) and its form (PortForwardingRuleEditorScreen): the
 * bar's save and the host picked in the host picker go to the form's presenter as editor
 * requests, toasts go to the form as compose actions; the form's requests (a route to open, the
 * end of the editing) go to the screen as fragment actions. The screen attaches its model, which
 * is how the fragment and its presenter find it.
 */
class PortForwardingRuleEditorScreenViewModel : ViewModel() {

    sealed class ComposeAction {
        data class ShowToast(val message: String) : ComposeAction()
    }

    sealed class FragmentAction {
        data class ShowRoute(val route: Any) : FragmentAction()
        data object Finish : FragmentAction()
    }

    sealed class EditorRequest {
        data object Save : EditorRequest()
        data class HostSelected(val hostId: Long) : EditorRequest()
    }

    private val composeActionChannel = Channel<ComposeAction>(Channel.UNLIMITED)
    private val fragmentActionChannel = Channel<FragmentAction>(Channel.UNLIMITED)
    private val editorRequestChannel = Channel<EditorRequest>(Channel.UNLIMITED)
    private val _saveButtonState = MutableStateFlow(false)

    /** The screen's messages for the form, received by the fragment (each once). */
    val composeActions: Flow<ComposeAction> = composeActionChannel.receiveAsFlow()

    /** The form's requests, received by the screen (each once). */
    val fragmentActions: Flow<FragmentAction> = fragmentActionChannel.receiveAsFlow()

    /** The screen's requests for the form's presenter (each once). */
    val editorRequests: Flow<EditorRequest> = editorRequestChannel.receiveAsFlow()

    /** Whether the top bar's save is enabled. */
    val saveButtonState: StateFlow<Boolean> = _saveButtonState

    /** The key this editor registers its unsaved-changes check under. */
    val uniqueId: String = UUID.randomUUID().toString()

    var isInPanel: Boolean = false

    fun updateSaveButtonState(enabled: Boolean) {
        _saveButtonState.value = enabled
    }

    fun sendComposeAction(action: ComposeAction) {
        viewModelScope.launch { composeActionChannel.send(action) }
    }

    fun sendFragmentAction(action: FragmentAction) {
        viewModelScope.launch { fragmentActionChannel.send(action) }
    }

    fun sendEditorRequest(request: EditorRequest) {
        viewModelScope.launch { editorRequestChannel.send(request) }
    }

    override fun onCleared() {
        if (current === this) current = null
    }

    companion object {
        private var current: PortForwardingRuleEditorScreenViewModel? = null

        fun attach(model: PortForwardingRuleEditorScreenViewModel) {
            current = model
        }

        fun getInstance(): PortForwardingRuleEditorScreenViewModel? = current
    }
}
