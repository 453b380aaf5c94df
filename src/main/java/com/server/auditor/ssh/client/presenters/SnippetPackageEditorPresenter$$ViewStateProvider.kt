package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.SnippetPackageEditorViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy looks up this class by name; it supplies a fresh view state for each package editor presenter. */
open class `SnippetPackageEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SnippetPackageEditorViewState()
}
