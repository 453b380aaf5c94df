/*
 * Builds the provider-choice step in code rather than from a layout. onCreateView makes a title, a
 * progress bar and an empty list, and onViewCreated asks the presenter to load providers. The
 * presenter then drives the screen through the view callbacks: showSessions fills the list, and
 * each row's tap goes back to the presenter as selectProvider with that provider's id. The
 * presenter answers through showSessionUpdate, which puts the next step in this fragment's place
 * and keeps this one on the back stack, so back returns here.
 */
package com.server.auditor.ssh.client.navigation.totp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.ChooseTwoFactorProviderView
import com.server.auditor.ssh.client.models.TwoFactorProvider
import com.server.auditor.ssh.client.navigation.ConfigureTwoFactorAuthFragment
import com.server.auditor.ssh.client.navigation.ConfigureTwoFactorAuthFragmentArgs
import com.server.auditor.ssh.client.presenters.totp.ChooseTwoFactorProviderPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The first step of the two-factor setup: the providers (authenticator app, Authy) as a list, each
 * item tagged with its id; choosing the authenticator app or Authy goes on to its setup step.
 */
class ChooseTwoFactorProviderScreen : MvpAppCompatFragment(), ChooseTwoFactorProviderView {

    /**
     * Read from the arguments on each access, and an absent "action" becomes an empty string.
     * requireArguments throws if the fragment has no arguments, and newInstance always sets them.
     */
    private val action: String
        get() = requireArguments().getString("action").orEmpty()

    /**
     * The presenter takes the action once, when the delegate first creates it.
     */
    private val presenter by moxyPresenter { ChooseTwoFactorProviderPresenter(action) }

    private lateinit var list: LinearLayout
    private lateinit var progress: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        progress = ProgressBar(context).apply { id = R.id.two_factor_progress }
        // The forced title is shown only when the arguments name exactly this start destination.
        // Any other or missing value gets the plain title.
        val forced = requireArguments().getString("startDestination") == "forceTwoFactorAuthDestination"
        val title = TextView(context).apply {
            setText(if (forced) R.string.two_factor_auth_required_by_team else R.string.two_factor_auth_title)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // This is 24 dp in pixels; for example, a density of 2.0 gives 48 px on each side.
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(progress)
            addView(list)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadProviders()
    }

    override fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progress.visibility = View.GONE
    }

    override fun showSessions(terminalSessionModels: List<*>?) {
        // Cleared first so that a repeated call replaces the rows instead of adding a second set.
        list.removeAllViews()
        // A null list counts as empty, and any element that is not a TwoFactorProvider is skipped.
        terminalSessionModels.orEmpty().filterIsInstance<TwoFactorProvider>().forEach { provider ->
            val item = TextView(requireContext()).apply {
                tag = provider.id
                text = getString(provider.nameRes) + "\n" + getString(provider.descriptionRes)
                setCompoundDrawablesRelativeWithIntrinsicBounds(provider.iconRes, 0, 0, 0)
                setPadding(0, 24, 0, 24)
                setOnClickListener { presenter.selectProvider(provider.id) }
            }
            list.addView(item)
        }
        // Called after the rows are built, even when no row was added.
        presenter.onNoProviderSelected()
    }

    /** The presenter hands back the action and the chosen provider's id (0 the authenticator app, 1 Authy). */
    override fun showSessionUpdate(sessionIdentifier: String?, position: Long) {
        // Any position other than 0 or 1 returns early and leaves the screen as it is.
        val next = when (position) {
            0L -> ConfigureTwoFactorAuthFragment().apply {
                arguments = ConfigureTwoFactorAuthFragmentArgs(sessionIdentifier.orEmpty()).toBundle()
            }
            1L -> EnterPhoneNumberTwoFactorAuthScreen.newInstance(sessionIdentifier.orEmpty())
            else -> return
        }
        // replace uses this fragment's own id, so the next step takes this fragment's place in the
        // same container.
        parentFragmentManager.beginTransaction()
            .replace(id, next)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        fun newInstance(arguments: Bundle) = ChooseTwoFactorProviderScreen().apply { this.arguments = arguments }
    }
}
