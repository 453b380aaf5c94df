/*
 * Holds the end-of-trial screen state for a team trial and relays a close request. The
 * granted-days figure is computed once, from the given date against the current time, and exposed
 * as read-only state. The done button sends a close event through a buffered channel exposed as a
 * flow.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.events.CloseFlowEvent
import chooseplan.EndOfTrialUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import nq.DateDifference
import java.util.Calendar

class EndOfTrialTeamTrialStartedViewModel(private val grantedUntilDate: Calendar) : ViewModel() {
    /**
     * Computed once during construction, so the figure does not change while the view model lives.
     */
    private val _uiState: MutableStateFlow<EndOfTrialUiState> = MutableStateFlow(
        EndOfTrialUiState(
            trialDaysGranted = calculateTrialDaysGranted(grantedUntilDate)
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * The buffer lets events wait when no collector is active, and receiveAsFlow hands each event
     * to a single collector.
     */
    private val _screenActionFlow = Channel<CloseFlowEvent>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    private fun calculateTrialDaysGranted(grantedUntilDate: Calendar): Int {
        return DateDifference.calculate(grantedUntilDate, Calendar.getInstance(), 5).toInt()
    }

    fun onBackPressed() {
        // Back press emits no screen action; the launched coroutine does nothing.
        viewModelScope.launch { }
    }

    fun onDoneButtonClicked() {
        viewModelScope.launch {
            // This send runs in viewModelScope, so it is cancelled if the view model is cleared
            // first.
            _screenActionFlow.send(CloseFlowEvent.CloseFlow.INSTANCE)
        }
    }
}
