package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.auth.SecurityTokenPresenter
import app.di.ServiceLocator
import app.sync.auth.ObtainSecurityTokenInteractor
import app.sync.username.ChangeUsernameApiRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.auth.SecurityTokenApiRepository
import kotlinx.coroutines.launch
import java.security.MessageDigest

/**
 * The change-email flow's form: the new email, the account's password and, when two-factor auth
 * is on, its code; [SecurityTokenPresenter] gets a security token with the password's hash and
 * changes the email with it. A change that went through ends the flow with RESULT_OK; any other
 * outcome shows its message and lets the user try again.
 */
class ChangeEmail(private val activity: AppCompatActivity) : SecurityTokenPresenter.SecurityTokenView {
    private val storage = TermiusStorage.getInstance()
    private val presenter = SecurityTokenPresenter(
        SecurityTokenApiRepository(ServiceLocator.syncApiClientFactory, ServiceLocator.ioDispatcher),
        ObtainSecurityTokenInteractor(ServiceLocator.syncApiClientFactory, storage, ServiceLocator.ioDispatcher),
        ChangeUsernameApiRepository(ServiceLocator.syncApiClientFactory, ServiceLocator.ioDispatcher),
        storage,
        storage.keyValueStorage,
        this,
    )

    val email = EditText(activity).apply {
        setHint(R.string.change_email_new_hint)
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }
    val password = EditText(activity).apply {
        setHint(R.string.change_email_password_hint)
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
    val code = EditText(activity).apply {
        setHint(R.string.change_email_code_hint)
        inputType = InputType.TYPE_CLASS_NUMBER
    }
    val message = TextView(activity)
    val confirmButton = Button(activity).apply {
        setText(R.string.change_email_confirm)
        setOnClickListener { submit() }
    }

    val view: View = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(TextView(activity).apply { setText(R.string.account_screen_change_email) })
        addView(email)
        addView(password)
        addView(code)
        addView(confirmButton)
        addView(message)
    }

    init {
        activity.lifecycleScope.launch { presenter.loadUsername() }
    }

    private fun submit() {
        val newEmail = email.text.toString().trim()
        val entered = password.text.toString()
        if (newEmail.isEmpty() || entered.isEmpty()) {
            message.setText(R.string.change_email_empty)
            return
        }
        confirmButton.isEnabled = false
        message.setText(R.string.change_email_in_progress)
        // The password's key as the sign-in's SRP exchange derives it from the current email,
        // H(email ":" password): the service checks it against the account's verifier.
        val psk = MessageDigest.getInstance("SHA-256")
            .digest("${storage.apiKey?.username.orEmpty()}:$entered".toByteArray(Charsets.UTF_8))
        val otp = code.text.toString().trim().ifEmpty { null }
        activity.lifecycleScope.launch { presenter.updateUsername(newEmail, psk, otp) }
    }

    override fun onUsernameLoaded(username: String) {
        if (email.text.isEmpty()) email.setText(username)
    }

    override fun showMessage(title: String, message: String) {
        this.message.text = listOf(title, message).filter { it.isNotEmpty() }.joinToString("\n")
        confirmButton.isEnabled = true
    }

    override fun showError(text: String) = showMessage("", text)

    override fun onSuccess() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
