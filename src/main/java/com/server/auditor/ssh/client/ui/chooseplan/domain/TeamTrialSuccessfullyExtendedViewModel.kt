package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.events.InviteColleaguesNavigationEvent
import chooseplan.TeamTrialSuccessfullyExtendedUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Calendar

/** The "team trial extended" screen: by how many days, until when; Done goes on to inviting colleagues. */
class TeamTrialSuccessfullyExtendedViewModel(extendedByDays: Int, extendedUntil: Calendar) : ViewModel() {
    private val _uiState = MutableStateFlow(TeamTrialSuccessfullyExtendedUiState(extendedByDays, extendedUntil))
    val uiState = _uiState.asStateFlow()

    private val _screenActionFlow = Channel<InviteColleaguesNavigationEvent>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    fun onBackPressed() = Unit

    fun onDoneButtonClicked() {
        viewModelScope.launch {
            // The trial goes on, so inviting can be skipped; the extension is done, so there is no way back.
            _screenActionFlow.send(
                InviteColleaguesNavigationEvent.NavigateToInviteColleaguesScreen(true, false)
            )
        }
    }
}
