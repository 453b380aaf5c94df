/*
 * Email entry screen of the master-password login flow: it shows a form and passes each edit,
 * button tap, back press and IME action to MasterPasswordEnterEmailPresenter. The presenter
 * answers through the LoginView callbacks below. These show snackbars, toggle the continue button
 * and a progress dialog, and navigate onward or into the logout flow. Some callbacks launch the
 * enterprise SSO web view or a SafetyNet reCAPTCHA check and report the outcome back. The view
 * binding exists only between onCreateView and onDestroyView, so each callback that touches it
 * runs inside collectUi.
 */
package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.LoginView
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.auth.EnterpriseSsoWebViewActivity
import com.server.auditor.ssh.client.presenters.MasterPasswordEnterEmailPresenter
import di.collectUi
import databinding.LoginBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import insets.WindowInsetsListener
import logging.Logger
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.helpers.ScrollViewVisibilityObserver
import app.helpers.SnackbarHelper
import util.clearFocusInvalid
import util.formatSeconds
import util.setFocusInvalid
import util.setRoundCorners

/**
 * Many LoginView callbacks here do something other than their names suggest, so check each body
 * before calling or changing one from the presenter.
 */
class MasterPasswordEnterEmailScreen : MvpAppCompatFragment(), LoginView {
    /**
     * Assigned in onAttach and removed in onDetach, so it must not be read before the fragment is
     * attached.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    private val navArgs: MasterPasswordEnterEmailScreenArgs by navArgs()

    /**
     * Built by moxy from the email nav argument, so the navArgs bundle must already be present
     * when the presenter is first read.
     */
    private val presenter by moxyPresenter {
        MasterPasswordEnterEmailPresenter(navArgs.email)
    }

