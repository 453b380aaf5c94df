/*
 * Shows a survey of checkable tool buttons whose state is driven by a Moxy presenter. Each user
 * toggle goes to the presenter, and the presenter's view calls set the button's checked state and
 * icon tint. Continue, skip and back presses are also handed to the presenter, which can store the
 * chosen tools on the survey flow's back stack entry and pop this screen. The binding exists only
 * between onCreateView and onDestroyView. Every view callback runs its work through
 * CoroutineHelper.runOnUI.
 */
package com.server.auditor.ssh.client.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import binding.NeededToolsSurveyBinding
import app.helpers.getThemeColor
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey
import com.server.auditor.ssh.client.contracts.ToolsSettingsView
import com.server.auditor.ssh.client.presenters.NeededToolsSurveyPresenter
import di.CoroutineHelper
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class NeededToolsSurveyScreen : MvpAppCompatFragment(), ToolsSettingsView {

    /**
     * Null before onCreateView and after onDestroyView, so the fragment holds no views while its
     * view is gone.
     */
    private var binding: NeededToolsSurveyBinding? = null
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    private val presenter by moxyPresenter { NeededToolsSurveyPresenter() }

    /**
     * Built on first use with requireContext(), so the first access must happen while the fragment
     * is attached; later calls reuse the same list.
     */
    private val tintList: ColorStateList by lazy { createTintList() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so back presses reach the presenter
        // instead of the default pop only while the fragment is started.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = NeededToolsSurveyBinding.inflate(inflater, container, false)

        return requireBinding().root
    }

    private fun createTintList(): ColorStateList {
        val context = requireContext()
        return ColorStateList.valueOf(context.getThemeColor(android.R.attr.textColor))
    }

    /**
     * Throws an IllegalStateException with no message when called outside the window in which the
     * view exists.
     */
    private fun requireBinding(): NeededToolsSurveyBinding =
        binding ?: throw IllegalStateException()

    /**
     * An active button gets a null tint so its drawable keeps its own colours. For example,
     * isActive = false checks nothing and tints the icon with the theme's textColor.
     */
    override fun setJumpHostsButtonState(isActive: Boolean) {
        CoroutineHelper.runOnUI(this) {
            requireBinding().jumpHostsButton.isChecked = isActive
            requireBinding().jumpHostsButton.compoundDrawableTintList =
                if (isActive) null else tintList
        }
    }

    /**
     * Follows the same checked-and-tint rule as the jump hosts button.
     */
    override fun setAgentForwardingButtonState(isActive: Boolean) {
        CoroutineHelper.runOnUI(this) {
            requireBinding().agentForwardingButton.isChecked = isActive
            requireBinding().agentForwardingButton.compoundDrawableTintList =
                if (isActive) null else tintList
        }
    }

    override fun setSshCertificatesButtonState(isActive: Boolean) {
        CoroutineHelper.runOnUI(this) {
            requireBinding().sshCertificatesButton.isChecked = isActive
            requireBinding().sshCertificatesButton.compoundDrawableTintList =
                if (isActive) null else tintList
        }
    }

    override fun setSerialCableButtonState(isActive: Boolean) {
        CoroutineHelper.runOnUI(this) {
            requireBinding().serialCableButton.isChecked = isActive
            requireBinding().serialCableButton.compoundDrawableTintList =
                if (isActive) null else tintList
        }
    }

    override fun setFido2KeysButtonState(isActive: Boolean) {
        CoroutineHelper.runOnUI(this) {
            requireBinding().fido2KeysButton.isChecked = isActive
            requireBinding().fido2KeysButton.compoundDrawableTintList =
                if (isActive) null else tintList
        }
    }

    /**
     * Drives the button whose listener reports through onSystemProxyOrHttpSocksButtonChecked.
     */
    override fun setHttpSocksButtonState(isActive: Boolean) {
        CoroutineHelper.runOnUI(this) {
            requireBinding().systemProxyOrHttpSocksButton.isChecked = isActive
            requireBinding().systemProxyOrHttpSocksButton.compoundDrawableTintList =
                if (isActive) null else tintList
        }
    }

    /**
     * A CompoundButton fires these listeners on programmatic changes too. Once they are bound, a
     * set…ButtonState call that flips a button also reports that change back to the presenter.
     */
    private fun bindViewListeners() {
        requireBinding().continueButton.setOnClickListener {
            presenter.onContinueButtonClicked()
        }
        requireBinding().skipButton.setOnClickListener {
            presenter.onSkipInThisSurveyClicked()
        }
        requireBinding().jumpHostsButton.setOnCheckedChangeListener { _, isChecked ->
            presenter.onjumpHostsButtonChecked(isChecked)
        }
        requireBinding().agentForwardingButton.setOnCheckedChangeListener { _, isChecked ->
            presenter.onAgentForwardingButtonChecked(isChecked)
        }
        requireBinding().systemProxyOrHttpSocksButton.setOnCheckedChangeListener { _, isChecked ->
            presenter.onSystemProxyOrHttpSocksButtonChecked(isChecked)
        }
        requireBinding().serialCableButton.setOnCheckedChangeListener { _, isChecked ->
            presenter.onSerialCableButtonChecked(isChecked)
        }
        requireBinding().sshCertificatesButton.setOnCheckedChangeListener { _, isChecked ->
            presenter.onSshCertificatesButtonChecked(isChecked)
        }
        requireBinding().fido2KeysButton.setOnCheckedChangeListener { _, isChecked ->
            presenter.onFido2KeysButtonChecked(isChecked)
        }
    }

    /**
     * Listeners are attached only when the presenter asks, not in onCreateView, so toggles made
     * before this point are not reported.
     */
    override fun initView() {
        CoroutineHelper.runOnUI(this) {
            bindViewListeners()
        }
    }

    /**
     * The result goes on the flow entry rather than this screen's entry, so it can still be read
     * after this screen is popped. getBackStackEntry throws if introductory_offer_survey_flow is
     * not on the back stack.
     */
    override fun sendCheckedNeededToolsInfo(checkedItems: IntroductoryOfferSurvey.NeededTools) {
        CoroutineHelper.runOnUI(this) {
            findNavController()
                .getBackStackEntry(R.id.introductory_offer_survey_flow)
                .savedStateHandle
                .set("NEEDED_TOOLS_SURVEY_SCREEN_RESULT_KEY", checkedItems)
        }
    }

    override fun navigateBack() {
        CoroutineHelper.runOnUI(this) {
            findNavController().popBackStack()
        }
    }

    /**
     * Removing the callback here pairs with its registration in onAttach, so a detach and reattach
     * does not leave two callbacks.
     */
    override fun onDetach() {
        onBackPressedCallback.remove()
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object
}
