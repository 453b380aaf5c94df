/*
 * Presenter that keeps a constructor-supplied token and forwards each user event to the view from
 * presenterScope coroutines, which end when the presenter is destroyed.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.InstallAuthyView
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class InstallAuthyPresenter(
    private val token: String
) : MvpPresenter<InstallAuthyView>() {

    private val analytics: Analytics = Analytics.getInstance()

    fun showToken() {
        presenterScope.launch {
            viewState.showToken(token)
        }
    }

    /**
     * Reports the screen-shown event before initView, once per presenter rather than on every
     * reattach.
     */
    override fun onFirstViewAttach() {
        presenterScope.launch {
            analytics.reportInstallAuthyScreenShown()
            viewState.initView()
        }
    }

    fun onCloseRequested() {
        presenterScope.launch {
            viewState.close()
        }
    }

    fun onInstallFailed() {
        presenterScope.launch {
            viewState.showFailure()
        }
    }
}
