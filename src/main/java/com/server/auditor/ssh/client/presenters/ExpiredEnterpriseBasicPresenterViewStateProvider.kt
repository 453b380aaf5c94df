package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.ExpiredEnterpriseBasicViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `ExpiredEnterpriseBasicPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new ExpiredEnterpriseBasicViewState each time, so no command history is shared
     * across presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
        ExpiredEnterpriseBasicViewState()
}
