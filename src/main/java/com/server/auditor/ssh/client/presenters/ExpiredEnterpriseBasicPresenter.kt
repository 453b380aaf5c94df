/*
 * Moxy presenter for the expired Enterprise Basic screen. On first attach it sets up the view and
 * records a screen-shown analytics event. It relays close, continue and link clicks to view
 * commands.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.ExpiredEnterpriseBasicView
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class ExpiredEnterpriseBasicPresenter : MvpPresenter<ExpiredEnterpriseBasicView>() {

    private val analytics: Analytics = Analytics.getInstance()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch {
            viewState.initView()
            analytics.trackExpiredEnterpriseScreenShown()
        }
    }

    fun onCloseClicked() {
        presenterScope.launch {
            viewState.closeScreen()
        }
    }

    fun onClose() {}

    fun onRetry() {
    }

    fun onContinueClicked() {
        presenterScope.launch {
            // The view is told to continue before the click is recorded, and both steps run in the
            // same launched coroutine.
            viewState.continueFlow()
            analytics.trackExpiredEnterpriseContinueClicked()
        }
    }

    fun openUrl(url: String) {
        presenterScope.launch {
            viewState.openUrl(url)
        }
    }
}
