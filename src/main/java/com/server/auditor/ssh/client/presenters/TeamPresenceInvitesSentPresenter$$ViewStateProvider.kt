package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.TeamPresenceViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name followed by "$$ViewStateProvider".
open class `TeamPresenceInvitesSentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Returns a new view state on each call. It queues commands while no view is attached and
        // replays them when one attaches.
        return TeamPresenceViewState()
    }
}
