/*
 * Runs the screen where the user enters a one-time two-factor code during master-password login,
 * as a passive Moxy view whose presenter is built from the navigation arguments. The presenter
 * calls initViews to wire the resend button, the code field and the submit button. It then reports
 * progress, errors and outcomes through the contract methods, and each of these runs its view work
 * inside launchInLifecycleScope. Login errors go to the previous back-stack entry's saved state
 * under ERROR_KEY, and a successful login finishes the hosting activity with result code 1.
 */
package com.server.auditor.ssh.client.navigation.totp

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.auth.TwoFactorCodeContract
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.presenters.auth.LoginRequireTwoFactorCodePresenter
import databinding.MasterPasswordRequireTwoFactorCodeBinding
import app.dialogs.ProgressDialogBuilder
import di.launchInLifecycleScope
import app.helpers.ScrollViewVisibilityObserver
import app.helpers.SnackbarHelper
import helpers.clearError
import app.keyboard.KeyboardUtils
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class MasterPasswordRequireTwoFactorCode : MvpAppCompatFragment(),
    TwoFactorCodeContract {

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws
     * IllegalStateException outside that window, so contract callbacks that touch views must
     * arrive while the view exists.
     */
    private var binding: MasterPasswordRequireTwoFactorCodeBinding? = null
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    private val scrollHelper = ScrollViewVisibilityObserver()
    private val argsLazy: MasterPasswordRequireTwoFactorCodeArgs by navArgs()
    /**
     * The presenter receives the UTF-8 bytes of the encodedPasswordHex text from the navigation
     * arguments, together with the email authentication argument.
     */
    private val presenter by moxyPresenter {
        LoginRequireTwoFactorCodePresenter(
            argsLazy.emailAuthentication,
            argsLazy.encodedPasswordHex.toByteArray()
        )
    }

    private val requireBinding get() = binding ?: throw IllegalStateException()

    /**
     * Created on first use by showProgress or hideProgress; requireContext means that first use
     * must happen while the fragment is attached.
     */
    private val progressDialog by lazy { createProgressDialog() }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed. While it is enabled it takes over system back, so back only calls
        // hideLoadingState and does not pop this screen.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            handleBackPress()
        }

        onBackPressedCallback.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the observer follows the fragment lifecycle; the views it
        // watches are attached later, in onViewCreated.
        lifecycle.addObserver(scrollHelper)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = MasterPasswordRequireTwoFactorCodeBinding.inflate(inflater, container, false)
        // Installed on the root before it is returned, so the first inset dispatch already pads
        // the layout.
        applyWindowInsets()

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollHelper.attach(
            requireBinding.contentScrollContainer,
            requireBinding.contentLayout,
            requireBinding.contentBottom
        )
    }

    override fun onDestroyView() {
        hideProgress()
        binding = null

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            // The activity can be null after detach, hence the let; the keyboard is hidden for
            // whichever view currently has focus.
            KeyboardUtils.hideSoftKeyboard(it, it.currentFocus)
        }
    }

    private fun createProgressDialog(): AlertDialog {
        return ProgressDialogBuilder(requireContext())
            .setMessage(R.string.processing_continuation_title)
            .create()
    }

    private fun handleBackPress() {
        presenter.hideLoadingState()
    }

    private fun setSubtitleText(text: String) {
        requireBinding.subtitleText.text = text
    }

    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding.root) { view, insets ->
            insets.apply {
                applyInsetPadding(view, this)
            }
        }
    }

    /**
     * Only the top and bottom padding are replaced, and the side padding is kept. For example, a
     * 24px status bar and a 48px navigation bar give top 24 and bottom 48. The insets are returned
     * unchanged.
     */
    private fun applyInsetPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)

        return insets
    }

    private fun bindResendButton() {
        // Resend does not request a new code here; it only asks the presenter to leave the loading
        // state.
        requireBinding.resend.resendButton.setOnClickListener {
            presenter.hideLoadingState()
        }
    }

    private fun bindInputFields() {
        // Every edit passes the whole current text to the presenter; a null Editable becomes the
        // string "null" through toString.
        requireBinding.totp2faCodeInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.onCodeChanged(s.toString())
            }
        })
        requireBinding.submit.setOnClickListener {
            presenter.verifyCodeAndSubmit()
        }
    }

    override fun showInvalidCodeError() {
        launchInLifecycleScope {
            showCodeError(getString(R.string.otp_invalid_error))
        }
    }

    override fun initViews() {
        launchInLifecycleScope {
            bindResendButton()
            bindInputFields()
            setSubtitleText(getString(R.string.please_enter_your_otp_code))
        }
    }

    override fun navigateBack() {
        launchInLifecycleScope {
            findNavController().navigateUp()
        }
    }

    override fun showProgress() {
        launchInLifecycleScope {
            val navController = findNavController()
            // Takes any LoginErrorContainer left under ERROR_KEY off the previous entry, so an
            // earlier error is cleared when a new attempt starts loading.
            val errorContainer =
                navController.previousBackStackEntry?.savedStateHandle?.remove<LoginErrorContainer>(ERROR_KEY) as LoginErrorContainer?
            requireBinding.resend.resendButton.isEnabled = false
            requireBinding.submit.isEnabled = false
            // The isShowing guard keeps repeated showProgress calls from showing the dialog again;
            // hideProgress guards dismiss the same way.
            if (!progressDialog.isShowing) {
                progressDialog.show()
            }
        }
    }

    override fun hideProgress() {
        launchInLifecycleScope {
            // Both buttons are re-enabled unconditionally, even if setContinueButtonEnabled had
            // turned submit off.
            requireBinding.resend.resendButton.isEnabled = true
            requireBinding.submit.isEnabled = true
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    override fun onNetworkUnavailable() {
        launchInLifecycleScope {
            showToast(getString(R.string.toast_internet_available))
        }
    }

    override fun showUnexpectedError() {
        launchInLifecycleScope {
            showCodeError(getString(R.string.login_registration_unexpected_error))
        }
    }

    override fun updateView() {
        launchInLifecycleScope {
            requireBinding.totp2faCodeInputLayout.clearError()
        }
    }

    override fun showToast(message: String) {
        launchInLifecycleScope {
            view?.let { view ->
                SnackbarHelper.makeErrorText(view.context, view, message, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun finishLogin() {
        launchInLifecycleScope {
            val activity = requireActivity()

            // Result code 1 is sent to whatever started the activity, and finish closes the whole
            // activity rather than popping this fragment.
            activity.setResult(1)
            activity.finish()
        }
    }

    override fun showEmptyCodeError() {
        launchInLifecycleScope {
            requireBinding.totp2faCodeInputField.requestFocus()
            showCodeError(getString(R.string.required_field))
        }
    }

    /**
     * The invalid-code, empty-code and unexpected-error paths all route here; passing null hides
     * the error label entirely.
     */
    override fun showCodeError(message: String?) {
        launchInLifecycleScope {
            if (message != null) {
                requireBinding.twoFaError.visibility = View.VISIBLE
                requireBinding.twoFaError.text = message
            } else {
                requireBinding.twoFaError.visibility = View.GONE
            }
        }
    }

    /**
     * The error is not shown on this screen. It is stored on the previous entry under ERROR_KEY
     * for the screen below to read.
     */
    override fun showLoginError(errorModel: LoginErrorContainer) {
        launchInLifecycleScope {
            val navController = findNavController()

            navController.previousBackStackEntry?.savedStateHandle?.set(ERROR_KEY, errorModel)
        }
    }

    override fun setContinueButtonEnabled(enable: Boolean) {
        launchInLifecycleScope {
            requireBinding.submit.isEnabled = enable
        }
    }

    /**
     * Forwards the model and the encoded password as arguments of the email verification
     * destination.
     */
    override fun navigateToLoginDetails(
        authenticationModel: AuthenticationModel,
        encodedPassword: String
    ) {
        launchInLifecycleScope {
            findNavController()
                .navigate(
                    MasterPasswordRequireTwoFactorCodeDirections.toEmailVerification(
                        authenticationModel, encodedPassword
                    )
                )
        }
    }

    companion object {

        /**
         * The same key is written by showLoginError and removed by showProgress, so both sides
         * must use this constant.
         */
        private const val ERROR_KEY = "LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY"
    }
}
