/*
 * A Fragment view for the password reset form, driven by a Moxy presenter that takes the account
 * from the fragment's arguments. The presenter calls back into the view methods to set the email,
 * toggle the progress bar and the send button, and write into one message view. That view is
 * shared by help messages, the initial instructions and clearing. Pressing send first asks for the
 * loading state and then asks the presenter to send the request.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.account.ContextMenus
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.presenters.account.ResetPasswordPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * "Forgot password?": shows the account's email and asks the cloud service to mail the password
 * reset instructions to it; once sent, says so. The email comes from the screen before.
 */
class ResetPasswordScreen : MvpAppCompatFragment(R.layout.reset_password_screen), ContextMenus {

    /**
     * Created lazily by Moxy on first access. The arguments must hold the account under
     * ARG_AUTHENTICATION_MODEL, as arguments() puts it, or requireNotNull throws.
     */
    private val presenter by moxyPresenter {
        val model = BundleCompat.getParcelable(requireArguments(), ARG_AUTHENTICATION_MODEL, AuthenticationModel::class.java)
        ResetPasswordPresenter(0, requireNotNull(model), false, true)
    }

    /**
     * Looks the view up on every call; requireView throws if it is called before the view exists
     * or after it is destroyed.
     */
    private fun <T : View> find(id: Int): T = requireView().requireViewById<T>(id)

    override fun initForm() {
        // Loading is requested before the send, so the indicator is up and the button disabled
        // while the request runs.
        find<Button>(R.id.reset_password_send_button).setOnClickListener {
            presenter.showLoadingIndicator()
            presenter.sendResetRequest()
        }
    }

    override fun setEmail(email: String) {
        find<TextView>(R.id.reset_password_email).text = email
    }

    override fun showMessage(helpTopic: HelpTopic) {
        find<TextView>(R.id.reset_password_message).text = helpTopic.getMessage(requireContext())
    }

    override fun clearErrors() {
        find<TextView>(R.id.reset_password_message).text = ""
    }

    override fun showLoadingIndicator() {
        find<ProgressBar>(R.id.reset_password_progress).isVisible = true
        find<Button>(R.id.reset_password_send_button).isEnabled = false
    }

    override fun hideLoadingIndicator() {
        find<ProgressBar>(R.id.reset_password_progress).isVisible = false
        find<Button>(R.id.reset_password_send_button).isEnabled = true
    }

    /**
     * Only the email's visibility is applied. The message view starts with the reset instructions
     * until showMessage or clearErrors replaces them.
     */
    override fun setupForm(mode: Int, authenticationModel: AuthenticationModel, isEmailVisible: Boolean, isEmailEditable: Boolean) {
        find<TextView>(R.id.reset_password_email).isVisible = isEmailVisible
        find<TextView>(R.id.reset_password_message).setText(R.string.toast_password_reset_instructions)
    }

    companion object {
        private const val ARG_AUTHENTICATION_MODEL = "authenticationModel"

        /**
         * Uses the same key that the presenter factory reads.
         */
        fun arguments(authenticationModel: AuthenticationModel) =
            Bundle().apply { putParcelable(ARG_AUTHENTICATION_MODEL, authenticationModel) }
    }
}
