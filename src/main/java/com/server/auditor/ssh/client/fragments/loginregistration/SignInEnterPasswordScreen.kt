/*
 * Runs the password step of sign-in as the passive view for a Moxy presenter that is built from
 * this screen's navigation arguments. The presenter drives the screen through the view methods,
 * and each one queues its UI change with CoroutineHelper and then either changes the binding or
 * navigates to two-factor, email verification, reset password or confirmation. Errors that those
 * later screens hand back through this entry's SavedStateHandle go to the presenter. The binding
 * exists only between onCreateView and onDestroyView, and clearFields must run before any input
 * reaches the presenter.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.account.AuthenticationView
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.presenters.account.SignInEnterPasswordPresenter
import app.helpers.SnackbarHelper
import app.helpers.ScrollViewVisibilityObserver
import app.helpers.applyGradient
import helpers.hideKeyboard
import helpers.showKeyboard as setFocusAndShowKeyboard
import di.CoroutineHelper
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate
import app.binding.SignInEnterPasswordScreenBinding
import app.dialogs.ProgressDialogBuilder as ProcessingDialogBuilder

/**
 * Every view call can arrive while the view is gone, so each method that touches viewBinding fails
 * with IllegalStateException unless the view exists.
 */
class SignInEnterPasswordScreen : MvpAppCompatFragment(), AuthenticationView {

    /**
     * Assigned in onCreateView and set back to null in onDestroyView; read it only through
     * viewBinding.
     */
    private var binding: SignInEnterPasswordScreenBinding? = null
    /**
     * Registered with this fragment as lifecycle owner in onAttach and removed explicitly in
     * onDetach.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Added as a lifecycle observer in onCreate but given its views only in onViewCreated, so it
     * has no views until the first view exists.
     */
    private val scrollHelper = ScrollViewVisibilityObserver()

    private val args: SignInEnterPasswordScreenArgs by navArgs()

    /**
     * The Moxy delegate keys the presenter by the presenter class name plus ".presenter", and the
     * factory runs only when Moxy has no presenter stored under that key.
     */
    private val presenterProvider =
        MoxyKtxDelegate(
            mvpDelegate,
            SignInEnterPasswordPresenter::class.java.name + ".presenter"
        ) {
            // Reads navArgs lazily, so the arguments are read only when the presenter is first
            // created, which happens after the fragment has its arguments.
            SignInEnterPasswordPresenter(args.featureType, args.authenticationModel, args.needSyncKeysAndPasswords, args.needCreateTrialAccount)
        }
    private val presenter by presenterProvider
    /**
     * Throws if read before onCreateView assigns binding or after onDestroyView clears it.
     */
    private val viewBinding
        get() = binding ?: throw IllegalStateException()

