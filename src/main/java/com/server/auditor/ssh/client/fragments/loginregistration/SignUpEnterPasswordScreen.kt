/*
 * Shows the sign-up step where the user types a password, and acts as the passive view for
 * SignUpEnterPasswordPresenter, which is built from the navigation arguments. User input is
 * forwarded to the presenter: text edits, Continue, the keyboard action, back, and the breach
 * check. The presenter then calls back into the view methods, and each of them runs its UI work
 * through launch and CoroutineHelper. Input listeners are wired only once the presenter reports it
 * is ready. Play Integrity and reCAPTCHA checks start when the presenter asks for them, and their
 * outcomes go back to it, while the window's secure flag follows the app's screen-security setting
 * for as long as the view exists.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.account.SignUpEnterPasswordView
import com.server.auditor.ssh.client.presenters.account.SignUpEnterPasswordPresenter
import databinding.SignUpEnterPasswordBinding
import helpers.KeyboardHelper
import app.helpers.ScrollViewVisibilityObserver
import app.helpers.SnackbarHelper
import com.server.auditor.ssh.client.app.AppSettings
import com.server.auditor.ssh.client.interactors.IntroductoryOfferFlowStorage
import di.CoroutineHelper
import dialogs.DialogBuilderWrapper
import dialogs.ProgressDialogBuilder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import logging.Logger
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import java.util.Locale

class SignUpEnterPasswordScreen :
    MvpAppCompatFragment(),
    SignUpEnterPasswordView {

    /**
     * Read lazily on first access; createPresenter takes its four constructor values from these
     * arguments.
     */
    private val args: SignUpEnterPasswordScreenArgs by navArgs()
    /**
     * Assigned in onAttach and removed in onDetach; being lateinit, reading it before onAttach
     * throws.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    private val presenter by moxyPresenter {
        createPresenter(this)
    }
    /**
     * Backing field for binding; it is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: SignUpEnterPasswordBinding? = null
    /**
     * Registered as a lifecycle observer in onCreate and attached to the scroll views in
     * onViewCreated.
     */
    private val scrollHelper = ScrollViewVisibilityObserver()

    /**
     * Created on first use in requestPlayIntegrity, from the application context rather than the
     * activity itself.
     */
    private val integrityManager by lazy {
        createIntegrityManager(this)
    }

    /**
     * Built on the first showProgress or hideProgress call, which needs an attached fragment
     * because the builder uses requireContext.
     */
    private val progressDialog by lazy {
        createProgressDialog(this)
    }

    /**
     * Throws IllegalStateException when read outside the view's lifetime, for example if a view
     * method touches it after onDestroyView has cleared _binding.
     */
    private val binding: SignUpEnterPasswordBinding get() = _binding ?: throw IllegalStateException()

    /**
     * System back presses and the toolbar back button both end in presenter.onBackPressed, so the
     * presenter handles the two the same way.
     */
    private fun onBackPressedHandled(callback: OnBackPressedCallback) {
        presenter.onBackPressed()
    }

    // ----- lifecycle -----

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so the dispatcher only routes back
        // presses here while the fragment is at least started.
        onBackPressedCallback = requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) { onBackPressedHandled(it) }

        onBackPressedCallback.isEnabled = true
    }

    override fun onDetach() {
        // Removing the callback explicitly stops a detached fragment from still intercepting back
        // presses.
        onBackPressedCallback.remove()
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate lets the observer follow the fragment's lifecycle before the
        // views it watches are handed over in onViewCreated.
        lifecycle.addObserver(scrollHelper)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = SignUpEnterPasswordBinding.inflate(inflater, container, false)

        // Must run after inflation, since the insets listener is installed on binding.root.
        applyWindowInsets()

        // Apply secure flag
        applySecureFlag()

        return binding.root
    }

    override fun onDestroyView() {
        // Dismisses any visible progress dialog so it does not outlive the view.
        hideProgress()
        super.onDestroyView()
        // After this, binding access throws; the secure flag is then cleared whether or not
        // applySecureFlag had set it.
        _binding = null

        // Clear secure flag
        clearSecureFlag()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs the scroll container, its content layout and the hidden views, which exist only
        // after onCreateView.
        scrollHelper.attach(
            binding.contentScrollContainer,
            binding.contentLayout,
            binding.hiddenViews
        )
    }

    /**
     * Called only from onPresenterReady, so no input reaches the presenter before it is ready;
     * each edit reports the whole Editable after the change.
     */
    private fun setupListeners() {
        with(binding) {
            actionBar.backButton.setOnClickListener { onBackClicked(it) }
            continueButton.setOnClickListener { onContinueClicked(it) }
            passwordEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.onPasswordChanged(s)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // Routes the keyboard's Done or Enter action through the same path as tapping
            // Continue.
            passwordEditText.setOnEditorActionListener { v, actionId, event ->
                onEditorAction(v, actionId, event)
            }
            passwordStrength.checkPasswordBreach.setOnClickListener {
                onCheckBreachClicked(it)
            }
        }
    }

    // ----- callbacks -----

    private fun onBackClicked(view: View) {
        presenter.onBackPressed()
    }

    private fun onContinueClicked(view: View) {
        // Masks the password again before submitting, whatever transformation the field had
        // before.
        binding.passwordEditText.transformationMethod = PasswordTransformationMethod()
        presenter.onContinueClicked()
    }

    /**
     * Returns true only when the action was consumed. A null event means the soft keyboard sent
     * the action, and key events other than ACTION_DOWN are ignored so that a hardware Enter,
     * which sends a down and then an up, submits once.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action != KeyEvent.ACTION_DOWN) return false

        // Submits only when the fragment is at least STARTED and Continue is enabled, so the
        // presenter's enable state also gates keyboard submission; performClick runs
        // onContinueClicked, including the re-masking.
        if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL)
            && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            && binding.continueButton.isEnabled
        ) {
            // Try to submit password
            binding.continueButton.performClick()
            return true
        }

        return false
    }

    private fun onCheckBreachClicked(view: View) {
        presenter.onCheckPasswordBreachClicked()
    }

    // ----- factory -----

    private fun createPresenter(instance: SignUpEnterPasswordScreen): SignUpEnterPasswordPresenter {
        // Order must match the presenter constructor: feature type, authentication model,
        // trial-account flag, then the key and password sync flag.
        return SignUpEnterPasswordPresenter(
            instance.args.featureType,
            instance.args.authenticationModel,
            instance.args.needCreateTrialAccount,
            instance.args.needSyncKeysAndPasswords
        )
    }

    private fun createProgressDialog(instance: SignUpEnterPasswordScreen): AlertDialog {
        return ProgressDialogBuilder(instance.requireContext())
            .setMessage(R.string.processing_continuation_title)
            .create()
    }

    private fun createIntegrityManager(instance: SignUpEnterPasswordScreen): IntegrityManager {
        return IntegrityManagerFactory.create(instance.requireActivity().applicationContext)
    }

    // ----- ui helpers -----

    private fun applyWindowInsets() {
        // Pads the root's top by the status bar height and its bottom by the navigation bar
        // height, keeping its own left and right padding; with a 24 px status bar and a 48 px
        // navigation bar the root gets top 24 and bottom 48. The insets are returned unconsumed so
        // children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            view.apply {
                setPadding(
                    paddingLeft,
                    windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                    paddingRight,
                    windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                )
            }
            windowInsets
        }
    }

    private fun applySecureFlag() {
        // Sets FLAG_SECURE only when screen security is enabled; the flag applies to the whole
        // activity window, not just this fragment.
        if (AppSettings.getInstance().isScreenSecurityEnabled()) {
            requireActivity().window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    private fun clearSecureFlag() {
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    // ----- view impl -----

    override fun onPresenterReady() {
        // Listeners are attached here rather than in onViewCreated, so taps and edits made before
        // the presenter is ready are not forwarded.
        launch { setupListeners() }
    }

    override fun setContinueEnabled(enabled: Boolean) {
        launch { binding.continueButton.isEnabled = enabled }
    }

    override fun setBreachCheckVisible(visible: Boolean) {
        launch { 
            binding.passwordStrength.checkPasswordBreach.visibility = if (visible) View.VISIBLE else View.GONE 
        }
    }
    
    override fun setSuggestionVisible(visible: Boolean) {
        launch { binding.passwordStrength.suggestion.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    override fun setBreachProgressVisible(visible: Boolean) {
        launch { binding.passwordStrength.passwordBreachProgressLayout.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    override fun setWarningVisible(visible: Boolean) {
        launch { binding.passwordStrength.warning.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    override fun setPasswordStrength(strength: Int) {
        launch { binding.passwordStrength.strengthIndicator.setStrength(strength) }
    }

    override fun showSuggestion(suggestion: String) {
        launch { binding.passwordStrength.suggestion.text = suggestion }
    }

    override fun showWarning(warning: String) {
        launch { binding.passwordStrength.warning.text = warning }
    }

    override fun showPasswordError(message: String?) {
        launch { binding.passwordInputLayout.error = message }
    }

    override fun showProgress() {
        // The isShowing checks make repeated show or hide calls harmless.
        launch { if (!progressDialog.isShowing) progressDialog.show() }
    }

    override fun hideProgress() {
        launch { if (progressDialog.isShowing) progressDialog.dismiss() }
    }

    override fun showServicesError() {
        launch { IntroductoryOfferFlowStorage.openServicesErrorScreen(requireActivity()) }
    }

    /**
     * message may be null and is passed to setMessageRes unchanged.
     */
    override fun showErrorDialog(message: Int?) {
        launch {
            DialogBuilderWrapper(MaterialAlertDialogBuilder(requireContext()))
                .setMessageRes(message)
                .setPositiveButton(R.string.ok, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.cancel()
                        dialog.dismiss()
                    }
                })
                .show()
        }
    }

    override fun showHibpError() {
        launch {
            // Calls other view methods, and each one queues its own launch, so the visibility and
            // text updates run as separate blocks.
            setWarningVisible(true)
            showWarning(getString(R.string.hibp_checking_something_went_wrong))
        }
    }

    override fun showPasswordBreached() {
        launch {
            setWarningVisible(true)
            showWarning(getString(R.string.password_was_breached_message))
        }
    }

    override fun showPasswordNotPwned() {
        launch {
            setSuggestionVisible(true)
            showSuggestion(getString(R.string.password_is_not_pwned_message))
        }
    }

    override fun navigateBack() {
        launch { findNavController().T() }
    }

    override fun navigateToSignInChooser(requestCode: Int, needResult: Boolean, needCreateTrialAccount: Boolean) {
        launch {
            // Passes the presenter's request code and flags straight into the generated navigation
            // action.
            val destination = SessionLogsStorageRepository.actionSignUpEnterPasswordScreenToSignInChooserScreen(
                requestCode,
                needResult,
                needCreateTrialAccount
            )
            findNavController().navigate(destination)
        }
    }

    override fun showToast(errorMessage: String) {
        // Does nothing when the fragment currently has no view.
        launch { view?.let { SnackbarHelper.make(it.context, it, errorMessage, 0).Y() } }
    }

    override fun showUnexpectedError() {
        launch { showToast(getString(R.string.login_registration_unexpected_error)) }
    }

    override fun showInternetAvailable() {
        launch { showToast(getString(R.string.toast_internet_available)) }
    }

    /**
     * Shows the same text as showUnexpectedError.
     */
    override fun showGenericError() {
        launch { showToast(getString(R.string.login_registration_unexpected_error)) }
    }

    override fun showExistingAccountDialog() {
        launch {
            // Only the positive button notifies the presenter; cancel just closes the dialog and
            // the presenter hears nothing.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.existing_account)
                .setMessage(R.string.existing_account_dialog_text)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    presenter.onExistingAccountConfirmed()
                    dialog.dismiss()
                }
                .setNegativeButton(getString(R.string.cancel).uppercase(Locale.ENGLISH)) { dialog, _ ->
                    dialog.cancel()
                }
                .show()
        }
    }

    override fun openIntegrityInfo() {
        launch {
            IntroductoryOfferFlowStorage.openIntegrityInfoScreen(requireActivity())
        }
    }

    override fun clearPassword() {
        // Once listeners are attached, clearing the text fires the TextWatcher, so the presenter
        // also receives an empty password change.
        launch { binding.passwordEditText.setText("") }
    }

    override fun requestPlayIntegrity(playIntegrityNonce: String) {
        launch {
            // The nonce comes from the presenter. Cancellation and failure both map to
            // onPlayIntegrityFailed, and only success passes the token back.
            integrityManager.requestIntegrityToken(
                IntegrityTokenRequest.builder().setNonce(playIntegrityNonce).build()
            )
                .addOnCanceledListener { presenter.onPlayIntegrityFailed() }
                .addOnFailureListener { presenter.onPlayIntegrityFailed() }
                .addOnSuccessListener { presenter.onPlayIntegrityTokenReceived(it.token()) }
        }
    }

    override fun startRecaptcha() {
        launch {
            // Uses the reCAPTCHA site key from resources; the outcome reaches the presenter as
            // either onRecaptchaTokenReceived or onRecaptchaFailed.
            val clientTask = SafetyNet
                .getClient(requireActivity())
                .verifyWithRecaptcha(getString(R.string.recaptcha_key))

            clientTask
                .addOnSuccessListener { result ->
                    val token = result.tokenResult
                    // A successful call that yields a null or blank token is logged and treated as
                    // a failure.
                    if (token.isNullOrBlank()) {
                        // Report the empty token
                        Logger.log(getString(R.string.recaptcha_empty_token_error))
                        presenter.onRecaptchaFailed()
                        return@addOnSuccessListener
                    }
                    presenter.onRecaptchaTokenReceived(token)
                }
                .addOnFailureListener {
                    // Falls back to a generic resource message when the exception carries none.
                    val message = it.message ?: getString(R.string.recaptcha_error)
                    Logger.log(message)
                    presenter.onRecaptchaFailed()
                }
        }
    }

    /**
     * Sets the activity result and finishes the host activity, ending the whole flow rather than
     * only this screen.
     */
    override fun finishWithResult(result: Int) {
        launch {
            requireActivity().run {
                setResult(result)
                finish()
            }
        }
    }

    override fun showKeyboardIfPortrait() {
        launch {
            // The keyboard opens automatically only in portrait; in landscape it is left closed.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                KeyboardHelper.showKeyboard(binding.passwordEditText)
            }
        }
    }

    /**
     * Every view method routes its UI work through here, passing this fragment to
     * CoroutineHelper.launch along with the block.
     */
    private fun launch(block: suspend () -> Unit) {
        CoroutineHelper.launch(this) { block() }
    }
}
