/*
 * Shows the two-factor code step of login and is the view for a Moxy presenter built from the
 * navigation arguments. Edits to the code field go to the presenter, and the action button asks it
 * to verify and submit. The presenter answers through the contract methods, and each one runs its
 * UI work inside CoroutineHelper.launch. The result is one of these: the activity finishes, the
 * back stack is popped, the app moves to the email authentication screen, or a LoginErrorContainer
 * is left in the previous back stack entry's saved state. The view binding is only usable between
 * onCreateView and onDestroyView.
 */
package com.server.auditor.ssh.client.navigation.totp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.auth.TwoFactorCodeContract
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.presenters.auth.LoginRequireTwoFactorCodePresenter
import di.CoroutineHelper
import databinding.FragmentLoginRequireTwoFactorCodeBinding
import app.dialogs.ProgressDialogBuilder
import app.helpers.ScrollViewVisibilityObserver
import app.helpers.SnackbarHelper
import helpers.TextInputHelper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.keyboard.KeyboardUtils
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class LoginRequireTwoFactorCode : MvpAppCompatFragment(), TwoFactorCodeContract {

    private val scrollController = ScrollViewVisibilityObserver()
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Safe Args reads these from the fragment arguments on first access, so the presenter factory
     * below needs the arguments to be set already.
     */
    private val navArgs: LoginRequireTwoFactorCodeArgs by navArgs()

    private var binding: FragmentLoginRequireTwoFactorCodeBinding? = null

    private val presenter by moxyPresenter {
        // The password argument is turned into the UTF-8 bytes of its characters and is not
        // decoded as hex, so "0a" becomes the two bytes 0x30 and 0x61.
        LoginRequireTwoFactorCodePresenter(
            navArgs.emailAuthentication,
            navArgs.encodedPasswordHex.toByteArray(Charsets.UTF_8),
        )
    }

    /**
     * The dialog is built lazily on first use, which is why requireContext is only called once the
     * fragment is attached.
     */
    private val progressDialog by lazy { ProgressDialogBuilder(requireContext()).setMessage(R.string.processing_continuation_title).create() }

    // Non-null view binding, valid between onCreateView and onDestroyView
    private val binding_ get() = binding ?: throw IllegalStateException()

    /**
     * Called by the presenter, and the binding must already exist when the launched block runs,
     * because binding_ throws otherwise.
     */
    override fun initViews() {
        CoroutineHelper.launch(this) {
            setupSubmitButton()
            setupCodeInput()
            setDescription(getString(R.string.please_enter_your_otp_code))
        }
    }

    private fun setupSubmitButton() {
        binding_.submitContainer.submitButton.setOnClickListener {
            presenter.hideLoadingState()
        }
    }

    private fun setupCodeInput() {
        // Every edit, including deletions, sends the whole current text to the presenter.
        binding_.totp2faCodeInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.onCodeChanged(s.toString())
            }
        })

        binding_.actionButton.setOnClickListener {
            presenter.verifyCodeAndSubmit()
        }
    }

    private fun setDescription(promptText: String) {
        binding_.promptText.text = promptText
    }

    // Pads the root view by the top and bottom window insets.
    private fun applyWindowInsets() {
        // Only the top and bottom padding change, left and right padding are kept, and the insets
        // are returned so child views still get them.
        ViewCompat.setOnApplyWindowInsetsListener(binding_.root) { view, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
            insets
        }
    }

    override fun showUnexpectedError() {
        CoroutineHelper.launch(this) {
            showCodeError(getString(R.string.login_registration_unexpected_error))
        }
    }

    override fun showInvalidCodeError() {
        CoroutineHelper.launch(this) {
            showCodeError(getString(R.string.otp_invalid_error))
        }
    }

    override fun showEmptyCodeError() {
        CoroutineHelper.launch(this) {
            // Focus moves to the empty field before the error is shown, so the user lands on what
            // needs fixing.
            binding_.totp2faCodeInputField.requestFocus()
            showCodeError(getString(R.string.required_field))
        }
    }

    override fun updateView() {
        CoroutineHelper.launch(this) {
            // This clears the error on the input layout, while showCodeError shows or hides the
            // separate twoFaError text view.
            TextInputHelper.clearError(binding_.totp2faCodeInputLayout)
        }
    }

    override fun setContinueButtonEnabled(enabled: Boolean) {
        CoroutineHelper.launch(this) {
            binding_.actionButton.isEnabled = enabled
        }
    }

    override fun showLoginError(error: LoginErrorContainer) {
        CoroutineHelper.launch(this) {
            // The error is stored under a fixed key for the screen below this one to read, and if
            // there is no previous back stack entry, nothing is stored.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY",
                error,
            )
        }
    }

    override fun showToast(message: String) {
        CoroutineHelper.launch(this) {
            view?.let {
                // Nothing is shown once the view is gone, and 0 is passed as the length argument.
                SnackbarHelper.makeErrorText(it.context, it, message, 0).show()
            }
        }
    }

    /**
     * Display 2FA error message to the user.
     *
     * @param error The error message to display, or null to hide the error
     */
    override fun showCodeError(error: String?) {
        CoroutineHelper.launch(this) {
            // A null error hides the error view, and any other value shows it with that text.
            if (error != null) {
                binding_.twoFaError.apply {
                    isVisible = true
                }
                binding_.twoFaError.text = error
            } else {
                binding_.twoFaError.isVisible = false
            }
        }
    }

    override fun finishLogin() {
        CoroutineHelper.launch(this) {
            requireActivity().apply {
                // The calling activity gets RESULT_FIRST_USER as the result for a completed login
                // before this activity closes.
                setResult(Activity.RESULT_FIRST_USER)
                finish()
            }
        }
    }

    override fun navigateBack() {
        CoroutineHelper.launch(this) {
            findNavController().popBackStack()
        }
    }

    override fun showProgress() {
        CoroutineHelper.launch(this) {
            findNavController().previousBackStackEntry?.savedStateHandle?.let { handle ->
                handle.get<LoginErrorContainer>("LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY")
            }

            // Both buttons stay disabled while the dialog is up, and hideProgress enables them
            // again. The isShowing checks make repeated show or hide calls harmless.
            binding_.submitContainer.submitButton.isEnabled = false
            binding_.actionButton.isEnabled = false

            if (!progressDialog.isShowing) {
                progressDialog.show()
            }
        }
    }

    override fun hideProgress() {
        CoroutineHelper.launch(this) {
            binding_.submitContainer.submitButton.isEnabled = true
            binding_.actionButton.isEnabled = true

            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    override fun onNetworkUnavailable() {
        CoroutineHelper.launch(this) {
            val context = getString(R.string.toast_internet_available)
            // The message goes through showToast, which launches its own block.
            showToast(context)
        }
    }

    override fun navigateToLoginDetails(authenticationModel: AuthenticationModel, encodedPassword: String) {
        CoroutineHelper.launch(this) {
            val action = LoginRequireTwoFactorCodeDirections
                .actionLoginRequireTwoFactorCodeToAuthenticationByEmailScreen(authenticationModel, encodedPassword)
            findNavController().navigate(action)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is bound to this fragment's lifecycle and stays enabled, so a back press
        // does not use the default handling. It only calls the presenter when the submit button is
        // enabled.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (binding_.submitContainer.submitButton.isEnabled) {
                presenter.hideLoadingState()
            }
        }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered once, in onCreate, so it follows the fragment lifecycle and
        // not each view.
        lifecycle.addObserver(scrollController)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is not attached to the container here, because the fragment adds the returned
        // root itself.
        binding = FragmentLoginRequireTwoFactorCodeBinding.inflate(inflater, container, false)

        applyWindowInsets()

        return binding_.root
    }

    override fun onDestroyView() {
        // The dialog is dismissed and the buttons restored from here, before the binding reference
        // is cleared.
        hideProgress()
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The soft keyboard is hidden from whichever view has focus whenever the fragment is
        // paused.
        activity?.let { KeyboardUtils.hideSoftKeyboard(it, it.currentFocus) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scroll observer gets the scroll container, the content and the footer only after the
        // view exists.
        scrollController.attach(binding_.contentScrollContainer, binding_.contentLayout, binding_.footer)
    }

    companion object
}
