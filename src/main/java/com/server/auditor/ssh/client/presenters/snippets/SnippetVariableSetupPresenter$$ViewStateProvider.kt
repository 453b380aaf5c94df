package com.server.auditor.ssh.client.presenters.snippets

import com.server.auditor.ssh.client.contracts.snippets.SnippetVariableSetupViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy looks up this class by name; it supplies a fresh view state for each variable setup presenter. */
open class `SnippetVariableSetupPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SnippetVariableSetupViewState()
}
