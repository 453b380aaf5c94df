package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.TelnetConfigEditorViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy finds the view state of TelnetConfigEditorPresenter under this name. */
open class `TelnetConfigEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TelnetConfigEditorViewState()
}
