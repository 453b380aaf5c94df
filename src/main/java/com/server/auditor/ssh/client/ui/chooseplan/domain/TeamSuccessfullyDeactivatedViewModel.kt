/*
 * Holds a fixed UI state built from the target action and turns Done into one close action through
 * a buffered channel. The state never changes after construction.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.events.CloseFlowAction
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction
import deactivation.UiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** The "team deactivated" screen: names the plan the user moved to; Done closes the flow. */
class TeamSuccessfullyDeactivatedViewModel(targetAction: EndOfTeamTrialTargetAction) : ViewModel() {
    private val _uiState = MutableStateFlow(UiState(targetAction))
    val uiState = _uiState.asStateFlow()

    private val _screenActionFlow = Channel<CloseFlowAction>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    /**
     * Back does nothing here, so only Done emits the close action.
     */
    fun onBackPressed() = Unit

    fun onDoneButtonClicked() {
        // receiveAsFlow hands each action to a single collector, so the action is consumed once
        // and not replayed.
        viewModelScope.launch { _screenActionFlow.send(CloseFlowAction.CloseFlow.INSTANCE) }
    }
}
