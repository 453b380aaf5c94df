/*
 * Builds the authenticator-app setup form in code and passes the typed code and password to
 * TwoFactorEnabler, whose callbacks this fragment implements. onCreateView has to run before
 * onViewCreated and before any callback, because all of them write to the lateinit views it
 * creates. In Authy mode no secret is requested. Every outcome but success and closing lands as
 * text in one message view, so a later result replaces an earlier one.
 */
package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.auth.TwoFactorEnabler
import app.di.ServiceLocator
import app.twofactor.TwoFactorAuthRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The authenticator-app step: asks the cloud for a new secret, shows it, and turns two-factor auth
 * on with the app's current code and the account's password. When that is done the setup ends
 * with RESULT_OK.
 */
class ConfigureTwoFactorAuthFragment : Fragment(), TwoFactorEnabler.EnableCallback {

    /**
     * These are set only in onCreateView. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var secret: TextView
    private lateinit var code: EditText
    private lateinit var password: EditText
    private lateinit var message: TextView

    /**
     * This is read from the arguments on each access. Missing arguments or a missing AUTHY_KEY
     * entry give false, which selects the authenticator-app path.
     */
    private val authy: Boolean
        get() = arguments?.getBoolean(AUTHY_KEY) == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        secret = TextView(context).apply { id = R.id.two_factor_totp_secret }
        code = EditText(context).apply {
            id = R.id.two_factor_code_input
            setHint(R.string.two_factor_code_hint)
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        password = EditText(context).apply {
            id = R.id.two_factor_password_input
            setHint(R.string.two_factor_password_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        message = TextView(context).apply { id = R.id.two_factor_message }
        val enable = Button(context).apply {
            id = R.id.two_factor_enable_button
            setText(R.string.two_factor_enable)
            setOnClickListener { enable() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Converts 24dp to pixels. At a density of 2.0 this is 48 px on every side.
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                setText(if (authy) R.string.two_factor_authy_code_hint else R.string.two_factor_totp_secret_hint)
            })
            addView(secret)
            addView(code)
            addView(password)
            addView(enable)
            addView(message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With Authy the codes come from the Authy app, on the phone number the cloud has.
        if (authy) return
        // The request runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and never writes to a view that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            // Without an authenticated client the secret cannot be requested, so the screen closes
            // through onClosed.
            val api = ServiceLocator.syncApiClientFactory.createAuthenticatedRestApiClient() ?: return@launch onClosed()
            // An IOException becomes the no-network message. Other exceptions are not caught here.
            val response = try {
                withContext(Dispatchers.IO) { api.registerTotp() }
            } catch (e: IOException) {
                return@launch onNetworkError()
            }
            val body = response.body()
            // A non-2xx status or an empty body shows the HTTP status message where the secret
            // would be.
            if (response.isSuccessful && body != null) secret.text = body.secret else onMessage(response.message())
        }
    }

    private fun enable() {
        // A new enabler is built on each tap, with this fragment as the target of its callbacks.
        val enabler = TwoFactorEnabler(
            TwoFactorAuthRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO),
            TermiusStorage.getInstance().insensitiveKeyValueRepository,
            this,
        )
        // The texts are read on the main thread before the coroutine starts, so edits made while
        // the request runs do not change what is sent.
        val codeText = code.text.toString()
        val passwordText = password.text.toString()
        viewLifecycleOwner.lifecycleScope.launch { enabler.enableTwoFactor(codeText, passwordText) }
    }

    override fun onCodeRequired() {
        code.requestFocus()
    }

    override fun onEnabled() {
        requireActivity().run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onMessage(message: String) {
        this.message.text = message
    }

    /**
     * The wait the enabler reports is put into the retry text. For example, 30 shows the message
     * with 30 seconds.
     */
    override fun onRetry(seconds: Long) {
        message.text = getString(R.string.two_factor_retry_later, seconds)
    }

    override fun onRejected() {
        message.setText(R.string.two_factor_wrong_password_or_code)
    }

    override fun onNetworkError() {
        message.setText(R.string.two_factor_no_network)
    }

    override fun onClosed() {
        requireActivity().finish()
    }

    companion object {
        /** Set when the codes come from Authy rather than an authenticator app's secret. */
        const val AUTHY_KEY = "authy"
    }
}