    /**
     * Built on first use with requireContext, so the first access has to happen while the fragment
     * is attached; later calls reuse the same dialog.
     */
    private val processingDialog by lazy {
        ProcessingDialogBuilder(requireContext())
            .setMessage(R.string.processing_continuation_title)
            .create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back presses reach the presenter only while the back button is enabled; showSuccess
        // disables it and showEmptyState enables it again.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (viewBinding.backButtonContainer.backButton.isEnabled) {
                presenter.onBackPressed()
            }
        }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(scrollHelper)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // binding must be assigned before setupInsets, because setupInsets reads viewBinding.root.
        binding = SignInEnterPasswordScreenBinding.inflate(inflater, container, false)

        setupInsets()
        // Turns on FLAG_SECURE only when the stored screen-security setting is on; onDestroyView
        // clears it whatever the setting.
        applySecureFlag()

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands the scroll container, the content layout and the footer to the observer.
        with(scrollHelper) {
            attach(
                viewBinding.contentScrollContainer,
                viewBinding.contentLayout,
                viewBinding.footerNextScreenRootContainer
            )
        }
    }

    override fun onDestroyView() {
        // Dismisses the processing dialog and re-enables both buttons; this must come before
        // binding is set to null because the block uses viewBinding.
        showEmptyState()
        clearSecureFlag()

        binding = null

        super.onDestroyView()
    }

    override fun onDetach() {
        // Removal is needed here because the callback reads viewBinding and would otherwise stay
        // attached to the activity's dispatcher.
        onBackPressedCallback.remove()

        super.onDetach()
    }

    /**
     * Shows the username and paints its text with a gradient from the blue palette colour to the
     * green one.
     */
    override fun showLoading(username: String) {
        CoroutineHelper.launch(this) {
            viewBinding.usernameInfo.text = username

            val context = requireContext()

            viewBinding.usernameInfo.applyGradient(
                ContextCompat.getColor(context, R.color.palette_blue),
                ContextCompat.getColor(context, R.color.palette_green)
            )
        }
    }

    override fun showConfirmation() {
        CoroutineHelper.launch(this) {
            val passwordEditText = viewBinding.passwordEditText

            // Moves focus to the password field and opens the keyboard so the user can type
            // straight away.
            passwordEditText.setFocusAndShowKeyboard()
        }
    }

    /**
     * Passes the email authentication data and the encoded password as arguments to the two-factor
     * code screen.
     */
    override fun showEmailAuthentication(
        emailAuthentication: EmailAuthentication,
        encodedPassword: String
    ) {
        CoroutineHelper.launch(this) {
            val action =
                SignInEnterPasswordScreenDirections.actionToRequireTwoFactorCode(
                    emailAuthentication,
                    encodedPassword
                )
            findNavController().navigate(action)
        }
    }

    override fun closeScreen() {
        CoroutineHelper.launch(this) {
            val action = SignInEnterPasswordScreenDirections.actionToConfirmation()
            findNavController().navigate(action)
        }
    }

    /**
     * Passes the model and the encoded password as arguments to the email verification screen.
     */
    override fun showAuthenticationDetails(
        authenticationModel: AuthenticationModel,
        encodedPassword: String
    ) {
        CoroutineHelper.launch(this) {
            val action =
                SignInEnterPasswordScreenDirections.actionToEmailVerification(
                    authenticationModel,
                    encodedPassword
                )
            findNavController().navigate(action)
        }
    }

    override fun showHelpDialog(topic: HelpTopic?) {
        CoroutineHelper.launch(this) {
            // A null topic brings the password input back; any other topic hides the input and
            // shows the topic's message in the throttling warning.
            if (topic == null) {
                viewBinding.loginThrottledMessageContainer.isVisible = false
                viewBinding.passwordInputLayout.isVisible = true
            } else {
                viewBinding.loginThrottledMessageContainer.isVisible = true
                viewBinding.passwordInputLayout.isVisible = false
                viewBinding.warningDescription.text = topic.getMessage(requireContext())
            }
        }
    }

    /**
     * Only empties the password field.
     */
    override fun hideKeyboard() {
        CoroutineHelper.launch(this) {
            viewBinding.passwordEditText.setText("")
        }
    }

    /**
     * Pops this screen off the navigation back stack.
     */
    override fun showKeyboard() {
        CoroutineHelper.launch(this) {
            findNavController().popBackStack()
        }
    }

    override fun showLoginError(errorMessage: String) {
        CoroutineHelper.launch(this) {
            // When the fragment has no view, no snackbar is shown.
            getView()?.run {
                SnackbarHelper.makeErrorText(
                    context,
                    this,
                    errorMessage,
                    0
                ).show()
            }
        }
    }

    /**
     * Queues a call to showLoginError, which queues its own snackbar step in turn.
     */
    override fun navigateBack() {
        CoroutineHelper.launch(this) {
            showLoginError(getString(R.string.login_registration_unexpected_error))
        }
    }

    override fun hideLoading() {
        CoroutineHelper.launch(this) {
            showLoginError(getString(R.string.toast_internet_available))
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        CoroutineHelper.launch(this) {
            // isInvisible hides the back button container but keeps its layout space, so the
            // content does not shift when the container is hidden.
            viewBinding.backButtonContainer.root.isInvisible = !visible
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        CoroutineHelper.launch(this) {
            viewBinding.footerNextScreenButton.isEnabled = enabled
        }
    }

    override fun setPasswordVisible(visible: Boolean) {
        CoroutineHelper.launch(this) {
            // isVisible = false makes the logout button GONE, so it takes no space.
            viewBinding.logoutButton.isVisible = visible
        }
    }


    override fun showValidationErrors() {
        CoroutineHelper.launch(this) {
            // Closes the soft keyboard from the password field.
            viewBinding.passwordEditText.hideKeyboard()
        }
    }

    override fun showSuccess() {
        CoroutineHelper.launch(this) {
            viewBinding.backButtonContainer.backButton.isEnabled = false
            viewBinding.footerNextScreenButton.isEnabled = false

            // The check stops a second show call while the dialog is already on screen.
            if (processingDialog.isShowing.not()) {
                processingDialog.show()
            }
        }
    }

    override fun showEmptyState() {
        // This is the one view method that uses launchNow; other code calls it as a plain view
        // method as well.
        CoroutineHelper.launchNow(this) {
            viewBinding.backButtonContainer.backButton.isEnabled = true
            viewBinding.footerNextScreenButton.isEnabled = true

            if (processingDialog.isShowing) {
                processingDialog.dismiss()
            }
        }
    }

    override fun showMessageOf() {
        CoroutineHelper.launch(this) {
            showMessage(getString(R.string.toast_password_reset_instructions))
        }
    }

    /**
     * The error text is shown only when the topic gives a non-null message; a null topic or a null
     * message hides it.
     */
    override fun showHelpTopic(topic: HelpTopic?) {
        CoroutineHelper.launch(this) {
            val description = topic?.getMessage(requireContext())
            if (description != null) {
                viewBinding.passwordError.isVisible = true
                viewBinding.passwordError.text = description
            } else {
                viewBinding.passwordError.isVisible = false
            }
        }
    }

    /**
     * Wires every input listener and the result observers.
     */
    override fun clearFields() {
        CoroutineHelper.launch(this) {
            viewBinding.backButtonContainer.backButton.setOnClickListener { presenter.onBackPressed() }

            with(viewBinding) {
                passwordEditText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(chars: CharSequence?, i: Int, i1: Int, i2: Int) {}
                    override fun onTextChanged(chars: CharSequence?, i: Int, i1: Int, i2: Int) {}
                    // Forwards the text after each change has been applied, so the presenter sees
                    // the whole current value.
                    override fun afterTextChanged(editable: Editable?) {
                        presenter.onPasswordChanged(editable)
                    }
                })
                footerNextScreenButton.setOnClickListener { presenter.onContinueButtonClicked() }
                enterPasswordScreenBiometric.setOnClickListener { presenter.onBiometricButtonClicked() }
                logoutButton.setOnClickListener { presenter.onLogoutButtonClicked() }

                // Submit on IME "done", plain Enter, or a null action, as long as the button is enabled
                passwordEditText.setOnEditorActionListener { _, actionId, event ->
                    if (event != null && event.action != KeyEvent.ACTION_DOWN) {
                        // Only key-down events can submit, so one hardware key press does not
                        // trigger two clicks.
                        return@setOnEditorActionListener false
                    }

                    // The test is an equality check against IME_ACTION_DONE, so other actions such
                    // as GO or SEND do not pass. IME_NULL (0) is the id a hardware Enter key
                    // reports.
                    if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL)
                        && viewBinding.footerNextScreenButton.isEnabled
                    ) {
                        // For example, a hardware Enter sends IME_NULL with ACTION_DOWN, which
                        // clicks here and returns true; its ACTION_UP event then returns false
                        // above. Going through performClick runs the same listener as a tap, which
                        // is presenter.onContinueButtonClicked.
                        viewBinding.footerNextScreenButton.performClick()
                        return@setOnEditorActionListener true
                    }

                    false
                }

                // Both observers use viewLifecycleOwner, so they stop when the view is destroyed.
                observeErrors()
            }
        }
    }

    override fun navigateToResetPasswordScreen(
        featureType: Int,
        authenticationModel: AuthenticationModel,
        needSyncKeysAndPasswords: Boolean,
        needCreateTrialAccount: Boolean
    ) {
        CoroutineHelper.launch(this) {
            val action =
                SignInEnterPasswordScreenDirections.actionToResetPassword(
                    featureType,
                    authenticationModel,
                    needSyncKeysAndPasswords,
                    needCreateTrialAccount
                )
            findNavController().navigate(action)
        }
    }

    override fun finishWithResult() {
        CoroutineHelper.launch(this) {
            val activity = requireActivity()
            activity.setResult(1)
            activity.finish()
        }
    }

    private fun observeErrors() {
        observeTwoFactorError()
        observeEmailVerificationError()
    }

    /**
     * If there is no current back stack entry, nothing is observed.
     */
    private fun observeTwoFactorError() {
        val twoFactorErrorNavBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = twoFactorErrorNavBackStackEntry?.savedStateHandle
        // The error is read from this screen's own back stack entry's SavedStateHandle, where the
        // two-factor screen (whose previous entry this is) leaves it before popping back here.
        savedStateHandle?.let { handle ->
            handle.getLiveData<LoginErrorContainer>("LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY")
                .observe(viewLifecycleOwner, { errorContainer ->
                    presenter.onTwoFactorCodeError(errorContainer)
                    // LiveData replays its last value to new observers, so the entry is removed
                    // after handling; otherwise a recreated view would report the same error
                    // again.
                    handle.remove<LoginErrorContainer>("LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY")
                })
        }
    }

    /**
     * Reads currentBackStackEntry, as the two-factor observer does, and removes each value after
     * it is handled for the same replay reason.
     */
    private fun observeEmailVerificationError() {
        val previousBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = previousBackStackEntry?.savedStateHandle
        savedStateHandle?.let { handle ->
            handle.getLiveData<LoginErrorContainer>("VERIFICATION_BY_EMAIL_ERROR_KEY")
                .observe(viewLifecycleOwner, { errorContainer ->
                    presenter.onEmailVerificationError(errorContainer)
                    handle.remove<LoginErrorContainer>("VERIFICATION_BY_EMAIL_ERROR_KEY")
                })
        }
    }

    /**
     * An info snackbar counterpart to showLoginError; when there is no view, nothing is shown.
     */
    private fun showMessage(message: String) {
        view?.let {
            SnackbarHelper.makeInfoText(
                it.context,
                it,
                message,
                0
            ).show()
        }
    }

    private fun applySecureFlag() {
        if (TermiusStorage.getInstance().isScreenSecurityEnabled()) {
            requireActivity().window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    /**
     * Cleared on every view destruction, even if applySecureFlag did not set the flag.
     */
    private fun clearSecureFlag() {
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { view, windowInsets ->
            val statusBarHeight = windowInsets
                .getInsets(WindowInsetsCompat.Type.statusBars())
                .top
            val bottomNavigationHeight = windowInsets
                .getInsets(WindowInsetsCompat.Type.navigationBars())
                .bottom

            // Top and bottom padding are replaced, not added to: with a 24px status bar and a 48px
            // navigation bar, the padding becomes (left, 24, right, 48).
            view.setPadding(
                view.paddingLeft,
                statusBarHeight,
                view.paddingRight,
                bottomNavigationHeight
            )

            // The insets are returned unconsumed, so child views still receive them.
            return@setOnApplyWindowInsetsListener windowInsets
        }
    }
}
