package com.server.auditor.ssh.client.presenters.account

import com.server.auditor.ssh.client.contracts.account.EmailLoginViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `UnlockVerificationByEmailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = EmailLoginViewState()
}
