/*
 * A Moxy fragment shown before a survey. It passes back presses and Continue clicks to its
 * presenter, and it carries out the presenter's navigation commands. The presenter is built from
 * the allowBackNavigation navigation argument. The view binding exists only between onCreateView
 * and onDestroyView. The back callback lives from onAttach to onDetach. Every presenter command
 * runs inside performOnReady.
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.server.auditor.ssh.client.contracts.IntroductoryOfferBeforeSurveyView
import com.server.auditor.ssh.client.presenters.IntroductoryOfferBeforeSurveyPresenter
import app.binding.FragmentIntroductoryOfferBeforeSurveyBinding
import directions.IntroductoryOfferBeforeSurveyDirections
import extensions.performOnReady
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class IntroductoryOfferBeforeSurveyScreen : MvpAppCompatFragment(), IntroductoryOfferBeforeSurveyView {

    private var _binding: FragmentIntroductoryOfferBeforeSurveyBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, so code
     * that runs outside the view's lifetime must not touch it.
     */
    private val binding: FragmentIntroductoryOfferBeforeSurveyBinding
        get() = _binding ?: throw IllegalStateException()

    private val args: IntroductoryOfferBeforeSurveyScreenArgs by navArgs()

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Moxy builds the presenter lazily through providePresenter, so the navigation args are read
     * only when the presenter is first created.
     */
    private val presenter by moxyPresenter { providePresenter() }

    private fun providePresenter(): IntroductoryOfferBeforeSurveyPresenter {
        return IntroductoryOfferBeforeSurveyPresenter(args.allowBackNavigation)
    }

    /**
     * The system back press never pops the back stack directly; the presenter chooses between
     * navigateToOfferStep and navigateToSurvey.
     */
    private fun onBackPressed() = presenter.showOfferIfEnabled()

    private fun onContinueClicked(view: View) = presenter.onOfferAccepted()

    private fun setupContinueButton() = with(binding) {
        continueButton.setOnClickListener { onContinueClicked(it) }
    }

    override fun navigateToSurvey() {
        performOnReady {
            findNavController().navigate(
                IntroductoryOfferBeforeSurveyDirections.actionToSurvey()
            )
        }
    }

    /**
     * The Continue listener is attached only after the presenter reports that the views are ready,
     * not in onCreateView.
     */
    override fun onViewsReady() {
        performOnReady { setupContinueButton() }
    }

    override fun navigateToOfferStep() {
        // navigateUp returns to the previous destination, which is the offer step in this flow.
        performOnReady { findNavController().navigateUp() }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as lifecycle owner means the dispatcher only delivers back presses
        // while this fragment is started.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }
        onBackPressedCallback.isEnabled = true
    }

    // Pads the root view so its content stays clear of the top and bottom insets.
    private fun applyInsetPadding(view: View, insets: WindowInsetsCompat) : WindowInsetsCompat {
        // Keeps left and right padding as they are and replaces top and bottom. For example, a
        // 24px status bar and a 48px navigation bar give top padding 24 and bottom padding 48.
        view.setPadding(view.paddingLeft, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
            view.paddingRight, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        // Returning the insets unconsumed lets child views still receive them.
        return insets
    }

    private fun applyWindowInsets() = ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyInsetPadding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentIntroductoryOfferBeforeSurveyBinding.inflate(inflater, container, false)
        applyWindowInsets()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be collected while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onDetach() {
        onBackPressedCallback.remove()
        super.onDetach()
    }
}
