/*
 * Shows a screen with two buttons and forwards every user action to a Moxy presenter: the primary
 * button reports a skip, the secondary button reports a retry, and an intercepted system back
 * press is reported as a close. The view-side commands are finishFlow and navigateToNextScreen.
 * finishFlow finishes the hosting activity with a result code. navigateToNextScreen writes a key
 * into the previous back stack entry's saved state and pops back to that entry. The binding is
 * valid from onCreateView to onDestroyView, and the back callback is registered from onAttach to
 * onDetach.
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
import com.server.auditor.ssh.client.contracts.IntroductoryOfferServiceUnavailableView
import com.server.auditor.ssh.client.presenters.IntroductoryOfferServiceUnavailablePresenter
import app.binding.FragmentIntroductoryOfferServiceUnavailableBinding
import di.CoroutineHelper
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class IntroductoryOfferServiceUnavailableScreen : MvpAppCompatFragment(),
    IntroductoryOfferServiceUnavailableView {

    /**
     * Nullable so it can be dropped in onDestroyView; safeBinding is the accessor that enforces it
     * is present.
     */
    private var binding: FragmentIntroductoryOfferServiceUnavailableBinding? = null
    /**
     * Created in onAttach and removed in onDetach, so it stays registered only while the fragment
     * is attached.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    private val presenter by moxyPresenter {
        IntroductoryOfferServiceUnavailablePresenter()
    }

    override fun initView() {
        CoroutineHelper.launch(this) {
            setupClickListeners()
        }
    }

    override fun finishFlow() {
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

        // With the fragment as lifecycle owner the callback follows its lifecycle; it swallows
        // back presses, so the screen is never popped by back alone and the presenter decides
        // instead.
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

        // Not attached to container here; the fragment framework attaches the returned root.
        binding = FragmentIntroductoryOfferServiceUnavailableBinding.inflate(inflater, container, false)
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

    override fun navigateToNextScreen() {
        CoroutineHelper.launch(this) {
            // Writing the key before popBackStack matters, because once popped the previous entry
            // is a different one; a missing previous entry skips the write, not the pop.
            findNavController().apply {
                // Signals the previous screen to retry
                this.previousBackStackEntry?.savedStateHandle?.set(
                    "INTRODUCTORY_OFFER_SERVICE_UNAVAILABLE_SCREEN_RETRY_RESULT_KEY",
                    null
                )

                popBackStack()
            }
        }
    }

    /**
     * Any access while no view exists throws IllegalStateException instead of silently using a
     * stale binding.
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

            // Status bar top inset becomes top padding and navigation bar bottom inset becomes
            // bottom padding, for example 24px and 48px; the insets are returned so descendants
            // still receive them.
            view.updatePadding(top = statusBars.top, bottom = navigationBars.bottom)

            insets
        }
    }

    private fun onPrimaryClick(view: View) {
        presenter.onSkipClicked()
    }

    private fun onSecondaryClick(view: View) {
        presenter.onRetryClicked()
    }

    private fun onBackPressedHandled(callback: OnBackPressedCallback) {
        // Back is treated the same as an explicit close request, not as a skip or retry.
        presenter.onCloseClicked()
    }

    companion object
}
