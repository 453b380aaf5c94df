/*
 * Shows a screen with two buttons and forwards every user action to a Moxy presenter: the primary
 * button reports a close request, the secondary button reports a retry request, and the system
 * back press is intercepted and reported as an empty action. closeFlow and retryLastRequest are
 * the commands on the view side. closeFlow finishes the whole hosting activity with a result code.
 * retryLastRequest leaves a key in the previous back stack entry's saved state and pops back to
 * it. The binding exists only between onCreateView and onDestroyView, and the back callback exists
 * only between onAttach and onDetach.
 */
package com.server.auditor.ssh.client.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.contracts.RetryView
import com.server.auditor.ssh.client.presenters.IntroductoryOfferNetworkErrorPresenter
import app.binding.FragmentIntroductoryOfferNetworkErrorBinding
import di.CoroutineHelper
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class IntroductoryOfferNetworkErrorScreen : MvpAppCompatFragment(),
    RetryView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed; read it through safeBinding.
     */
    private var binding: FragmentIntroductoryOfferNetworkErrorBinding? = null
    /**
     * Assigned in onAttach; onDetach reads it, so it relies on onAttach having run first.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    private val presenter by moxyPresenter {
        IntroductoryOfferNetworkErrorPresenter()
    }

    override fun initView() {
        CoroutineHelper.launch(this) {
            setupClickListeners()
        }
    }

    override fun closeFlow() {
        CoroutineHelper.launch(this) {
            requireActivity().apply {
                // Custom result code read by the calling activity
                setResult(103)
                finish()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Using the fragment as lifecycle owner ties the callback to this fragment; while it is
        // enabled it consumes back presses, so the default back navigation does not run.
        onBackPressedCallback = requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) {
                onBackPressedHandled(this)
            }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentIntroductoryOfferNetworkErrorBinding.inflate(inflater, container, false)
        applyWindowInsets()

        return safeBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        onBackPressedCallback.remove()
        super.onDetach()
    }

    override fun retryLastRequest() {
        CoroutineHelper.launch(this) {
            // The key is written before popBackStack because after the pop, previousBackStackEntry
            // would point one entry further back; with no previous entry the write is skipped but
            // the pop still runs.
            findNavController().apply {
                // Signals the previous screen to retry
                this.previousBackStackEntry?.savedStateHandle?.set(
                    "INTRODUCTORY_OFFER_NETWORK_ERROR_SCREEN_RETRY_RESULT_KEY",
                    null
                )
                popBackStack()
            }
        }
    }

    /**
     * Throws outside the onCreateView to onDestroyView window, for example if setupClickListeners
     * runs after the view is gone.
     */
    private val safeBinding get() = binding ?: throw IllegalStateException()

    private fun setupClickListeners() = with(safeBinding) {
        primaryButton.setOnClickListener(::onPrimaryClick)
        secondaryButton.setOnClickListener(::onSecondaryClick)
    }

    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(safeBinding.root) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // For a 24px status bar and a 48px navigation bar, the root gets 24 top and 48 bottom
            // padding, and its side padding is unchanged; returning the insets unconsumed lets
            // child views see them too.
            view.updatePadding(top = statusBars.top, bottom = navigationBars.bottom)

            insets
        }
    }

    private fun onPrimaryClick(view: View) {
        presenter.onCloseClicked()
    }

    private fun onSecondaryClick(view: View) {
        presenter.onRetryClicked()
    }

    private fun onBackPressedHandled(callback: OnBackPressedCallback) {
        presenter.onEmptyAction()
    }

    companion object
}
