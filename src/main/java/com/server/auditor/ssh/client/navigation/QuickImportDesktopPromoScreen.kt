/*
 * Builds the quick import promo in code and hands its events to a Moxy presenter. Continue goes to
 * the presenter, which answers through the view methods: the message line shows the description,
 * progress, a sent notice or an error text, and the button moves between its default, busy and
 * complete looks. Closing, or a dismissed state, finishes the host activity.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.views.QuickImportDesktopPromoView
import com.server.auditor.ssh.client.presenters.QuickImportDesktopPromoScreenPresenter
import com.server.auditor.ssh.client.presenters.QuickImportDesktopPromoScreenPresenter.PromoState
import com.server.auditor.ssh.client.widget.ProgressButton
import com.server.auditor.ssh.client.widget.ProgressButton.ButtonState
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The quick import's screen: hosts are imported with the desktop app, and "Continue" has the
 * link to it emailed to the account; the close button leaves.
 */
class QuickImportDesktopPromoScreen : MvpAppCompatFragment(), QuickImportDesktopPromoView {

    /**
     * Moxy's delegate creates the presenter and binds it to this view.
     */
    private val presenter by moxyPresenter { QuickImportDesktopPromoScreenPresenter() }

    /**
     * Both views are set in onCreateView; any view method called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var message: TextView
    private lateinit var continueButton: ProgressButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 24 dp to pixels, e.g. at density 2.0 that is 48 px on each side.
        val padding = (24 * resources.displayMetrics.density).toInt()
        message = TextView(context).apply { id = R.id.quick_import_promo_message }
        continueButton = ProgressButton(context).apply {
            id = R.id.quick_import_promo_continue
            setText(R.string.quick_import_promo_continue)
            setOnClickListener { presenter.onContinue() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.quick_import_promo_title) })
            addView(message)
            addView(continueButton)
            addView(TextView(context).apply {
                id = R.id.quick_import_promo_close
                setText(R.string.quick_import_promo_close)
                // Finishing the activity ends the whole flow instead of popping a fragment.
                setOnClickListener { requireActivity().finish() }
            })
        }
    }

    override fun showInitialState() = message.setText(R.string.quick_import_promo_description)

    /**
     * A reset returns the message to the description, the same as the first state.
     */
    override fun reset() = showInitialState()

    override fun showImportStarted() = message.setText(R.string.quick_import_promo_sending)

    /**
     * An error shows the presenter's message as given, and a dismissed state leaves at once, like
     * the close button.
     */
    override fun setState(state: PromoState) {
        when (state) {
            is PromoState.CustomError -> message.text = state.errorMessage
            PromoState.Done -> message.setText(R.string.quick_import_promo_sent)
            PromoState.Busy -> message.setText(R.string.quick_import_promo_sending)
            PromoState.Dismissed -> requireActivity().finish()
        }
    }

    override fun setButtonState(state: ButtonState) = setProgressButtonState(state)

    /**
     * The when has no else branch, so it covers every ButtonState, and each maps to one look of
     * the progress button.
     */
    override fun setProgressButtonState(state: ButtonState) = when (state) {
        ButtonState.DefaultState -> continueButton.setDefaultButtonState()
        ButtonState.IndeterminateState -> continueButton.setIndeterminateButtonState()
        ButtonState.CompleteState -> continueButton.setCompleteButtonState()
    }
}
