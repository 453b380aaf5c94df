package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.EnterPhoneNumberTwoFactorAuthViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `EnterPhoneNumberTwoFactorAuthPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a fresh view state, so commands are replayed per presenter instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
        EnterPhoneNumberTwoFactorAuthViewState()
}
