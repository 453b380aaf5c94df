/*
 * Shows the PIN unlock screen and carries out display requests from PinScreenViewModel, which
 * receives this fragment once its view is created. Each request is queued through
 * launchOnMainThread or CoroutineHelper.launchOnFragment and touches the view binding, which
 * exists only between onCreateView and onDestroyView. Typed text reaches the view model as bytes,
 * and unlock button clicks are forwarded to it. A lazily built progress dialog is shown and hidden
 * on request and dismissed when the view is torn down.
 */
package app.lock2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.PinScreenBinding
import app.coroutines.launchOnMainThread
import app.dialogs.ProgressDialogBuilder
import app.sync.crypto.CryptoUtils
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.pincode.PinScreenViewModel
import di.CoroutineHelper

class PinScreenFragment : Fragment(), PinCodeView, LockTimeoutView {

    private var _binding: PinScreenBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, so queued
     * view updates must run while the view exists.
     */
    private val binding: PinScreenBinding
        get() = _binding ?: throw IllegalStateException()

    /**
     * Scoped to the activity, so the same view model outlives this fragment's view.
     */
    private val viewModel: PinScreenViewModel by activityViewModels()

    /**
     * Built on first use with requireContext, which throws if the fragment is not attached.
     */
    private val progressDialog by lazy { createProgressDialog() }

    companion object {

        private fun PinScreenFragment.createProgressDialog() =
            ProgressDialogBuilder(requireContext())
                .setMessage(R.string.progressdialog_login)
                .create()

    }

    /**
     * A null message hides the error text. Any other message replaces the text and makes it
     * visible.
     */
    override fun showPinMessage(message: String?) {
        launchOnMainThread {
            if (message != null) {
                binding.passwordError.text = message
                binding.passwordError.isVisible = true
            } else {
                binding.passwordError.isVisible = false
            }
        }
    }

    override fun setPinVisible(visible: Boolean) {
        launchOnMainThread {
            binding.visibilityToggleButton.isEnabled = visible
        }
    }

    override fun clearPin() {
        launchOnMainThread {
            // Each call sets the unlock click listener anew and adds one more text watcher to the
            // field.
            binding.unlockButton.setOnClickListener { viewModel.onUnlockButtonClick() }
            binding.passwordEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    s ?: return

                    // Copies the text out of the Editable into a char array that can then be
                    // wiped.
                    val chars = CharArray(s.length).apply {
                        s.getChars(0, s.length, this, 0)
                    }

                    // Each intermediate array is zero-filled right after its content has been
                    // converted onward. Only passwordBytesAgain, the last conversion, reaches the
                    // view model, and it is not cleared here.
                    val passwordBytes = CryptoUtils.charsToBytes(chars)
                    chars.fill('\u0000')
                    val passwordsCharArray = CryptoUtils.bytesToChars(passwordBytes)
                    passwordBytes.fill(0)
                    val passwordBytesAgain = CryptoUtils.charsToBytes(passwordsCharArray)
                    passwordsCharArray.fill('\u0000')

                    viewModel.onPasswordFieldTextChanged(passwordBytesAgain)
                }
            })
        }
    }

    override fun setPinEditable(editable: Boolean) {
        launchOnMainThread {
            binding.unlockButton.isEnabled = editable
        }
    }

    override fun showPinHint() {
        launchOnMainThread {
            // The isShowing check stops repeated requests from showing the dialog a second time.
            if (!progressDialog.isShowing) progressDialog.show()
        }
    }

    override fun hidePinHint() {
        launchOnMainThread {
            if (progressDialog.isShowing) progressDialog.dismiss()
        }
    }

    override fun submitPin() {
        launchOnMainThread {
            // Shows the unexpected-error string through showPinMessage, which queues one more
            // main-thread launch.
            showPinMessage(getString(R.string.login_registration_unexpected_error))
        }
    }

    // The PIN's lockout, as app/biometric2's copy of this screen shows it.
    override fun setTimeoutMinutes(value: Int) {
        CoroutineHelper.launchOnFragment(this) {
            // Paired with the max set in setTimeoutState. For example, progress 3 with a max of 10
            // fills 30 percent of the bar.
            binding.timeoutProgressBar.progress = value
        }
    }

    override fun showTimeoutMessage(text: String) {
        CoroutineHelper.launchOnFragment(this) {
            binding.messageTextView.text = text
        }
    }

    override fun setTimeoutMillis(value: Long) {
        CoroutineHelper.launchOnFragment(this) {
            // Shows the raw millisecond count as plain digits, with no formatting.
            binding.timeoutTextView.text = value.toString()
        }
    }

    override fun setTimeoutState(value: Int) {
        CoroutineHelper.launchOnFragment(this) {
            // Sets the bar's upper bound, against which setTimeoutMinutes' progress is measured.
            binding.timeoutProgressBar.max = value
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is inflated without attaching it to the container, because the fragment adds
        // the returned root itself.
        _binding = PinScreenBinding.inflate(inflater, container, false)
        setupInsets()
        return binding.root
    }

    // Pads the root view by the top and bottom window insets
    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bottomMargin = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.updatePadding(top = topMargin, bottom = bottomMargin)
            // Returning the insets unconsumed lets child views still receive them.
            return@setOnApplyWindowInsetsListener insets
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading progressDialog here builds it if it has never been used. The binding is dropped
        // last, after the dialog is dismissed.
        if (progressDialog.isShowing) progressDialog.dismiss()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered only after the binding exists, so requests coming from the view model find a
        // view to update.
        viewModel.updateFragmentView(this)
    }

}
