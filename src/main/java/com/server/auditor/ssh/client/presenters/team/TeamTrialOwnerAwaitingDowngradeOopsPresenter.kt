/*
 * Relays downgrade events to a Moxy view. Each handler launches a coroutine in presenterScope and
 * sends one command through viewState instead of a direct view reference. onFirstViewAttach sets
 * the initial screen, and later calls switch it to hidden progress, error, success or
 * back-to-trial.
 */
package com.server.auditor.ssh.client.presenters.team

import com.server.auditor.ssh.client.contracts.TeamTrialOwnerAwaitingDowngradeOopsView
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class TeamTrialOwnerAwaitingDowngradeOopsPresenter : MvpPresenter<TeamTrialOwnerAwaitingDowngradeOopsView>() {

    /**
     * Moxy calls this only for the first attached view, so re-attached views do not reset to the
     * initial state.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        presenterScope.launch {
            viewState.showInitialState()
        }
    }

    /**
     * A false result leaves the view unchanged; failures are shown only through onDowngradeFailed.
     */
    fun handleDowngradeResult(isDowngradeSuccess: Boolean) {
        presenterScope.launch {
            if(isDowngradeSuccess){
                viewState.hideDowngradeProgress()
            }
        }
    }

    fun onDowngradeFailed(){
        presenterScope.launch {
            viewState.showDowngradeError()
        }
    }

    /**
     * Dismissing shows the success state rather than a separate dismissed state.
     */
    fun onDismissDowngrade(){
        presenterScope.launch {
            viewState.showDowngradeSuccess()
        }
    }

    fun onReturnToTrial() {
        presenterScope.launch {
            viewState.returnToTrial()
        }
    }

    fun onContinueClick() {
    }
}
