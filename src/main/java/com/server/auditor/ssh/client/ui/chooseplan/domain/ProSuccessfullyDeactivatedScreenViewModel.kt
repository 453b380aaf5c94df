package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.events.CloseFlowCommand
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** The "switched to the Starter plan" screen after the Pro trial was given up: Done closes the flow. */
class ProSuccessfullyDeactivatedScreenViewModel : ViewModel() {

    private val _screenActionFlow = Channel<CloseFlowCommand>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    fun onBackPressed() = Unit

    fun onDoneButtonClicked() {
        viewModelScope.launch {
            _screenActionFlow.send(CloseFlowCommand.CloseFlow.INSTANCE)
        }
    }
}
