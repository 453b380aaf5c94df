/*
 * Shows nothing until initView fills the padded container with a title, a store button, a continue
 * button and the message line. The store button opens the Authy listing from a string resource and
 * tells the presenter if no app can open it. Continue asks the presenter for the token, which
 * comes back through showToken. showToken opens the configure step marked as the Authy path, in
 * this fragment's container and on the back stack.
 */
package com.server.auditor.ssh.client.navigation.totp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.InstallAuthyView
import com.server.auditor.ssh.client.navigation.ConfigureTwoFactorAuthFragment
import com.server.auditor.ssh.client.navigation.ConfigureTwoFactorAuthFragmentArgs
import com.server.auditor.ssh.client.presenters.InstallAuthyPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * After the phone number: get Authy, then go on to turning two-factor auth on with an Authy code
 * and the password.
 */
class InstallAuthyScreen : MvpAppCompatFragment(), InstallAuthyView {

    private val token: String
        get() = requireArguments().getString(TOKEN_KEY).orEmpty()

    private val presenter by moxyPresenter { InstallAuthyPresenter(token) }

    private lateinit var message: TextView
    private lateinit var content: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Created once here and re-added on every initView.
        message = TextView(context).apply { id = R.id.two_factor_message }
        content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        // Returned empty; nothing shows before the presenter calls initView.
        return content
    }

    override fun initView() {
        val context = requireContext()
        // Removing all views first keeps repeated calls from stacking the buttons. It also
        // detaches message, which addView would otherwise reject because it still has a parent.
        content.removeAllViews()
        content.addView(TextView(context).apply { setText(R.string.two_factor_install_authy_title) })
        content.addView(Button(context).apply {
            id = R.id.two_factor_get_authy_button
            setText(R.string.two_factor_get_authy)
            setOnClickListener { openStore() }
        })
        content.addView(Button(context).apply {
            id = R.id.two_factor_continue_button
            setText(R.string.two_factor_continue)
            setOnClickListener { presenter.showToken() }
        })
        content.addView(message)
    }

    private fun openStore() {
        // startActivity throws ActivityNotFoundException when no installed app handles the link.
        // That case goes to the presenter instead of crashing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.authy_store_url))))
        } catch (e: ActivityNotFoundException) {
            presenter.onInstallFailed()
        }
    }

    override fun showToken(token: String) {
        val next = ConfigureTwoFactorAuthFragment().apply {
            // The flag AUTHY_KEY is added as true to the bundle from
            // ConfigureTwoFactorAuthFragmentArgs. The authenticator-app path in
            // ChooseTwoFactorProviderScreen builds the same fragment without this flag.
            arguments = ConfigureTwoFactorAuthFragmentArgs(token).toBundle()
                .apply { putBoolean(ConfigureTwoFactorAuthFragment.AUTHY_KEY, true) }
        }
        parentFragmentManager.beginTransaction()
            .replace(id, next)
            .addToBackStack(null)
            .commit()
    }

    override fun showFailure() {
        message.setText(R.string.two_factor_authy_store_missing)
    }

    override fun close() {
        // Finishes the activity, which ends the whole setup.
        requireActivity().finish()
    }

    companion object {
        private const val TOKEN_KEY = "token"

        fun newInstance(token: String) = InstallAuthyScreen().apply {
            arguments = Bundle().apply { putString(TOKEN_KEY, token) }
        }
    }
}
