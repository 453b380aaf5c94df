package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.ImportKeysViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy looks up this class by name; it supplies a fresh view state for each charset list presenter. */
open class `CharsetManagerScreenPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ImportKeysViewState()
}
