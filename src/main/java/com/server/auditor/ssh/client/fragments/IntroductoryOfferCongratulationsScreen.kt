/*
 * A Moxy fragment that shows the result of an introductory offer. Its presenter is built from the
 * introductoryOfferGranted navigation argument. Back presses go to onCloseClicked and Continue
 * clicks go to showGrantedOffer. The presenter answers by setting the subtitle according to the
 * offer type, setting the title from an optional day count, playing the animation view, or
 * finishing the host activity with a result code. The binding is valid only between onCreateView
 * and onDestroyView, and the back callback lives from onAttach to onDetach.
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
import androidx.navigation.fragment.navArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted
import com.server.auditor.ssh.client.contracts.LinkGitHubAccountOfferView
import com.server.auditor.ssh.client.presenters.IntroductoryOfferCongratulationsPresenter
import app.binding.FragmentIntroductoryOfferCongratulationsBinding
import extensions.performOnReady
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import java.util.Calendar
import java.util.Locale

class IntroductoryOfferCongratulationsScreen : MvpAppCompatFragment(), LinkGitHubAccountOfferView {

    private var _binding: FragmentIntroductoryOfferCongratulationsBinding? = null
    private val binding: FragmentIntroductoryOfferCongratulationsBinding
        get() = _binding ?: throw IllegalStateException()

    private val args: IntroductoryOfferCongratulationsScreenArgs by navArgs()

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    private val presenter by moxyPresenter { providePresenter() }

    private fun providePresenter(): IntroductoryOfferCongratulationsPresenter {
        return IntroductoryOfferCongratulationsPresenter(args.introductoryOfferGranted)
    }

    private fun onBackPressed() = presenter.onCloseClicked()

    private fun onContinueClicked(view: View) = presenter.showGrantedOffer()

    private fun setupContinueButton() = with(binding) {
        continueButton.setOnClickListener { onContinueClicked(it) }
    }

    override fun closeFlowWithResult(resultCode: Int) {
        // Sets the result before calling finish so that the result code is delivered to whoever
        // started the hosting activity.
        performOnReady {
            with(requireActivity()) {
                setResult(resultCode)
                finish()
            }
        }
    }

    override fun navigateToErrorScreen() {
        // Only starts the animation view's playback and changes no text.
        performOnReady { binding.animationView.playAnimation() }
    }

    override fun navigateToCongratulationsScreen(offerType: IntroductoryOfferGranted) {
        performOnReady {
            // The subtitle depends on the offer variant. Purchased shows the first charge date,
            // while Education and FreeTrial each use a fixed string.
            val congratulationsMessage = when (offerType) {
                is IntroductoryOfferGranted.Purchased -> {
                    val formattedDate = with(offerType.firstPaymentChargeDate) {
                        val dayOfMonth = get(Calendar.DAY_OF_MONTH)
                        // The month uses the full English name and the day is printed without zero
                        // padding, so day 5 becomes "<Month> 5, <year>" before it is inserted into
                        // the payment_charge_until_info string.
                        val month = getDisplayName(Calendar.MONTH, Calendar.LONG, LOCALE)
                        val year = get(Calendar.YEAR)
                        getString(R.string.payment_charge_until_info, "${month} $dayOfMonth, $year")
                    }
                    formattedDate
                }
                IntroductoryOfferGranted.Education -> getString(R.string.free_of_charge_with_the_github_student_developer_pack)
                IntroductoryOfferGranted.FreeTrial -> getString(R.string.no_need_to_cancel_in_advance_switch_to_a_free_starter_plan_afterwards)
            }
            binding.subtitleText.text = congratulationsMessage
        }
    }

    override fun initView() {
        performOnReady { setupContinueButton() }
    }

    override fun showErrorMessage(duration: Int?) {
        performOnReady {
            // When duration is null the generic title is used. Otherwise the number is formatted
            // into the "for n days" string, so 14 fills that string's placeholder with 14.
            binding.titleText.text = if (duration != null) {
                getString(R.string.you_ve_got_full_termius_access_for_n_days, duration)
            } else {
                getString(R.string.you_ve_got_full_termius_access)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as lifecycle owner limits back handling to while this screen is
        // started, and every back press goes to the presenter's close action.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }
        onBackPressedCallback.isEnabled = true
    }

    // Pads the root view so its content stays clear of the top and bottom insets.
    private fun applyInsetPadding(view: View, insets: WindowInsetsCompat) : WindowInsetsCompat {
        // Keeps the horizontal padding and replaces top and bottom with the status bar and
        // navigation bar heights. The insets are returned unconsumed so child views still see
        // them.
        view.setPadding(view.paddingLeft, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
            view.paddingRight, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        return insets
    }

    private fun applyWindowInsets() = ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyInsetPadding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root is not attached to the container here, because the fragment manager attaches
        // it.
        _binding = FragmentIntroductoryOfferCongratulationsBinding.inflate(inflater, container, false)
        applyWindowInsets()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views. Any later binding access throws until
        // onCreateView runs again.
        _binding = null
    }

    override fun onDetach() {
        onBackPressedCallback.remove()
        super.onDetach()
    }

    companion object {
        /**
         * A fixed locale keeps the month name in English whatever the device language is.
         */
        private val LOCALE = Locale.ENGLISH
    }
}
