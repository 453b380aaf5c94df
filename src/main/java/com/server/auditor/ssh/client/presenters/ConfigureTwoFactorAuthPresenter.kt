/*
 * Drives a PasswordPromptView: each public call launches a coroutine in presenterScope and sends
 * one command to viewState, which Moxy hands to the attached views.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.PasswordPromptView
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope

@InjectViewState
class ConfigureTwoFactorAuthPresenter(
        private val action: String
) : MvpPresenter<PasswordPromptView>() {

    private val analytics: Analytics = Analytics.getInstance()

    fun handleResultCode(resultCode: Int) {
        presenterScope.launch {
            // Only result code 1001 clears the password; any other code does nothing.
            when(resultCode) {
                1001 -> viewState.clearPassword()
            }
        }
    }

    /**
     * Moxy calls this once, when the first view attaches; it logs the analytics event before
     * showing progress.
     */
    override fun onFirstViewAttach() {
        presenterScope.launch {
            analytics.logTwoFactorAuthConfigured()
            viewState.showProgress()
        }
    }

    fun showLoader() {
        presenterScope.launch {
            viewState.hideProgress()
        }
    }

    fun showActionTitle() {
        presenterScope.launch {
            // Passes the constructor's action string as the error text.
            viewState.showPasswordError(action)
        }
    }

    fun resetView() {
        presenterScope.launch {
            viewState.requestPassword()
        }
    }

}
