/*
 * Collects the phone number for the Authy path: the send button passes the trimmed number to the
 * presenter's sendCode, and the presenter steers the screen through the TeamSetupView callbacks.
 * These callbacks take on meanings of their own here. showProgress focuses the field and
 * hideProgress pops back. showProgress3 and updateTitle bracket the request. startSetup,
 * showSuccess and showNextStep all end in the same replace with InstallAuthyScreen, which passes
 * on the same token.
 */
package com.server.auditor.ssh.client.navigation.totp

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
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.TeamSetupView
import com.server.auditor.ssh.client.presenters.EnterPhoneNumberTwoFactorAuthPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The Authy step of the two-factor setup: the phone number Authy sends codes to. Once the cloud
 * has it, the setup goes on to installing Authy.
 */
class EnterPhoneNumberTwoFactorAuthScreen : MvpAppCompatFragment(), TeamSetupView {

    /**
     * Read from the arguments each time, and a missing value becomes an empty string. The same
     * value is handed on to InstallAuthyScreen and to the presenter.
     */
    private val token: String
        get() = requireArguments().getString(TOKEN_KEY).orEmpty()

    private val presenter by moxyPresenter { EnterPhoneNumberTwoFactorAuthPresenter(token) }

    private lateinit var phone: EditText
    private lateinit var send: Button
    private lateinit var progress: ProgressBar
    private lateinit var message: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        phone = EditText(context).apply {
            id = R.id.two_factor_phone_input
            setHint(R.string.two_factor_phone_hint)
            inputType = InputType.TYPE_CLASS_PHONE
        }
        send = Button(context).apply {
            id = R.id.two_factor_send_code_button
            setText(R.string.two_factor_send_code)
            // The number is trimmed, so surrounding spaces never reach the presenter. An empty
            // field is still sent.
            setOnClickListener { presenter.sendCode(phone.text.toString().trim()) }
        }
        progress = ProgressBar(context).apply { id = R.id.two_factor_progress; visibility = View.GONE }
        message = TextView(context).apply { id = R.id.two_factor_message }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.two_factor_phone_title) })
            addView(phone)
            addView(send)
            addView(progress)
            addView(message)
        }
    }

    /** The form is ready for the number. */
    override fun showProgress() {
        phone.requestFocus()
    }

    /** Back: to the provider list. */
    override fun hideProgress() {
        parentFragmentManager.popBackStack()
    }

    /** The number is on its way to the cloud. */
    override fun showProgress3() {
        progress.visibility = View.VISIBLE
        // Sending stays disabled while a request is out, so a second tap cannot start another one;
        // updateTitle turns it back on.
        send.isEnabled = false
        // Clears any earlier message before the new answer arrives.
        message.text = null
    }

    /** The cloud has answered. */
    override fun updateTitle() {
        progress.visibility = View.GONE
        send.isEnabled = true
    }

    override fun startSetup() {
        // Swaps this fragment out in its own container and keeps it on the back stack, so back
        // from InstallAuthyScreen returns to the number.
        parentFragmentManager.beginTransaction()
            .replace(id, InstallAuthyScreen.newInstance(token))
            .addToBackStack(null)
            .commit()
    }

    override fun showSuccess() {
        // Same navigation as startSetup, reached through showNextStep.
        showNextStep()
    }

    override fun showNextStep() {
        startSetup()
    }

    override fun showMessage(message: String) {
        this.message.text = message
    }

    override fun close() {
        // Finishes the whole activity, not just this step.
        requireActivity().finish()
    }

    companion object {
        private const val TOKEN_KEY = "token"

        fun newInstance(token: String) = EnterPhoneNumberTwoFactorAuthScreen().apply {
            arguments = Bundle().apply { putString(TOKEN_KEY, token) }
        }
    }
}