    /**
     * Throws when read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding: LoginBinding
        get() = _binding ?: throw IllegalStateException()

    private var _binding: LoginBinding? = null

    /**
     * Created once on first use with requireContext(), then reused by showLoading and hideLoading.
     */
    private val progressDialog by lazy {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.processing_continuation_title)
            .create()
    }

    /**
     * Registered in a property initializer, which is before the fragment reaches STARTED;
     * registering later in the lifecycle throws.
     */
    private val ssoLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK without the token extra is still passed on, as an empty string.
                val token = activityResult.data?.getStringExtra("one_token") ?: ""
                presenter.onSsoTokenReceived(token)
            } else {
                // Null when the result carries no Intent; -1 when the Intent lacks the error code
                // extra.
                val errorCode = activityResult.data
                    ?.getIntExtra("web_client_error_result_code", -1)
                presenter.onSsoError(errorCode)
            }
        }

    private val scrollHelper = ScrollViewVisibilityObserver()

    override fun initView() {
        collectUi {
            binding.actionBarLogoutButton.setRoundCorners(resources.getDimension(R.dimen.materialButtonCornerRadius))
            binding.actionBarLogoutButton.setOnClickListener {
                presenter.logout()
            }
            binding.continueButton.setOnClickListener {
                presenter.onContinue()
            }
            binding.emailEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Every edit is forwarded, so the presenter can decide through
                    // setContinueEnabled whether continuing is allowed.
                    presenter.onEmailChanged(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
            binding.emailEditText.setOnEditorActionListener { _, actionId, event ->
                if (event != null && event.action != KeyEvent.ACTION_DOWN) {
                    // Key events reach this listener for both press and release; handling only
                    // ACTION_DOWN stops one enter press from submitting twice.
                    return@setOnEditorActionListener false
                }
                // Submit on a "done"-type IME action or on the hardware enter key.
                if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_NULL
                ) {
                    // When the button is disabled, returning false leaves the IME action to
                    // default handling instead of submitting.
                    if (binding.continueButton.isEnabled) {
                        binding.continueButton.performClick()
                        return@setOnEditorActionListener true
                    }
                }
                false
            }
            listenLogoutAction()
        }
    }

    private fun listenLogoutAction() {
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.run {
                // The logout confirmation result is read from the current back stack entry's saved
                // state, where the confirm screen leaves it.
                getLiveData<Boolean>("CONFIRM_LOGOUT_SCREEN_RESULT_KEY")
                    .observe(viewLifecycleOwner) {
                        presenter.setLogoutConfirmed(it)

                        // Removing the key after delivery stops the same result from reaching the
                        // presenter again when the LiveData is observed anew, for example after
                        // the view is recreated.
                        remove<Boolean>("CONFIRM_LOGOUT_SCREEN_RESULT_KEY")
                    }
            }
    }

    override fun showError() {
        collectUi {
            setUsername(getString(R.string.toast_internet_available))
        }
    }

    override fun showLoginForm() {
        collectUi {
            setUsername(getString(R.string.login_registration_unexpected_error))
        }
    }

    override fun showPasswordError() {
        collectUi {
            setUsername(getString(R.string.login_registration_unexpected_error))
        }
    }

    override fun showLoading() {
        collectUi {
            // The isShowing check keeps repeated calls from showing the dialog more than once.
            if (!progressDialog.isShowing) {
                progressDialog.show()
            }
        }
    }

    override fun hideLoading() {
        collectUi {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    override fun on2FaRequired() {
        collectUi {
            setUsername(getString(R.string.enterprise_user_not_exist))
        }
    }

    override fun onLoginSuccess(authenticationModel: AuthenticationModel) {
        collectUi {
            // The authentication model is passed as the argument to the password screen.
            findNavController()
                .navigate(
                    MasterPasswordEnterEmailScreenDirections
                        .actionMasterPasswordEnterEmailScreenToMasterPasswordEnterPasswordScreen(
                            authenticationModel,
                        ),
                )
        }
    }

    override fun openSignUp() {
        collectUi {
            setUsername(getString(R.string.enterprise_user_not_migrated))
        }
    }

    override fun navigateToLogoutFlow() {
        collectUi {
            findNavController()
                .navigate(
                    MasterPasswordEnterEmailScreenDirections
                        .actionMasterPasswordEnterEmailScreenToAccountLogoutFlow(),
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(scrollHelper)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = LoginBinding.inflate(inflater, container, false)
        // Installs the insets listener on the root before the view is returned.
        binding.applySystemBarsPadding()
        // FLAG_SECURE is set on the activity window only when screen security is enabled in
        // TermiusStorage; clearSecureFlag in onDestroyView removes it unconditionally.
        setSecureFlag()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearSecureFlag()
        // Dismisses any open progress dialog so it does not stay on screen after the form's view
        // is gone.
        hideLoading()
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so back presses reach the presenter
        // only while the fragment is at least STARTED.
        onBackPressedCallback =
            requireActivity()
                .onBackPressedDispatcher
                .addCallback(
                    owner = this,
                ) {
                    // This callback consumes the back press, so any navigation away is left to the
                    // presenter.
                    presenter.onBackPressed()
                }.apply {
                    isEnabled = true
                }
    }

    override fun onDetach() {
        onBackPressedCallback.remove()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollHelper.attach(
            binding.contentScrollContainer,
            binding.contentLayout,
            binding.scrollShadow,
        )
    }

    override fun showUsernameError(url: String) {
        collectUi {
            // The SSO page URL is passed as the "auth_url" extra; the outcome returns through
            // ssoLauncher.
            val intent = Intent(requireActivity(), EnterpriseSsoWebViewActivity::class.java).apply {
                putExtra("auth_url", url)
            }
            ssoLauncher.launch(intent)
        }
    }

    override fun showPasswordHint() {
        collectUi {
            binding.emailEditText.setFocusInvalid()
        }
    }

    override fun showProgress() {
        collectUi {
            binding.emailEditText.clearFocusInvalid()
        }
    }

    override fun setContinueEnabled(isEnabled: Boolean) {
        collectUi {
            binding.continueButton.isEnabled = isEnabled
        }
    }

    override fun showHostKeyDetails(helpTopic: HelpTopic?) {
        collectUi {
            // Nothing is shown when helpTopic is null or gives no message.
            val helpTopicText = helpTopic?.getMessage(requireContext())
            helpTopicText?.let { setUsername(it) }
        }
    }

    override fun showHostKeyDialog(helpTopic: HelpTopic?) {
        collectUi {
            // Null and empty messages are treated alike: both hide the error label and clear its
            // text.
            val isEmptyMessage = helpTopic?.getMessage(requireContext()).isNullOrEmpty()
            if (!isEmptyMessage) {
                binding.emailError.text = helpTopic?.getMessage(requireContext())
                binding.emailError.visibility = View.VISIBLE
            } else {
                binding.emailError.visibility = View.GONE
                binding.emailError.text = ""
            }
        }
    }

    override fun showLoginError(email: String) {
        collectUi {
            binding.emailEditText.setText(email)
        }
    }

    override fun hideProgress() {
        collectUi {
            // Starts a reCAPTCHA check keyed by the string resource; the outcome reaches the
            // presenter asynchronously through one of the two listeners.
            SafetyNet.getClient(requireActivity())
                .verifyWithRecaptcha(getString(R.string.recaptcha_key))
                .addOnSuccessListener { response: SafetyNetApi.RecaptchaTokenResponse ->
                    val tokenResult = response.tokenResult
                    // A null or blank token counts as a failure: it is logged and reported as
                    // onCaptchaFailed, the same as a failed task.
                    if (!tokenResult.isNullOrBlank()) {
                        presenter.onCaptchaVerified(tokenResult)
                    } else {
                        Logger.log(
                            getString(R.string.recaptcha_empty_token_error),
                        )
                        presenter.onCaptchaFailed()
                    }
                }
                .addOnFailureListener { e ->
                    val failedMessage = e.message ?: getString(R.string.recaptcha_error)
                    Logger.log(failedMessage)
                    presenter.onCaptchaFailed()
                }
        }
    }

    override fun showStep(step: Int) {
        collectUi {
            // step is a count of seconds; formatSeconds turns it into text that fills the
            // throttling message.
            val baseMessage = getString(
                R.string.new_crypto_migration_security_token_throttled_mm_ss,
                step.formatSeconds(),
            )
            setUsername(baseMessage)
        }
    }

    override fun setUsername(errorMessage: String) {
        collectUi {
            // view is null once the view is destroyed, and then no snackbar is shown.
            view?.let { view ->
                SnackbarHelper.makeErrorText(requireContext(), view, errorMessage, 0).show()
            }
        }
    }

    override fun requestFocus() {
        collectUi {
            val activity = requireActivity()
            // Sets result code 1001 on the host activity and finishes it, which ends the whole
            // flow rather than just this fragment.
            activity.setResult(1001)
            activity.finish()
        }
    }

    private fun setSecureFlag() {
        if (TermiusStorage.getInstance().isScreenSecurityEnabled()) {
            requireActivity().window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }
    }

    private fun clearSecureFlag() {
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Installs a WindowInsetsListener built with the system bars and IME inset types on the
     * binding root.
     */
    private fun LoginBinding.applySystemBarsPadding() {
        val initialPadding =
            WindowInsetsListener(
                WindowInsetsCompat.Type.systemBars(),
                WindowInsetsCompat.Type.ime(),
            )

        ViewCompat.setOnApplyWindowInsetsListener(
            root,
            initialPadding,
        )
    }
}
