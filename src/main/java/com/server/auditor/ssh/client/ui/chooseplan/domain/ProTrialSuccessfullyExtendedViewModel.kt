/*
 * Builds the screen's state once from the end date and sends a single close signal when Done is
 * pressed. Back is ignored.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.events.CloseFlowSignal
import chooseplan.ProTrialSuccessfullyExtendedUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import nq.DateDifference
import java.util.Calendar

/** The "Pro trial extended" screen: how many days the trial now runs, until when; Done closes. */
class ProTrialSuccessfullyExtendedViewModel(private val extendedUntil: Calendar) : ViewModel() {
    /**
     * The day count is computed once, at construction, between extendedUntil and now in
     * Calendar.DATE units, then truncated to Int. It is not refreshed while the screen stays open.
     */
    private val _uiState = MutableStateFlow(
        ProTrialSuccessfullyExtendedUiState(
            DateDifference.calculate(extendedUntil, Calendar.getInstance(), Calendar.DATE).toInt(),
            extendedUntil,
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * The channel is buffered, so the signal is kept if no collector is active when Done is
     * pressed.
     */
    private val _screenActionFlow = Channel<CloseFlowSignal>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    fun onBackPressed() = Unit

    fun onDoneButtonClicked() {
        viewModelScope.launch {
            _screenActionFlow.send(CloseFlowSignal.CloseFlow.INSTANCE)
        }
    }
}
