/*
 * Declares the calls the two-factor code presenter makes on its view: setup, progress, the code
 * errors, the continue button, navigation and messages. TwoFactorCodeViewState records each call
 * and replays the kept ones to a view that attaches later.
 */
package com.server.auditor.ssh.client.contracts.auth

import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import moxy.MvpView

/** The two-factor code step of a sign-in (LoginRequireTwoFactorCodePresenter's screens). */
interface TwoFactorCodeContract : MvpView {
    fun initViews()
    fun updateView()
    fun showProgress()
    fun hideProgress()
    fun showEmptyCodeError()
    fun showCodeError(message: String?)
    fun setContinueButtonEnabled(isEnabled: Boolean)
    fun onNetworkUnavailable()
    fun showLoginError(errorModel: LoginErrorContainer)
    fun navigateBack()
    fun finishLogin()
    fun showInvalidCodeError()
    fun navigateToLoginDetails(mail: AuthenticationModel, password: String)
    fun showUnexpectedError()
    fun showToast(message: String)
}
