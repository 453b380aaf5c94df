/*
 * Holds the password step of turning two-factor auth off: a masked field and a button that swaps
 * this step for the code step, passing the typed password along. The step keeps no state of its
 * own; the text is read only when the button is tapped.
 */
package com.server.auditor.ssh.client.navigation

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
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.totp.DisableTwoFactorAuthScreen

/**
 * The two-factor flow's password step (its arguments are [RequireTwoFactorAuthPasswordFragmentArgs]):
 * turning two-factor auth off asks the account's password first, then goes on to the code step.
 */
class RequireTwoFactorAuthPasswordFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val password = EditText(context).apply {
            id = R.id.two_factor_password_input
            setHint(R.string.two_factor_password_hint)
            // The password variation masks the typed characters.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val next = Button(context).apply {
            id = R.id.two_factor_continue_button
            setText(R.string.two_factor_continue)
            // The text is passed on as typed, even when empty; this step does no check of its own.
            setOnClickListener {
                // The fragment's id is the container it was placed in, so the code step replaces
                // it in that container; the back stack entry lets back return to the password
                // step.
                parentFragmentManager.beginTransaction()
                    .replace(this@RequireTwoFactorAuthPasswordFragment.id, DisableTwoFactorAuthScreen.newInstance(password.text.toString()))
                    .addToBackStack(null)
                    .commit()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.two_factor_disable_title) })
            addView(password)
            addView(next)
        }
    }

    companion object {
        /**
         * The bundle is attached as given, so the caller decides its contents, such as the action
         * it was opened for.
         */
        fun newInstance(arguments: Bundle) = RequireTwoFactorAuthPasswordFragment().apply { this.arguments = arguments }
    }
}
