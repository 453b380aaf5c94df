/*
 * A fragment that asks for the master password and draws whatever state a Moxy presenter reports,
 * through the AuthenticationView callbacks, most of which run their UI work inside launch. Edits,
 * the continue button and the forgot-password button feed the presenter. The presenter answers by
 * toggling buttons and the progress dialog, showing snackbars or dialogs, moving to email
 * confirmation, email verification or two-factor code screens, or finishing the activity with a
 * result code. Errors from later screens come back through keys on the back stack entry's saved
 * state handle. The binding exists only between onCreateView and onDestroyView, and requireBinding
 * throws outside that window.
 */
package com.server.auditor.ssh.client.navigation.account

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.AuthenticationView
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.presenters.account.MasterPasswordEnterPasswordPresenter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.MasterPasswordEnterPasswordBinding
import app.dialogs.ProgressDialogBuilder
import coroutines.launch
import app.helpers.ScrollViewVisibilityObserver
import app.helpers.SnackbarHelper
import app.helpers.applyGradient
import util.formatSeconds
import helpers.hideKeyboard
import helpers.showKeyboard
import insets.WindowInsetsListener
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class MasterPasswordEnterPasswordScreen : MvpAppCompatFragment(), AuthenticationView {

    /**
     * Registered with the lifecycle in onCreate and given its three views in onViewCreated.
     */
    private val keyboardObserver = ScrollViewVisibilityObserver()
    /**
     * Lazy, because requireContext needs an attached fragment; showAuthError, showAuthSuccess and
     * hideLoadingIndicatorAuth all share this one dialog.
     */
    private val progressDialog: AlertDialog by lazy {
        ProgressDialogBuilder(requireContext())
            .setMessage(R.string.processing_continuation_title)
            .create()
    }

    /**
     * The factory reads the navigation argument, so the fragment's arguments must carry
     * authenticationModel by the time the presenter is built.
     */
    private val presenter by moxyPresenter {
        MasterPasswordEnterPasswordPresenter(args.authenticationModel)
    }

    private val args: MasterPasswordEnterPasswordScreenArgs by navArgs()
    /**
     * Set in onCreateView and set back to null in onDestroyView, so the fragment holds no views
     * once its view is gone.
     */
    private var binding: MasterPasswordEnterPasswordBinding? = null
    /**
     * Created in onAttach and removed in onDetach.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Added disabled and then enabled, so this callback takes every system back press. While a
        // request has the back button disabled, a press does nothing; otherwise it resets the
        // password state instead of leaving the screen.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this, enabled = false) {
            if (requireBinding().toolbarLayout.backButton.isEnabled) {
                presenter.resetPasswordState()
            }
        }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(keyboardObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super result is discarded; the layout comes from the binding.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = MasterPasswordEnterPasswordBinding.inflate(inflater, container, false)
        // Runs on each view creation; onDestroyView clears the secure flag again.
        applyInsets()
        setSecureFlag()
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state handle LiveData keeps its last value, so the key is removed after handling;
        // otherwise a recreated view would replay the same error.
        val backStackEntry = findNavController().currentBackStackEntry
        if (backStackEntry != null) {
            backStackEntry.savedStateHandle
                .getLiveData<LoginErrorContainer>("LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY")
                .observe(viewLifecycleOwner) {
                    presenter.onLoginErrorRetry(it)
                    backStackEntry.savedStateHandle
                        .remove<LoginErrorContainer>("LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY")
                }
        }

        // Same pattern as above, but this key goes to onLoginError rather than onLoginErrorRetry.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle
                .getLiveData<LoginErrorContainer>("VERIFICATION_BY_EMAIL_ERROR_KEY")
                .observe(viewLifecycleOwner) {
                    presenter.onLoginError(it)
                    savedStateHandle.remove<LoginErrorContainer>("VERIFICATION_BY_EMAIL_ERROR_KEY")
                }
        }

        keyboardObserver.attach(
            requireBinding().contentScrollContainer,
            requireBinding().contentContainer,
            requireBinding().bottomContainer
        )
    }

    /**
     * Called from showToken, not from view creation, so input reaches the presenter only after the
     * presenter has shown the account. Every edit sends the whole text to onPasswordChanged.
     */
    private fun bindInputListeners() {
        requireBinding().passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                presenter.onPasswordChanged(s)
            }
        })
        requireBinding().continueButton.setOnClickListener { presenter.checkSyncRequired() }
        requireBinding().forgotPasswordButton.setOnClickListener { presenter.showUserEmail() }
    }

    private fun setSecureFlag() {
        // FLAG_SECURE is set only when the stored screen-security setting is on; clearSecureFlag
        // clears it either way.
        if (TermiusStorage.getInstance().isScreenSecurityEnabled()) {
            requireActivity().window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    private fun applyInsets() {
        // Passes system bars and IME inset types to the listener, so the root view reacts to both
        // bars and keyboard.
        val insetsChangeListener = WindowInsetsListener(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime())
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding().root, insetsChangeListener)
    }

    private fun clearSecureFlag() {
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Throws if a callback touches views before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): MasterPasswordEnterPasswordBinding {
        return binding ?: throw IllegalStateException()
    }

    private fun bindNextButton() {
        // The toolbar back button does the same reset as the system back callback.
        requireBinding().toolbarLayout.backButton.setOnClickListener { presenter.resetPasswordState() }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one hides the label and clears its
     * text; any other hint is shown.
     */
    override fun showLogin(hint: String?) {
        launch {
            if (!TextUtils.isEmpty(hint)) {
                requireBinding().emailError.text = hint
                requireBinding().emailError.visibility = View.VISIBLE
            } else {
                requireBinding().emailError.visibility = View.GONE
                requireBinding().emailError.text = ""
            }
        }
    }

    /**
     * A null delay gives the generic try-later text, and a number of seconds is formatted into the
     * timed text. Both go through showLogin into the same label under the email.
     */
    override fun showAttemptCount(attemptDelay: Int?) {
        launch {
            val message = if (attemptDelay == null) {
                R.string.new_crypto_migration_security_token_throttled_later.let { getString(it) }
            } else {
                getString(
                    R.string.new_crypto_migration_security_token_throttled_mm_ss,
                    attemptDelay.formatSeconds()
                )
            }
            showLogin(message)
        }
    }

    override fun showInternetConnectionError() {
        launch {
            showAuthMessage(getString(R.string.toast_internet_available))
        }
    }

    override fun showUnexpectedError() {
        launch {
            showAuthMessage(getString(R.string.login_registration_unexpected_error))
        }
    }

    /**
     * The back callback reads this same enabled state, so disabling the button also blocks system
     * back.
     */
    override fun setBiometricEnabled(isEnabled: Boolean) {
        launch {
            requireBinding().toolbarLayout.backButton.isEnabled = isEnabled
        }
    }

    override fun setAuthEnabled(isEnabled: Boolean) {
        launch {
            requireBinding().continueButton.isEnabled = isEnabled
        }
    }

    /**
     * A null topic shows the password input. A non-null topic hides it and shows the topic's
     * message in the throttled container instead.
     */
    override fun showAuthorizationFlow(helpTopic: HelpTopic?) {
        launch {
            if (helpTopic == null) {
                requireBinding().loginThrottledMessageContainer.visibility = View.GONE
                requireBinding().passwordInputLayout.visibility = View.VISIBLE
            } else {
                requireBinding().loginThrottledMessageContainer.visibility = View.VISIBLE
                requireBinding().passwordInputLayout.visibility = View.GONE
                requireBinding().loginThrottledMessage.text = helpTopic.getMessage(requireContext())
            }
        }
    }

    override fun hideAuthentication() {
        launch {
            findNavController().popBackStack()
        }
    }

    /**
     * Binds listeners, so call it once per view; each call adds another TextWatcher and more click
     * listeners. The email is drawn with a blue-to-green gradient.
     */
    override fun showToken(email: String) {
        launch {
            bindNextButton()
            bindInputListeners()

            requireBinding().usernameInfo.text = email
            val context = requireContext()
            requireBinding().usernameInfo.applyGradient(
                ContextCompat.getColor(context, R.color.palette_blue),
                ContextCompat.getColor(context, R.color.palette_green)
            )
        }
    }

    override fun clearFields() {
        launch {
            requireBinding().passwordEditText.setText("")
        }
    }

    override fun showUsername(email: String) {
        launch {
            val directions =
                MasterPasswordEnterPasswordScreenDirections.toEmailConfirmation(EmailAuthentication(email))
            findNavController().navigate(directions)
        }
    }

    /**
     * Finishes with RESULT_FIRST_USER, a different code from showNextStep's, so the caller can
     * tell sign-up apart from completion.
     */
    override fun showSignUp() {
        launch {
            requireActivity().apply {
                setResult(Activity.RESULT_FIRST_USER)
                finish()
            }
        }
    }

    override fun showPasswordReset() {
        launch {
            showEmailError(getString(R.string.toast_password_reset_instructions))
        }
    }

    /**
     * No snackbar is shown when the fragment has no view.
     */
    override fun showEmailError(infoMessage: String) {
        launch {
            view?.let { rootView ->
                SnackbarHelper.makeInfoText(requireContext(), rootView, infoMessage, 0).show()
            }
        }
    }

    /**
     * The dialog cannot be cancelled; only its OK button closes it.
     */
    override fun showPasswordError(message: String) {
        launch {
            val onClickListener = DialogInterface.OnClickListener { dialog, which ->
                dismissDialog(dialog, which)
            }
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(message)
                .setPositiveButton(R.string.ok, onClickListener)
                .setCancelable(false)
                .show()
        }
    }

    override fun showKeyboardAuth() {
        launch {
            requireBinding().passwordEditText.showKeyboard()
        }
    }

    /**
     * Re-enables both buttons and dismisses the progress dialog if it is up. onDestroyView also
     * calls it, so the dialog does not outlive the view.
     */
    override fun showAuthSuccess() {
        launch {
            requireBinding().toolbarLayout.backButton.isEnabled = true
            requireBinding().continueButton.isEnabled = true

            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * Despite the name, this is the busy state: both buttons are disabled and the progress dialog
     * is shown once. showLoadingIndicator uses it.
     */
    override fun showAuthError() {
        launch {
            requireBinding().toolbarLayout.backButton.isEnabled = false
            requireBinding().continueButton.isEnabled = false

            if (!progressDialog.isShowing) {
                progressDialog.show()
            }
        }
    }

    override fun showAuthMessage(errorMessage: String) {
        launch {
            view?.let { rootView ->
                SnackbarHelper.makeErrorText(requireContext(), rootView, errorMessage, 0).show()
            }
        }
    }

    override fun hideKeyboardAuth() {
        launch {
            requireBinding().passwordEditText.hideKeyboard()
        }
    }

    /**
     * Hands the model and encoded password on to the email verification screen.
     */
    override fun showAuthentication(
        authenticationModel: AuthenticationModel,
        encodedPassword: String
    ) {
        launch {
            val action = MasterPasswordEnterPasswordScreenDirections.toEmailVerification(
                authenticationModel,
                encodedPassword
            )
            findNavController().navigate(action)
        }
    }

    override fun showNextStep() {
        launch {
            requireActivity().apply {
                setResult(1001)
                finish()
            }
        }
    }

    /**
     * Hands the email data and encoded password on to the two-factor code screen.
     */
    override fun showEmailAuthentication(
        emailAuthentication: EmailAuthentication,
        encodedPassword: String
    ) {
        launch {
            val directions = MasterPasswordEnterPasswordScreenDirections.toTwoFactorCode(
                emailAuthentication,
                encodedPassword
            )
            findNavController().navigate(directions)
        }
    }

    /** The sign-in request runs: the progress shows and the buttons wait. */
    override fun showLoadingIndicator() {
        showAuthError()
    }

    /**
     * Only dismisses the dialog; the buttons keep whatever state they had, unlike showAuthSuccess.
     */
    override fun hideLoadingIndicatorAuth() {
        launch {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    /** Signed in again: the flow ends as done. */
    override fun showBiometric() {
        showNextStep()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Clears the secure flag so other screens of the same activity can be captured again, and
     * dismisses any progress dialog before the binding is dropped.
     */
    override fun onDestroyView() {
        clearSecureFlag()
        showAuthSuccess()
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Unregisters the callback added in onAttach, so the dispatcher no longer calls into a
        // detached fragment.
        onBackPressedCallback.remove()
        super.onDetach()
    }
}
