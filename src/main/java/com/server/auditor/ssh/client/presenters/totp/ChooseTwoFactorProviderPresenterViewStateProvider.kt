package com.server.auditor.ssh.client.presenters.totp

import com.server.auditor.ssh.client.contracts.ChooseTwoFactorProviderViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this class by the presenter's name plus "$$ViewStateProvider".
class `ChooseTwoFactorProviderPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A new instance is returned on each call, so presenters never share view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return ChooseTwoFactorProviderViewState()
    }
}
