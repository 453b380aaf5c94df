package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.lock.PasswordChangePresenter
import com.server.auditor.ssh.client.R

/**
 * The change-password flow's form: the current and the new password, and a button that has
 * [PasswordChangePresenter] change it (full sync, new crypto spec, re-encrypted keys and objects,
 * the new verifier to the service). A change that went through ends the flow with RESULT_OK; any
 * other outcome shows its message and lets the user try again.
 */
class ChangePassword(private val activity: Activity) : PasswordChangePresenter.PasswordChangeView {
    private val presenter = PasswordChangePresenter(this)

    private fun passwordField(hint: Int) = EditText(activity).apply {
        setHint(hint)
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    val currentPassword = passwordField(R.string.change_password_current_hint)
    val newPassword = passwordField(R.string.change_password_new_hint)
    val message = TextView(activity)
    val confirmButton = Button(activity).apply {
        setText(R.string.change_password_confirm)
        setOnClickListener { submit() }
    }

    val view: View = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(TextView(activity).apply { setText(R.string.account_screen_change_password) })
        addView(currentPassword)
        addView(newPassword)
        addView(confirmButton)
        addView(message)
    }

    private fun submit() {
        val current = currentPassword.text.toString()
        val new = newPassword.text.toString()
        if (current.isEmpty() || new.isEmpty()) {
            message.setText(R.string.change_password_empty)
            return
        }
        confirmButton.isEnabled = false
        message.setText(R.string.change_password_in_progress)
        presenter.startPasswordChange(new.toByteArray(Charsets.UTF_8), current.toByteArray(Charsets.UTF_8), null)
    }

    /** The flow is left: results still to come go nowhere. */
    fun cancel() = presenter.cancel()

    private fun done() = activity.runOnUiThread {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    private fun show(text: String) = activity.runOnUiThread {
        message.text = text
        confirmButton.isEnabled = true
    }

    private fun show(text: Int) = show(activity.getString(text))

    override fun onChangePasswordSuccess() = done()

    override fun onSuccess() = done()

    override fun onAuthBlocked() = show(R.string.change_password_blocked)

    override fun onThrottled(throttlingSeconds: Int) = show(activity.getString(R.string.change_password_throttled, throttlingSeconds))

    override fun onProgress(message: String?) = show(message ?: activity.getString(R.string.change_password_failed))

    override fun onFailure() = show(R.string.change_password_failed)

    override fun onOtpError(errorMessage: String?) = show(errorMessage ?: activity.getString(R.string.otp_invalid_error))

    override fun onPasswordError(errorMessage: String?) =
        show(errorMessage?.takeIf { it.isNotEmpty() } ?: activity.getString(R.string.change_password_wrong))

    override fun onKeysError() = show(R.string.change_password_keys_error)
}
