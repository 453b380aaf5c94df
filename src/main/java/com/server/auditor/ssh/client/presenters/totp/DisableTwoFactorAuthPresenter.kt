/*
 * Drives the screen that turns off two-factor sign-in. The init block builds a TwoFactorDisabler
 * and registers this presenter as its callback. The view reports typed text through submitCode,
 * which stores it and enables or disables submit. Then disable() shows progress and passes the
 * stored code and the constructor token to the disabler. Each callback hides progress and shows
 * one outcome on the view, all inside presenterScope.
 */
package com.server.auditor.ssh.client.presenters.totp

import app.auth.TwoFactorDisabler
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.DisableTwoFactorAuthView
import app.di.ServiceLocator
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import app.twofactor.TwoFactorAuthRepository

class DisableTwoFactorAuthPresenter(
    private val token: String,
) : MvpPresenter<DisableTwoFactorAuthView>(), TwoFactorDisabler.DisableCallback {

    companion object

    /**
     * Built once in init with this presenter as its callback, so every result comes back through
     * the overrides below.
     */
    private val disabler: TwoFactorDisabler
    /**
     * Holds the last text given to submitCode and stays empty until then; disable() sends whatever
     * it holds at that moment.
     */
    private var code = ""

    init {
        val serviceLocator = ServiceLocator
        val twoFactorApiRepository = TwoFactorAuthRepository(
            serviceLocator.getSyncApiClientFactory(),
            serviceLocator.getIoDispatcher()
        )

        val insensitiveRepository = TermiusStorage.getInstance().insensitiveKeyValueRepository

        disabler = TwoFactorDisabler(twoFactorApiRepository, insensitiveRepository, this)
    }

    /**
     * True only when the code has at least one non-whitespace character, so "123" passes and "   "
     * fails.
     */
    private fun isCodeValid() = !code.isEmpty() && !code.isBlank()

    override fun onNetworkError() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showErrorRes(R.string.toast_internet_available)
        }
    }

    override fun onMessage(message: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showError(message)
        }
    }

    override fun onRejected() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showCodeRequestFailed()
        }
    }

    /**
     * The number of seconds is not passed to the view; only the retry state is shown.
     */
    override fun onRetry(seconds: Long) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showRetry()
        }
    }

    override fun onCodeRequired() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showCodeInput()
        }
    }

    override fun onDisabled() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showDisabled()
        }
    }

    override fun onClosed() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showUnknownError()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.initView()
    }

    /**
     * Runs on every attach, while initView runs only on the first one.
     */
    override fun attachView(view: DisableTwoFactorAuthView?) {
        super.attachView(view)
        viewState.setupView()
    }

    fun requestCode() {
        presenterScope.launch {
            viewState.showCodeDialog()
        }
    }

    fun disable() {
        presenterScope.launch {
            viewState.showProgress()
            disabler.disableTwoFactor(code, token)
        }
    }

    fun onCodeCancelled() {
        presenterScope.launch {
            viewState.showCodeCancelled()
        }
    }

    fun submitCode(code: String) {
        presenterScope.launch {
            this@DisableTwoFactorAuthPresenter.code = code
            // Clears any error on screen as soon as the code changes, before submit is
            // re-evaluated.
            viewState.showError(null)
            viewState.setSubmitEnabled(isCodeValid())
        }
    }
}
