/*
 * Supplies Moxy with the view state for InstallAuthyPresenter; each call builds a new
 * InstallAuthyViewState rather than sharing one.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.InstallAuthyViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `InstallAuthyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return InstallAuthyViewState()
    }
}
