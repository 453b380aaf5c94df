/*
 * Shows a numeric code field, disable and back buttons, a progress bar and a message line, all
 * built in onCreateView, and leaves every decision to the presenter. initView starts the exchange
 * by asking the presenter for a code, and setupView wires typing and the disable button back to
 * the presenter. The other callbacks only move focus, switch the button or the progress bar, or
 * set the message text. The rest either pop this step off the back stack or end the activity with
 * a result.
 */
package com.server.auditor.ssh.client.navigation.totp

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.DisableTwoFactorAuthView
import com.server.auditor.ssh.client.presenters.totp.DisableTwoFactorAuthPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * Turning two-factor auth off: the current code, sent with the password of the step before
 * ([DisableTwoFactorAuthPresenter]'s token). Once the cloud has turned it off the flow ends with RESULT_OK.
 */
class DisableTwoFactorAuthScreen : MvpAppCompatFragment(), DisableTwoFactorAuthView {

    /**
     * The presenter is built from the string that newInstance stored under TOKEN_KEY. A missing
     * value becomes an empty string.
     */
    private val presenter by moxyPresenter { DisableTwoFactorAuthPresenter(requireArguments().getString(TOKEN_KEY).orEmpty()) }

    private lateinit var code: EditText
    private lateinit var disable: Button
    private lateinit var progress: ProgressBar
    private lateinit var message: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        code = EditText(context).apply {
            id = R.id.two_factor_code_input
            setHint(R.string.two_factor_code_hint)
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        disable = Button(context).apply { id = R.id.two_factor_disable_button; setText(R.string.two_factor_disable) }
        // Hidden until the presenter calls showProgress.
        progress = ProgressBar(context).apply { id = R.id.two_factor_progress; visibility = View.GONE }
        message = TextView(context).apply { id = R.id.two_factor_message }
        val back = Button(context).apply {
            setText(R.string.two_factor_code_back)
            // Back does not leave the step by itself; the step is popped only in
            // showCodeCancelled.
            setOnClickListener { presenter.onCodeCancelled() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(code)
            addView(disable)
            addView(back)
            addView(progress)
            addView(message)
        }
    }

    /**
     * Hands the start straight to the presenter's requestCode.
     */
    override fun initView() = presenter.requestCode()

    override fun setupView() {
        // Every edit sends the whole trimmed text, so the presenter sees each partial entry and
        // not only a finished code. doAfterTextChanged adds a listener on each call, so a second
        // setupView would submit every edit twice.
        code.doAfterTextChanged { presenter.submitCode(it.toString().trim()) }
        disable.setOnClickListener { presenter.disable() }
    }

    override fun showCodeDialog() {
        code.requestFocus()
    }

    override fun showCodeInput() {
        code.requestFocus()
    }

    override fun showCodeCancelled() {
        parentFragmentManager.popBackStack()
    }

    /**
     * This is the only place where the disable button's enabled state changes.
     */
    override fun setSubmitEnabled(isEnabled: Boolean) {
        disable.isEnabled = isEnabled
    }

    override fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progress.visibility = View.GONE
    }

    /**
     * A null message clears the line. The parameter shadows the field, hence this.message.
     */
    override fun showError(message: String?) {
        this.message.text = message
    }

    override fun showErrorRes(messageRes: Int) {
        message.setText(messageRes)
    }

    /**
     * These failure callbacks all overwrite the same message line, so only the latest one stays
     * visible.
     */
    override fun showCodeRequestFailed() {
        message.setText(R.string.two_factor_wrong_password_or_code)
    }

    override fun showRetry() {
        message.setText(R.string.two_factor_disable_retry)
    }

    override fun showUnknownError() {
        message.setText(R.string.two_factor_disable_failed)
    }

    /**
     * Ends the whole activity with RESULT_OK instead of popping back to an earlier step.
     */
    override fun showDisabled() {
        requireActivity().run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        private const val TOKEN_KEY = "token"

        /**
         * The password travels as the fragment's argument under TOKEN_KEY, and the presenter is
         * later built from it.
         */
        fun newInstance(password: String) = DisableTwoFactorAuthScreen().apply { arguments = Bundle().apply { putString(TOKEN_KEY, password) } }
    }
}
