package com.server.auditor.ssh.client.presenters.account

import com.server.auditor.ssh.client.contracts.account.EnterPasswordViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `SignInEnterPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = EnterPasswordViewState()
}
