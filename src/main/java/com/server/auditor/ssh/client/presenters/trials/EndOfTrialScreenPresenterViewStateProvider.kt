/*
 * Supplies Moxy with the view state for EndOfTrialScreenPresenter, building a new
 * EndOfTrialScreenViewState on every getViewState call.
 */
package com.server.auditor.ssh.client.presenters.trials

import com.server.auditor.ssh.client.contracts.trials.EndOfTrialScreenViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EndOfTrialScreenPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = EndOfTrialScreenViewState()
}
