/*
 * Drives a Moxy progress view. On first attach it shows progress and records a view event. Most
 * later handlers launch one view command in presenterScope: closing the view, hiding progress, or
 * showing a message. The username is read once, when the presenter is created, and reused for each
 * error message.
 */
package com.server.auditor.ssh.client.presenters.team

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.ProgressView
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class ExpiredTeamOwnerPresenter : MvpPresenter<ProgressView>() {

    private val analytics = Analytics.getInstance()
    /**
     * Null when storage holds no API key. That null is then passed straight to showErrorMessage.
     */
    private val username = TermiusStorage.getInstance().apiKey?.username

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showProgress()
        analytics.trackView()
    }

    fun notifyExpired(expired: Boolean) {
        presenterScope.launch {
            // A false flag leaves the view open.
            if (expired)
                viewState.close()
        }
    }

    fun reloadData() {}

    fun showContent() {
        presenterScope.launch {
            viewState.close()
        }
    }

    fun onRetry() {
        presenterScope.launch {
            viewState.hideProgress()
        }
    }

    fun trackAndShowUsername() {
        presenterScope.launch {
            analytics.trackUsername()
            viewState.showErrorMessage(username)
        }
    }

    fun showUrl(url: String) {
        presenterScope.launch {
            viewState.showInfoMessage(url)
        }
    }

    fun dismissView() {

    }

}
