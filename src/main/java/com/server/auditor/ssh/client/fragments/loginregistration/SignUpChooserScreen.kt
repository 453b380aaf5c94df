/*
 * Shows the sign-up chooser screen as a Moxy MVP view. Button clicks, the back key and the two
 * links in the terms text are forwarded to a SignUpChooserPresenter built from the navigation
 * arguments. The presenter calls back through the SignUpChooserView methods to change texts,
 * navigate, show snackbars or start the Google and Apple sign-in activities, whose results return
 * to the presenter. Most callbacks run their body through launchInUi and read viewBinding, which
 * exists only between onCreateView and onDestroyView. Click listeners, the terms text and the
 * Google sign-in helper are set up only when the presenter calls hideLoading, and finishScreen and
 * showLoading act only after that.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import binding.SignUpChooserBinding
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.account.SignUpChooserView
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.navigation.auth.AppleSsoWebViewActivity
import com.server.auditor.ssh.client.presenters.account.SignUpChooserPresenter
import di.launchInLifecycle
import di.launchInUi
import dialogs.ProcessingDialogBuilder
import app.helpers.ScrollViewVisibilityObserver
import app.helpers.SnackbarHelper
import app.helpers.SpanUtils
import helpers.formatSeconds
import helpers.getMaterialColor
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate
import navigation.inapp.SignInPresenterContract

class SignUpChooserScreen : MvpAppCompatFragment(), SignUpChooserView {

    /**
     * Backing field for viewBinding. It is set in onCreateView and cleared in onDestroyView, so
     * the fragment does not keep a destroyed view hierarchy.
     */
    private var viewBindingField: SignUpChooserBinding? = null
    /**
     * Assigned in onAttach and removed in onDetach; being lateinit, reading it before onAttach
     * throws.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Rebuilt on each resetGoogleSignIn call and null until then, so launchIntent and
     * showSyncDisabled do nothing before the presenter calls hideLoading.
     */
    private var ssoHelper: SignInPresenterContract? = null
    /**
     * Taken from ssoHelper in resetGoogleSignIn; while it is null, finishScreen and showLoading
     * have no effect.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Registered as a lifecycle observer in onCreate and given its three views in onViewCreated.
     */
    private val scrollInsetHelper = ScrollViewVisibilityObserver()

    /**
     * navArgs reads the fragment arguments lazily, so the first read, in createPresenter, needs
     * them present.
     */
    private val screenArgs: SignUpChooserScreenArgs by navArgs()

    /**
     * The presenter class name plus ".presenter"; the delegate keeps this screen's presenter under
     * that key.
     */
    private val presenterKey = SignUpChooserPresenter::class.java.name + ".presenter"
    private val presenterDelegate =
        MoxyKtxDelegate(mvpDelegate, presenterKey) { createPresenter() }

    private val presenter by presenterDelegate

    /**
     * Lazy, so the dialog is built with requireContext on the first showSsoLogin or
     * showSignInSuccess call, which must come while the fragment is attached.
     */
    private val processingDialog by lazy { createProcessingDialog() }

    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, for example
     * by a presenter callback that arrives after the view is gone.
     */
    private val viewBinding: SignUpChooserBinding
        get() = viewBindingField ?: throw IllegalStateException()

    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the fragment is created. The result's data intent goes to the presenter as it is,
     * possibly null.
     */
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onGoogleSignInResult(result)
        }

    /**
     * Started by showSignUp with an AppleSsoWebViewActivity intent; results go to
     * handleAppleSsoResult.
     */
    private val appleSsoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAppleSsoResult(result)
        }

    /**
     * Hands the feature type and the two flags from the navigation arguments to the presenter.
     */
    private fun createPresenter(): SignUpChooserPresenter {
        return SignUpChooserPresenter(
            screenArgs.featureType,
            screenArgs.needSyncKeysAndPasswords,
            screenArgs.needCreateTrialAccount,
        )
    }

    private fun createProcessingDialog(): AlertDialog {
        return ProcessingDialogBuilder(requireContext())
            .setMessage(R.string.processing_continuation_title)
            .create()
    }

    /**
     * Pads the root so content clears the system bars: with a 24 px status bar and a 48 px
     * navigation bar, the top padding becomes 24 and the bottom 48, while left and right keep
     * their values.
     */
    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { view, windowInsetsCompat ->
            val statusBars = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBars = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars())

            view.setPadding(
                view.paddingLeft,
                statusBars.top,
                view.paddingRight,
                navigationBars.bottom,
            )

            // Returning the insets unconsumed lets them still be dispatched to child views.
            windowInsetsCompat
        }
    }

    private fun onGoogleSignInResult(result: ActivityResult) {
        presenter.onGoogleSignInResult(result.data)
    }

    private fun onAppleSsoResult(result: ActivityResult) {
        handleAppleSsoResult(result)
    }

    // Result codes returned by AppleSsoWebViewActivity
    private fun handleAppleSsoResult(result: ActivityResult) {
        // Only code 1 can lead to success. Codes -3 and -2 show the cannot-get-user-info message,
        // -1 shows the wrong-request-id message and 0 shows the canceled message. Any other code
        // matches no branch and shows nothing.
        when (result.resultCode) {
            1 -> {
                val token = result.data?.getStringExtra("apple_sso_firebase_token_key")
                val email = result.data?.getStringExtra("apple_sso_email_key")
                // Both extras must be non-blank. For example, a token with an empty email still
                // ends in the error message.
                if (token.isNullOrBlank() || email.isNullOrBlank()) {
                    presenter.showErrorMessage(
                        getString(R.string.apple_sso_cannot_get_user_info_error_message)
                    )
                } else {
                    // The smart cast after the blank checks passes both values as non-null
                    // strings.
                    presenter.onAppleSsoSuccess(token, email)
                }
            }

            -3 -> {
                presenter.showErrorMessage(
                    getString(R.string.apple_sso_cannot_get_user_info_error_message)
                )
            }

            -1 -> {
                presenter.showErrorMessage(
                    getString(R.string.apple_sso_wrong_request_id)
                )
            }

            -2 -> {
                presenter.showErrorMessage(
                    getString(R.string.apple_sso_cannot_get_user_info_error_message)
                )
            }

            0 -> {
                presenter.showErrorMessage(
                    getString(R.string.apple_sso_was_canceled_error_message)
                )
            }
        }
    }

    /**
     * Called only from hideLoading, so the buttons do nothing until the presenter has called it.
     */
    private fun setupClickListeners() {
        viewBinding.actionBar.actionBarBackButton.setOnClickListener(::onActionBarBackClick)
        viewBinding.actionBar.actionBarBackButtonArrow.setOnClickListener(::onBackArrowClick)

        viewBinding.ssoButton.setOnClickListener(::onSsoButtonClick)
        viewBinding.createAccountButton.setOnClickListener(::onCreateAccountClick)
        viewBinding.loginButton.setOnClickListener(::onLoginClick)
        viewBinding.registerButton.setOnClickListener(::onRegisterClick)
        viewBinding.skipOnboardingButton.setOnClickListener(::onSkipOnboardingClick)
    }

    /**
     * Each handler ignores the clicked view and calls the presenter method of the same name.
     */
    private fun onLoginClick(view: View) = presenter.onLoginClick()

    private fun onRegisterClick(view: View) = presenter.onRegisterClick()

    private fun onSkipOnboardingClick(view: View) = presenter.onSkipOnboardingClick()

    private fun onActionBarBackClick(view: View) = presenter.onActionBarBackClick()

    private fun onBackArrowClick(view: View) = presenter.onBackArrowClick()

    private fun onSsoButtonClick(view: View) = presenter.onSsoButtonClick()

    private fun onCreateAccountClick(view: View) = presenter.onCreateAccountClick()

    /**
     * Replaces any earlier helper with a new one bound to the current activity and presenter, then
     * resets it. It then signs the Google client out, so a later sign-in does not reuse the
     * signed-in account.
     */
    private fun resetGoogleSignIn() {
        ssoHelper = SignInPresenterContract(requireActivity(), presenter).apply {
            reset()
        }
        googleSignInClient = ssoHelper?.googleSignInClient()
        googleSignInClient?.signOut()
    }

    /**
     * Turns the terms-of-service and privacy-policy phrases inside the terms sentence into links.
     * Each is underlined, bold and tinted with the theme's colorPrimary, and its click goes to the
     * presenter.
     */
    private fun setupTermsText() {
        val context = requireContext()
        val linkColor = getMaterialColor(context, R.attr.colorPrimary)

        val cs = SpannableStringBuilder(getString(R.string.sign_in_terms_and_policy))
        with(viewBinding) {
            // Without LinkMovementMethod the TextView would not deliver taps to the
            // ClickableSpans.
            termsText.movementMethod = LinkMovementMethod.getInstance()

            val withTerms = SpanUtils.applySpan(
                cs,
                getString(R.string.terms_of_service),
                UnderlineSpan(),
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(linkColor),
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        presenter.onTermsOfServiceClick()
                    }
                }
            )
            // Applied to the result of the first pass, so both links end up in the same text.
            termsText.text = SpanUtils.applySpan(
                withTerms,
                getString(R.string.privacy_policy),
                UnderlineSpan(),
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(linkColor),
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        presenter.onPrivacyPolicyClick()
                    }
                }
            )
        }
    }

    /**
     * The system back key takes the same path as the back arrow button.
     */
    private fun onBackPressedDispatched() {
        presenter.onBackArrowClick()
    }

    /**
     * For example, enabled true shows the skip button and the action-bar back button and hides the
     * arrow; false does the reverse.
     */
    override fun setSyncEnabled(enabled: Boolean) = launchInUi(this) {
        with(viewBinding) {
            skipOnboardingButton.visibility = if (enabled) View.VISIBLE else View.GONE
            actionBar.actionBarBackButton.visibility = if (enabled) View.VISIBLE else View.GONE
            actionBar.actionBarBackButtonArrow.visibility = if (enabled) View.GONE else View.VISIBLE
        }
    }

    override fun showMessageRes(messageId: Int) = launchInUi(this) {
        // Each known id swaps the title, description and illustration for a promo variant. Id 126
        // also hides the description, while 127 and 128 show it. Any other id leaves the screen
        // unchanged.
        when (messageId) {
            126 -> {
                viewBinding.title.text = getString(R.string.set_up_your_team_vault)
                viewBinding.description.visibility = View.GONE
            }

            127 -> {
                viewBinding.illustration.setImageResource(R.drawable.ic_gradient_stars)
                viewBinding.title.text = getString(R.string.enable_ai_in_termius)
                viewBinding.description.text = getString(R.string.enable_ai_in_termius_description)
                viewBinding.description.visibility = View.VISIBLE
            }

            128 -> {
                viewBinding.illustration.setImageResource(R.drawable.session_logs_promo)
                viewBinding.title.text = getString(R.string.session_logs_view_in_desktop_title)
                viewBinding.description.text =
                    getString(R.string.view_session_log_unauthorized_promo_description)
                viewBinding.description.visibility = View.VISIBLE
                // No extra spacing, with line height multiplied by 1.25.
                viewBinding.title.setLineSpacing(0f, 1.25f)
            }
        }
    }

    override fun showSsoLogin() = launchInUi(this) {
        // The check keeps a second call from showing the dialog again; showSignInSuccess mirrors
        // it when dismissing.
        if (!processingDialog.isShowing) {
            processingDialog.show()
        }
    }

    override fun showSignInSuccess() = launchInUi(this) {
        if (processingDialog.isShowing) {
            processingDialog.dismiss()
        }
    }

    override fun finishScreen() = launchInUi(this) {
        // Does nothing until hideLoading has created the client through resetGoogleSignIn.
        googleSignInClient?.let {
            googleSignInLauncher.launch(it.signInIntent)
        }
    }

    override fun showSsoStatus(
        statusType: Int,
        updateKeyPassword: Boolean,
        needsPasswordMigration: Boolean,
    ) = launchInUi(this) {
        // Goes to the enter-email destination, passing the status and both flags unchanged.
        findNavController().navigate(
            SignUpChooserDirections.actionToEnterEmail(
                statusType,
                updateKeyPassword,
                needsPasswordMigration,
            )
        )
    }

    override fun showSignUp() = launchInUi(this) {
        // Starts the Apple SSO web activity; its result code and extras are read in
        // handleAppleSsoResult.
        val intent = Intent(requireActivity(), AppleSsoWebViewActivity::class.java)
        appleSsoLauncher.launch(intent)
    }

    override fun launchIntent(intent: Intent) = launchInUi(this) {
        // Ignored while no helper exists.
        ssoHelper?.handleIntent(intent)
    }

    override fun showConfirmDialog(
        status: Int,
        updateKeyPassword: Boolean,
        needsPasswordMigration: Boolean,
    ) = launchInUi(this) {
        // Goes to the sign-in chooser destination with the same three values.
        findNavController().navigate(
            SignUpChooserDirections.actionToSignInChooser(
                status,
                updateKeyPassword,
                needsPasswordMigration,
            )
        )
    }

    override fun showSsoAccount(
        status: Int,
        firebaseSingleSignOnAuthentication: FirebaseSingleSignOnAuthentication,
        updateKeyPassword: Boolean,
        needsPasswordMigration: Boolean,
    ) = launchInUi(this) {
        // Goes to the SSO enter-password destination, carrying the Firebase authentication object.
        findNavController().navigate(
            SignUpChooserDirections.actionToSsoEnterPassword(
                status,
                firebaseSingleSignOnAuthentication,
                updateKeyPassword,
                needsPasswordMigration,
            )
        )
    }

    override fun showSsoLinked(
        ssoStatus: Int,
        firebaseSingleSignOnAuthentication: FirebaseSingleSignOnAuthentication,
        updateKeyPassword: Boolean,
        needsPasswordMigration: Boolean,
    ) = launchInUi(this) {
        // Goes to the enter-password destination with the same values as showSsoAccount.
        findNavController().navigate(
            SignUpChooserDirections.actionToEnterPassword(
                ssoStatus,
                firebaseSingleSignOnAuthentication,
                updateKeyPassword,
                needsPasswordMigration,
            )
        )
    }

    override fun showToast(message: String) = launchInUi(this) {
        // Shows nothing once the view is gone. The Toast constant serves only as the duration
        // passed to SnackbarHelper.
        view?.let {
            SnackbarHelper.makeInfoText(it.context, it, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showEmailError(error: String) = launchInUi(this) {
        view?.let {
            SnackbarHelper.makeErrorText(it.context, it, error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * resId is passed to formatSeconds as a count of seconds. The result fills the throttled
     * message's placeholder, which is shown as an error snackbar.
     */
    override fun setTitle2(resId: Int) = launchInUi(this) {
        showEmailError(
            getString(
                R.string.new_crypto_migration_security_token_throttled_mm_ss,
                formatSeconds(resId)
            )
        )
    }

    override fun showSyncDisabled() = launchInUi(this) {
        // Resets the existing helper without creating a new one; nothing happens before
        // hideLoading.
        ssoHelper?.reset()
    }

    override fun openPrivacyPolicy() = launchInUi(this) {
        openUrl(getString(R.string.privacy_policy_site_url))
    }

    /**
     * With no previous back stack entry, no flag is written.
     */
    override fun rewindToFirstSlide() = launchInUi(this) {
        // The flag is written on the previous back stack entry, so the destination that reads it
        // must look up its own entry's saved state.
        findNavController().previousBackStackEntry?.savedStateHandle
            ?.set("rewindToFirstSlideKey", true)
    }

    override fun clearError() = launchInUi(this) {
        // Opens the terms-of-service URL through openUrl.
        openUrl(getString(R.string.terms_of_service_site_url))
    }

    override fun showTwoFactor() = launchInUi(this) {
        // Finishes the host activity, closing every fragment it holds.
        requireActivity().finish()
    }

    override fun hideSsoProgress() = launchInLifecycle(this) {
        // Shows the unexpected-error text as an error snackbar.
        showEmailError(getString(R.string.login_registration_unexpected_error))
    }

    override fun showSsoProgress() = launchInUi(this) {
        // Shows the internet-available text, using the error snackbar style.
        showEmailError(getString(R.string.toast_internet_available))
    }

    override fun showNoInternet() = launchInUi(this) {
        // popBackStack returns false when there is nothing to pop; the screen then closes the
        // whole activity through showTwoFactor.
        val isBackHandled = findNavController().popBackStack()
        if (!isBackHandled) {
            showTwoFactor()
        }
    }

    override fun showLoading() = launchInUi(this) {
        // Does nothing until resetGoogleSignIn has set the client.
        googleSignInClient?.signOut()
    }

    override fun hideLoading() = launchInUi(this) {
        // The helper is created first, then the terms text and listeners. All three need the
        // attached fragment and viewBinding, so this must come after onCreateView.
        resetGoogleSignIn()
        setupTermsText()
        setupClickListeners()
    }

    private fun openUrl(url: String) {
        val linkIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }

        // If no installed app can handle the link, a dialog shows the raw URL instead of starting
        // an activity.
        if (linkIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(linkIntent)
        } else {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.message_could_not_open_browser)
                .setMessage(url)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // addCallback with the fragment as owner makes the callback active only while the fragment
        // is at least started.
        onBackPressedCallback = requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) {
                onBackPressedDispatched()
            }.also {
                it.isEnabled = true
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added here so the observer sees the lifecycle from creation on.
        lifecycle.addObserver(scrollInsetHelper)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned view itself.
        viewBindingField = SignUpChooserBinding.inflate(
            inflater,
            container,
            false
        )
        // Set before the view is returned, so the first insets dispatch already reaches the
        // listener.
        applyWindowInsets()
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later viewBinding reads throw until the next onCreateView.
        viewBindingField = null
    }

    override fun onDetach() {
        // Removed before super so the activity's dispatcher drops its reference to this fragment.
        onBackPressedCallback.remove()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the binding and these views exist.
        scrollInsetHelper.attach(
            viewBinding.contentScrollContainer,
            viewBinding.contentLayout,
            viewBinding.illustration,
        )
    }

    companion object
}
