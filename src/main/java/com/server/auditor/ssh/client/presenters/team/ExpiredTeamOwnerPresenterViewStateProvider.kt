/*
 * Gives Moxy the view state for ExpiredTeamOwnerPresenter, building a new
 * ExpiredTeamOwnerViewState on every call.
 */
package com.server.auditor.ssh.client.presenters.team

import com.server.auditor.ssh.client.contracts.ExpiredTeamOwnerViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ExpiredTeamOwnerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ExpiredTeamOwnerViewState()
}
