/*
 * Drives a password-reset screen: on first attach it initialises the form and fills in the e-mail
 * taken from the authentication model, then sendResetRequest validates that address and hands it
 * to PasswordResetSender. The sender reports back through the Callback overrides, and each one
 * hides the loading indicator before showing a message or the form. All view updates run inside
 * presenterScope. The constructor flags are passed straight to setupForm.
 */
package com.server.auditor.ssh.client.presenters.account

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.account.ContextMenus
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.interactors.EmailValidationInteractor
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import app.di.ServiceLocator
import helpers.formatSeconds
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import passwordreset.PasswordResetSender

class ResetPasswordPresenter(
    private val mode: Int,
    private val authenticationModel: AuthenticationModel,
    private val isEmailEditable: Boolean,
    private val isEmailVisible: Boolean
) : MvpPresenter<ContextMenus>(), PasswordResetSender.Callback {

    /**
     * Holds the address that sendResetRequest validates; it stays empty unless the authentication
     * model supplies a non-empty one at first attach.
     */
    private var email = ""

    private val interactor = EmailValidationInteractor()

    /**
     * The sender is given this presenter as its callback, so the override methods below are how it
     * reports every outcome of a send.
     */
    private val passwordResetSender = PasswordResetSender(
        AuthRepository(
            ServiceLocator.instance.getBackupSyncApiClientFactory(),
            ServiceLocator.instance.getIoDispatcher()
        ),
        this
    )

    // Sends the reset request only when the e-mail passes validation.
    private suspend fun validateAndSubmit(email: String) {
        val result = interactor.validate(email)
        // The validation help topic is shown whether or not the address passed, so the view gets
        // feedback in both cases.
        viewState.showMessage(result.helpTopic)
        if (result.isValid) {
            viewState.clearErrors()
            passwordResetSender.send(email)
        }
    }

    override fun showError(error: String) {
        // Each callback launches on presenterScope and hides the loading indicator before showing
        // its message.
        presenterScope.launch {
            viewState.hideLoadingIndicator()
            viewState.showMessage(HelpTopic.Text(error))
        }
    }

    override fun onConnectionError(e: Exception) {
        presenterScope.launch {
            viewState.hideLoadingIndicator()
            viewState.showMessage(HelpTopic.Resource(R.string.toast_internet_available))
        }
    }

    override fun onFailure(e: Exception) {
        presenterScope.launch {
            viewState.hideLoadingIndicator()
            viewState.showMessage(HelpTopic.Resource(R.string.login_registration_unexpected_error))
        }
    }

    override fun showResetPasswordForm() {
        presenterScope.launch {
            viewState.hideLoadingIndicator()
            viewState.setupForm(mode, authenticationModel, isEmailVisible, isEmailEditable)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initForm()
        // Because this when is used as an expression, it must cover every AuthenticationModel
        // subtype; a new subtype needs a branch here.
        val authenticationEmail = when (authenticationModel) {
            is EmailAuthentication -> authenticationModel.email
            is EnterpriseSingleSignOnAuthentication -> authenticationModel.email
            is FirebaseSingleSignOnAuthentication -> authenticationModel.email
        }
        // An empty address keeps the current value, so setEmail still runs, with an empty string.
        if (authenticationEmail.isNotEmpty()) {
            email = authenticationEmail
        }
        viewState.setEmail(email)
    }

    fun showLoadingIndicator() {
        presenterScope.launch {
            viewState.showLoadingIndicator()
        }
    }

    override fun onGenericFailure() {
        presenterScope.launch {
            viewState.hideLoadingIndicator()
            viewState.showMessage(HelpTopic.Resource(R.string.login_registration_unexpected_error))
        }
    }

    fun sendResetRequest() {
        presenterScope.launch {
            validateAndSubmit(email)
        }
    }

    override fun onThrottled(retryAfter: Int) {
        presenterScope.launch {
            viewState.hideLoadingIndicator()
            // retryAfter is formatted by formatSeconds and passed as the format argument of the
            // throttling string.
            viewState.showMessage(HelpTopic.Resource(
                    R.string.new_crypto_migration_security_token_throttled_mm_ss, formatSeconds(retryAfter)
            ))
        }
    }
}
