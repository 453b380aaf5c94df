package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The wizard's label step: whether it shows in a panel, the title of the rule type, and the step
 * fragment's requests (a route to open) to the compose screen.
 */
class PortForwardingLabelForRuleScreenViewModel : ViewModel() {

    sealed class FragmentAction {
        data class NavigateToTarget(val target: Any) : FragmentAction()
    }

    companion object {
        private var instance: PortForwardingLabelForRuleScreenViewModel? = null

        /** The model of the step on show; its fragment reads it. */
        fun getInstance(): PortForwardingLabelForRuleScreenViewModel? = instance

        fun bind(viewModel: PortForwardingLabelForRuleScreenViewModel) {
            instance = viewModel
        }
    }

    var inPanel: Boolean = true

    private val _screenTitle = MutableStateFlow("")
    val screenTitle: StateFlow<String> = _screenTitle

    fun setScreenTitle(title: String) {
        _screenTitle.value = title
    }

    private val _fragmentActions = Channel<FragmentAction>(Channel.BUFFERED)
    val fragmentActions: Flow<FragmentAction> = _fragmentActions.receiveAsFlow()

    fun navigateTo(target: Any) {
        _fragmentActions.trySend(FragmentAction.NavigateToTarget(target))
    }

    override fun onCleared() {
        if (instance === this) instance = null
    }
}
