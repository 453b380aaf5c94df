/*
 * Builds its layout in code. onCreateView creates an empty vertical LinearLayout and keeps it in
 * content, and the presenter's initView call fills it with the title, the message and a Continue
 * button. Back presses and Continue both go to the presenter. The presenter answers through
 * closeScreen, continueFlow or openUrl, and the first two finish the hosting activity.
 */
package com.server.auditor.ssh.client.fragments.enterprise

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.ExpiredEnterpriseBasicView
import com.server.auditor.ssh.client.presenters.ExpiredEnterpriseBasicPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The screen EndOfTrialActivity shows when the account's Enterprise plan expired, driven by
 * [ExpiredEnterpriseBasicPresenter]: it says so, and "Continue" (or back) leaves it for the app.
 */
class ExpiredEnterpriseScreen : MvpAppCompatFragment(), ExpiredEnterpriseBasicView {

    /**
     * Moxy keeps this presenter across configuration changes and attaches it to the new fragment
     * view.
     */
    private val presenter by moxyPresenter { ExpiredEnterpriseBasicPresenter() }

    private var content: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Converts 24 dp to pixels. At density 2.0 this gives 48 px, and toInt drops any fraction.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }.also { content = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is enabled from the start, so back never pops directly; it goes to the
        // presenter. Because it is bound to viewLifecycleOwner, it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = presenter.onCloseClicked()
        })
    }

    override fun onDestroyView() {
        // Clearing the reference lets the old layout go, and makes any later initView return
        // without doing anything.
        content = null
        super.onDestroyView()
    }

    override fun initView() {
        val layout = content ?: return
        val context = layout.context
        // Clearing the old children first means a second initView call rebuilds the rows instead
        // of adding them twice.
        layout.removeAllViews()
        layout.addView(TextView(context).apply { setText(R.string.expired_enterprise_title) })
        layout.addView(TextView(context).apply { setText(R.string.expired_enterprise_message) })
        layout.addView(Button(context).apply {
            setText(R.string.expired_enterprise_continue)
            setOnClickListener { presenter.onContinueClicked() }
        })
    }

    override fun closeScreen() {
        requireActivity().finish()
    }

    override fun continueFlow() {
        requireActivity().finish()
    }

    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
