/*
 * A fragment that lets the user name and generate a biometric-protected SSH key, acting as the
 * passive view of a Moxy presenter. User input goes to the presenter: title edits, generate
 * requests from the button or from the Compose SaveClick action, back presses and taps on the
 * documentation link. The presenter answers through the view methods. Each one posts its work to
 * the UI thread, then updates the binding, shows a dialog, or sends a ScreenEffect to the shared
 * view model for navigation or closing. The binding exists only between onCreateView and
 * onDestroyView, and the view model must already be registered before its first use.
 */
package com.server.auditor.ssh.client.fragments.sshkeys

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.views.biometrickeys.GenerateBiometricKeyView
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.ui.compose.setupPanelLayout
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyGeneratorScreenViewModel
import com.server.auditor.ssh.client.presenters.biometrickeys.GenerateBiometricKeyPresenter
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import app.binding.GenerateBiometricKeyBinding
import app.helpers.SpanUtils
import di.runOnUiThread
import app.dialogs.ProgressDialogBuilder
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

class GenerateBiometricKeyScreen : MvpAppCompatFragment(), GenerateBiometricKeyView, VaultSelectorView.VaultSelectionListener {
    /**
     * Resolved on first access, from the onCreate collector or a presenter callback, and throws at
     * that point if no shared instance has been registered yet.
     */
    private val viewModel: BiometricKeyGeneratorScreenViewModel by lazy {
        createViewModel()
    }
    /**
     * Kept so dismissProgress can close it; reset to null afterwards, so a second dismiss does
     * nothing.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: GenerateBiometricKeyBinding? = null

    private var backCallback: OnBackPressedCallback? = null

    private val presenter
        by moxyPresenter { GenerateBiometricKeyPresenter() }

    /**
     * Throws when the view is gone, for example if a presenter callback arrives after
     * onDestroyView.
     */
    private fun requireBinding(): GenerateBiometricKeyBinding {
        return binding ?: throw IllegalStateException()
    }

    /**
     * Updates both the XML button and the Compose view model so the two enabled states stay in
     * sync.
     */
    override fun setGenerateEnabled(enable: Boolean) {
        runOnUiThread {
            requireBinding().generateButton.isEnabled = enable
            viewModel.updateGenerateButtonEnabled(enable)
        }
    }

    override fun onKeyGenerationIdle() {

    }

    override fun showBiometricNotSupported() {
        runOnUiThread {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(getString(R.string.create_biometric_keys_is_not_supported))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    override fun openNoteLink() {
        runOnUiThread {
            val url = getString(R.string.create_biometric_keys_note_link)
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            // Launches the browser only when some activity can handle the intent; otherwise it
            // shows the URL itself in a dialog instead of failing.
            if (i.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(i)
            } else {
                MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(R.string.message_could_not_open_browser)
                    .setMessage(url)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    override fun setupNoteText() {
        runOnUiThread {
            // Every call adds another watcher, and each keystroke passes the current title text to
            // the presenter.
            requireBinding().keyTitleEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    presenter.onKeyTitleChanged(charSequence)
                }

                override fun afterTextChanged(editable: Editable?) {}
            })

            val fullText = resources.getString(R.string.create_biometric_keys_note)
            val linkText = resources.getString(R.string.create_biometric_keys_note_documentation)
            // The documentation phrase and a MyClickableSpan are passed along so taps on that
            // phrase reach the presenter.
            val spanableString = SpanUtils.applySpan(
                SpannableStringBuilder(fullText),
                linkText,
                MyClickableSpan()
            )
            requireBinding().noteText.text = spanableString
            // A ClickableSpan receives taps only with LinkMovementMethod set; the transparent
            // highlight removes the colored background shown while pressing.
            requireBinding().noteText.movementMethod = LinkMovementMethod.getInstance()
            requireBinding().noteText.highlightColor = Color.TRANSPARENT
            val generateButton = requireBinding().generateButton
            generateButton.setOnClickListener {
                presenter.onGenerateKeyClicked()
            }
        }
    }

    /**
     * The key is wrapped with two empty strings and its database id narrowed to Int, so an id
     * beyond the Int range would wrap.
     */
    override fun onKeyGenerated(sshKey: SshKeyDBModel, funnelId: String) {
        runOnUiThread {
            viewModel.sendFragmentAction(
                BiometricKeyGeneratorScreenViewModel.ScreenEffect.NavigateToKeyEdit(
                    EditKeyData(
                        sshKey,
                        "",
                        "",
                        sshKey.idInDatabase.toInt()
                    ),
                    funnelId
                )
            )
        }
    }

    override fun showCannotAuthenticate() {
        runOnUiThread {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(getString(R.string.create_biometric_keys_cannot_authenticate))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    override fun showKeyGenProgress() {
        runOnUiThread {
            val keyTitleTextInput = requireBinding().keyTitleLayout
            // Clears any earlier title error before the non-cancelable progress dialog covers the
            // screen.
            keyTitleTextInput.error = null
            progressDialog = ProgressDialogBuilder(requireContext())
                .setTitle(resources.getString(R.string.title_progressdialog_key_gen))
                .setMessage(resources.getString(R.string.progressdialog_key_gen))
                .setCancelable(false)
                .show()
        }
    }

    override fun dismissProgress() {
        runOnUiThread {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    override fun onFinishRequested() {
        runOnUiThread {
            viewModel.sendFragmentAction(BiometricKeyGeneratorScreenViewModel.ScreenEffect.Close)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is bound to this fragment's lifecycle and sends back presses to the
        // presenter; onDetach removes it.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackPressed()
        }
        backCallback?.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The collector runs only while the fragment is STARTED and restarts on each return to
        // that state. A Compose SaveClick takes the same presenter path as the XML generate
        // button.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.composeActions.collect { action ->
                    when (action) {
                        BiometricKeyGeneratorScreenViewModel.ComposeAction.SaveClick -> {
                            presenter.onGenerateKeyClicked()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        binding = GenerateBiometricKeyBinding.inflate(layoutInflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Cleared before super so later requireBinding calls fail instead of touching a destroyed
        // view.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        backCallback?.remove()
        super.onDetach()
    }

    private fun handleBackPressed() {
        presenter.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The presenter is notified on every resume, not only the first.
        presenter.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val root = requireBinding().generateKeyNestedRoot
        // The panel layout is configured from this fragment's arguments.
        root.setupPanelLayout(arguments)
    }

    /**
     * The reason code is ignored, so any biometric error closes the screen.
     */
    override fun onBiometricError(reason: Int) {
        runOnUiThread {
            viewModel.sendFragmentAction(BiometricKeyGeneratorScreenViewModel.ScreenEffect.Close)
        }
    }

    override fun onKeyUpdateIdle() {

    }

    override fun showNotEnrolledError(visible: Boolean) {
        runOnUiThread {
            // While biometrics are not enrolled, the error is visible and the title field is
            // disabled; hiding the error enables the field again.
            requireBinding().errorNotEnrolledBiometric.visibility = if (visible) View.VISIBLE else View.GONE
            requireBinding().keyTitleEdit.isEnabled = !visible
        }
    }

    /**
     * Declared inner so it can reach the fragment's presenter.
     */
    inner class MyClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            presenter.onDocumentationLinkClicked()
        }
    }

    private fun createViewModel(): BiometricKeyGeneratorScreenViewModel {
        // A null instance turns into an IllegalStateException with a message, unlike
        // requireBinding's bare exception.
        return BiometricKeyGeneratorScreenViewModel.getInstance() ?: throw IllegalStateException("View model is not initialized")
    }
}
