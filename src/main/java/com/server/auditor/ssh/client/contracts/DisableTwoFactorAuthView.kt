package com.server.auditor.ssh.client.contracts

import moxy.MvpView

/** The screen that turns two-factor auth off: the code dialog, progress, and how the request ended. */
interface DisableTwoFactorAuthView : MvpView {
    fun initView()
    fun setupView()
    fun showCodeDialog()
    fun showCodeInput()
    fun showCodeCancelled()
    fun setSubmitEnabled(isEnabled: Boolean)
    fun showProgress()
    fun hideProgress()
    fun showError(message: String?)
    fun showErrorRes(messageRes: Int)
    fun showCodeRequestFailed()
    fun showRetry()
    fun showUnknownError()
    fun showDisabled()
}
