/*
 * Shows the email-verification step of a master-password unlock: it displays the email, keeps
 * Continue disabled for five seconds, and forwards taps to UnlockVerificationByEmailPresenter. The
 * presenter drives the screen back through the EmailLoginView callbacks, which navigate, toggle
 * progress, open a support page or record an error for the previous screen. The view binding
 * exists only between onCreateView and onDestroyView, and every view access goes through
 * requireBinding. System back is caught by a callback added in onAttach and removed in onDetach,
 * and it reaches the presenter only while the action-bar button is enabled.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.UnlockVerificationBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.account.EmailLoginView
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.presenters.account.UnlockVerificationByEmailPresenter
import coroutines.coroutineBlock
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.helpers.SnackbarHelper
import app.helpers.SpanUtils
import app.helpers.applyGradient
import app.helpers.getMaterialColor
import insets.WindowInsetsListener
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat

class MasterPasswordUnlockVerificationByEmailScreen : MvpAppCompatFragment(), EmailLoginView {

    companion object {
        /**
         * Five seconds, counted from initViews, before the continue button leaves its busy state.
         */
        private const val RESEND_DELAY_MS: Long = 5_000
    }

    /**
     * The presenter is keyed by class name plus ".presenter". Its factory reads the navigation
     * arguments, so it must not run before the fragment has its arguments.
     */
    private val presenterDelegate =
        MoxyKtxDelegate(mvpDelegate, UnlockVerificationByEmailPresenter::class.java.name + ".presenter") {
            UnlockVerificationByEmailPresenter(
                requireArgs().authenticationModel,
                requireArgs().encodedPasswordHex.toByteArray()
            )
        }

    private val presenter by presenterDelegate
    /**
     * Non-null only between onCreateView and onDestroyView. Reading it through requireBinding
     * outside that window throws.
     */
    private var binding: UnlockVerificationBinding? = null
    private val navArgs by navArgs<MasterPasswordUnlockVerificationByEmailScreenArgs>()
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Built on first use with requireContext, so it needs an attached fragment. The same dialog
     * instance is then reused for every show and dismiss.
     */
    private val processingDialog: AlertDialog by lazy { createProcessingDialog() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner. handleBackPress decides whether the
        // press is forwarded or swallowed.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackPress(this)
        }.also {
            it.isEnabled = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UnlockVerificationBinding.inflate(inflater, container, false)
        applyWindowInsets()
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Runs while the binding is still set, because hideProgress reads the binding to re-enable
        // the buttons and dismiss the dialog.
        hideProgress()
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Removing the callback here means a later attach registers a fresh one instead of
        // stacking a second.
        onBackPressedCallback.remove()
        super.onDetach()
    }

    /**
     * Fills in the email with a blue-to-green gradient, wires both buttons to the presenter, sets
     * up the contact link, and starts the delay that re-enables Continue.
     */
    override fun initViews(email: String) = coroutineBlock {
        requireBinding().usernameInfo.text = email
        
        requireContext().apply {
            requireBinding().usernameInfo.applyGradient(
                ContextCompat.getColor(this, R.color.palette_blue),
                ContextCompat.getColor(this, R.color.palette_green)
            )
        }

        requireBinding().continueButton.setOnClickListener { requirePresenter().onContinueClicked() }
        requireBinding().actionBar.button.setOnClickListener { requirePresenter().onBackPressed() }
        
        // Keep the continue button busy and disabled until the delay has passed
        requireBinding().continueButton.setIndeterminateButtonState()
        requireBinding().continueButton.isEnabled = false
        
        applyContactText()
        
        // After RESEND_DELAY_MS (5,000 ms) the button switches from the indeterminate state to the
        // complete state.
        launch {
            delay(RESEND_DELAY_MS)
            requireBinding().continueButton.setCompleteButtonState(true)
        }
    }

    override fun showEmailAuthentication(
        authenticationModel: EmailAuthentication,
        encodedPassword: String
    ) = coroutineBlock {
        MasterPasswordUnlockVerificationByEmailScreenDirections
            .actionMasterPasswordUnlockVerificationByEmailScreenToRequireTwoFactorCode(
                authenticationModel, encodedPassword
            ).let(findNavController()::navigate)
    }

    override fun navigateBack() = coroutineBlock {
        findNavController().navigateUp()
    }

     override fun showProgress() = coroutineBlock {
        val storedErrorModel = findNavController().currentBackStackEntry?.savedStateHandle?.get<LoginErrorContainer>("VERIFICATION_BY_EMAIL_ERROR_KEY")
        
        // Disabling the action-bar button also makes handleBackPress ignore system back, because
        // both checks use this same flag.
        requireBinding().actionBar.button.isEnabled = false
        requireBinding().continueButton.setDefaultButtonState()
        requireBinding().continueButton.isEnabled = false

        // The isShowing check keeps repeated progress calls from showing the dialog twice.
        if (!requireProcessingDialog().isShowing) {
            requireProcessingDialog().show()
        }
    }

    override fun hideProgress() = coroutineBlock {
        // Restores the controls that showProgress disabled. This runs even if progress was never
        // shown.
        requireBinding().actionBar.button.isEnabled = true
        requireBinding().continueButton.setCompleteButtonState(true)
        
        if (requireProcessingDialog().isShowing) {
            requireProcessingDialog().dismiss()
        }
    }

    override fun showLoginForm() = coroutineBlock {
        val message = getString(R.string.toast_internet_available)
        showSnackbar(message)
    }

    override fun showSignUpForm() = coroutineBlock {
        openUrl(getString(R.string.termius_contact_support_page_url))
    }

    override fun showNotification() = coroutineBlock {
        requireActivity().run {
            // Returns result code 1 to the calling activity and closes it.
            setResult(1)
            finish()
        }
    }

    override fun showLoginError(errorModel: LoginErrorContainer) = coroutineBlock {
        // Stores the error on the previous back-stack entry's saved state under this key, so the
        // screen below can read it once it is back on top. If there is no previous entry, nothing
        // is stored.
        findNavController().previousBackStackEntry?.let { backStackEntry ->
             backStackEntry.savedStateHandle["VERIFICATION_BY_EMAIL_ERROR_KEY"] = errorModel
        }
    }

    override fun showHelpScreen(message: HelpTopic) = coroutineBlock {
        showSnackbar(message.getMessage(requireContext()))
    }

    private fun requirePresenter() = presenter
    /**
     * Throws IllegalStateException when called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): UnlockVerificationBinding = binding ?: throw IllegalStateException()
    private fun requireArgs() = navArgs
    private fun requireProcessingDialog() = processingDialog

    private fun createProcessingDialog(): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.processing_continuation_title)
            .create()
    }

    private fun showSnackbar(message: String) = coroutineBlock {
         // If the view is already gone, no snackbar is shown.
         view?.let {
            SnackbarHelper.makeErrorText(it.context, it, message, 0).show()
        }
    }
    
    private fun applyWindowInsets() {
        // The listener is given the system-bar and IME inset types and is attached to the root
        // view.
        val insetsListener = WindowInsetsListener(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime())
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding().root, insetsListener)
    }

    private fun handleBackPress(callback: OnBackPressedCallback) {
        // For example, while showProgress has the action-bar button disabled, a system back press
        // does nothing.
        if (requireBinding().actionBar.button.isEnabled) {
            requirePresenter().onBackPressed()
        }
    }

    // Colors the contact part of the text and makes it clickable
    private fun applyContactText() {
        // The full sentence comes from one string resource. The colour and click spans are then
        // applied to the part1 text inside it.
        val builder = SpannableStringBuilder(getString(R.string.did_not_get_email_contact_us))
        val color = requireContext().getMaterialColor(R.attr.colorPrimary)
        
        SpanUtils.applySpan(
            builder,
            getString(R.string.did_not_get_email_contact_us_part1),
            ForegroundColorSpan(color),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    requirePresenter().onContactUsClicked()
                }
            }
        )
        
        requireBinding().contactUsButton.setText(builder, TextView.BufferType.SPANNABLE)
        // LinkMovementMethod is what delivers taps to the ClickableSpan. The transparent highlight
        // stops a coloured background from flashing on tap.
        requireBinding().contactUsButton.movementMethod = LinkMovementMethod.getInstance()
        requireBinding().contactUsButton.setHighlightColor(Color.TRANSPARENT)
    }
    
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // resolveActivity returns null when no installed app can open the URL. In that case a
        // dialog shows the URL instead of starting an activity.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.message_could_not_open_browser)
                .setMessage(url)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
