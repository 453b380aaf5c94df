/*
 * Turns the done tap on a post-purchase thanks screen into a one-off navigation event. The view
 * model checks stored account state, then sends either a close-flow or a create-account event
 * through a buffered channel that the screen collects as a flow.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.events.CreateAccountNavigationEvent
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ThanksForPurchaseSubscriptionViewModel : ViewModel() {
    /**
     * Unlike a shared flow, a channel delivers each event to only one collector, and sends queue
     * up while nothing is collecting.
     */
    private val _screenActionFlow = Channel<CreateAccountNavigationEvent>(
        capacity = BUFFERED
    )

    val screenActionFlow: Flow<CreateAccountNavigationEvent> = _screenActionFlow.receiveAsFlow()
    private val termiusStorage = TermiusStorage.getInstance()

    fun onDoneButtonClicked() {
        viewModelScope.launch {
            // The check runs inside the coroutine, so it reads the account state at the moment of
            // the tap. If an account exists, the flow simply closes; otherwise the user is routed
            // to create one.
            if (termiusStorage.hasAccount()) {
                _screenActionFlow.send(CreateAccountNavigationEvent.CloseFlow.INSTANCE)
            } else {
                _screenActionFlow.send(CreateAccountNavigationEvent.NavigateToCreateAccountScreen(false))
            }
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
        }
    }
}
