package com.server.auditor.ssh.client.presenters.team

import com.server.auditor.ssh.client.contracts.TeamTrialOwnerAwaitingDowngradeOopsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the "$$ViewStateProvider" class name suffix
open class `TeamTrialOwnerAwaitingDowngradeOopsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A new view state per call, so each presenter instance keeps its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return TeamTrialOwnerAwaitingDowngradeOopsViewState()
    }
}
