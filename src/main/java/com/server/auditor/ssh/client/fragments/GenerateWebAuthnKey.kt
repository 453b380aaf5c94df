/*
 * Runs a screen that creates a WebAuthn (FIDO2) key. User input and generation-state updates go to
 * a Moxy presenter, and the presenter's view callbacks either change the view binding or are
 * forwarded as actions to a shared screen view model. When the presenter calls showKeyError with
 * an id and a name, the fragment gets a registration intent from Fido2Interactor and launches it
 * through an activity-result launcher. It then maps the returned credential, error code or result
 * code back to a single presenter callback. Most callbacks wrap their work in runOnUiThread and
 * read the binding, so they rely on a view existing between onCreateView and onDestroyView.
 */
package com.server.auditor.ssh.client.fragments

import android.app.Activity
import android.content.IntentSender
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse
import com.google.android.gms.fido.fido2.api.common.ErrorCode
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.EditKeyView
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.interactors.Fido2Interactor
import com.server.auditor.ssh.client.interactors.KeyGenerationInteractor
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.ui.compose.applyPanelLayout
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.WebAuthnKeyGeneratorScreenViewModel
import com.server.auditor.ssh.client.presenters.GenerateWebAuthnKeyPresenter
import com.server.auditor.ssh.client.widget.ProgressButton
import di.runOnUiThread
import logging.Logger
import app.binding.WebAuthnKeyBinding
import app.helpers.SnackbarHelper
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class GenerateWebAuthnKey :
    MvpAppCompatFragment(),
    EditKeyView {
    /**
     * The factory reads funnelId from the navigation arguments, so those arguments must be present
     * whenever Moxy creates the presenter.
     */
    private val presenter by moxyPresenter {
        GenerateWebAuthnKeyPresenter(
            args.funnelId,
        )
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every view update reads it through
     * binding.
     */
    private var _binding: WebAuthnKeyBinding? = null

    /**
     * Reading this before onCreateView assigns _binding throws IllegalStateException. onDestroyView
     * clears _binding again.
     */
    private val binding: WebAuthnKeyBinding
        get() = _binding ?: throw IllegalStateException()

    private val args by navArgs<GenerateWebAuthnKeyArgs>()

    /**
     * If getInstance returns null, the first access throws. Kotlin's lazy caches no value after a
     * throw, so a later access calls getInstance again.
     */
    private val viewModel by lazy {
        WebAuthnKeyGeneratorScreenViewModel.getInstance() ?: throw IllegalStateException(
            "View model is not initialized",
        )
    }

    /**
     * requireContext means the first use must happen while the fragment is attached;
     * observeGenerationState, called from onCreateView, is that first use.
     */
    private val interactor by lazy {
        KeyGenerationInteractor(requireContext())
    }

    /**
     * The client is built from the application context; requireActivity means the first use, in
     * showKeyError, must happen while the fragment is attached.
     */
    private val fido2Interactor by lazy {
        Fido2Interactor(
            Fido.getFido2ApiClient(requireActivity().applicationContext),
        )
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * fragment is created, as the activity-result API requires. The results arrive in
     * onCreateCredentialFido2ResultReceived.
     */
    private val credentialLauncher =
        registerForActivityResult(StartIntentSenderForResult(), ::onCreateCredentialFido2ResultReceived)

    /**
     * Listeners are added and never replaced, so each call registers one more watcher on each
     * field. The only caller is showKeyGenerated.
     */
    private fun setupInputListeners() {
        binding.inputName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    // unused
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    // unused
                }

                override fun afterTextChanged(p0: Editable?) {
                    // A null Editable is passed on as an empty string, so the presenter always
                    // gets a non-null name.
                    presenter.onNameChanged(p0?.toString() ?: "")
                }
            },
        )

        binding.inputPassphrase.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    // unused
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    // unused
                }

                override fun afterTextChanged(p0: Editable?) {
                    presenter.onPassphraseChanged(p0?.toString() ?: "")
                }
            },
        )

        binding.passphraseToggle.setOnClickListener {
            presenter.onPassphraseToggleClicked()
        }

        // Clicks on the layout start generation only while toggleSwitch is enabled, and
        // setGenerateEnabled sets that state.
        binding.toggleSwitchLayout.setOnClickListener {
            if (binding.toggleSwitch.isEnabled) {
                presenter.onGenerateClicked()
            }
        }

        // actionButton and the view model's Confirm action both end in onCancelClicked.
        binding.actionButton.setOnClickListener {
            presenter.onCancelClicked()
        }
    }

    /**
     * repeatOnLifecycle starts the collection each time the view reaches STARTED and cancels it at
     * STOPPED. stateIn begins with State.Initial. debounce(100) passes a state on only after 100
     * ms without a newer one: states at 0 ms and 50 ms followed by silence deliver only the
     * second, at about 150 ms.
     */
    private fun observeGenerationState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                interactor
                    .states()
                    .stateIn(
                        this,
                        SharingStarted.WhileSubscribed(5000),
                        KeyGenerationInteractor.State.Initial,
                    ).debounce(100)
                    .collect {
                        presenter.onStateChanged(it)
                    }
            }
        }
    }

    /**
     * showEditForm and showKeySaved save the selection before swapping the transformation method
     * and reapply it here afterwards.
     */
    private fun selectPassphraseRange(
        start: Int,
        end: Int,
    ) {
        binding.inputPassphrase.setSelection(start, end)
    }

    /**
     * Only RESULT_OK with a credential extra can reach onCredentialCreated. RESULT_CANCELED maps
     * to onCancelled, and any other result code maps to onUnexpectedError.
     */
    private fun onCreateCredentialFido2ResultReceived(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val credentialBytes =
                    result.data?.getByteArrayExtra(
                        "FIDO2_CREDENTIAL_EXTRA",
                    )
                // A result without the credential extra counts as an unexpected error.
                if (credentialBytes != null) {
                    val publicKeyCredential =
                        try {
                            PublicKeyCredential.deserializeFromBytes(credentialBytes)
                        } catch (exception: Exception) {
                            Logger.exception(exception)
                            presenter.onSecurityError()
                            return
                        }
                    when (val response = publicKeyCredential.response) {
                        is AuthenticatorAttestationResponse -> {
                            // The whole credential is serialized to JSON for the presenter, not
                            // only its attestation response.
                            val credentialDto = publicKeyCredential.toJson()
                            presenter.onCredentialCreated(credentialDto)
                        }

                        is AuthenticatorErrorResponse -> {
                            // NETWORK, SECURITY, TIMEOUT and UNKNOWN errors each have their own
                            // presenter callback; any other code goes to onUnexpectedError.
                            when (response.errorCode) {
                                ErrorCode.NETWORK_ERR -> {
                                    presenter.onNetworkError()
                                }

                                ErrorCode.SECURITY_ERR -> {
                                    presenter.onSecurityError()
                                }

                                ErrorCode.TIMEOUT_ERR -> {
                                    presenter.onTimeout()
                                }

                                ErrorCode.UNKNOWN_ERR -> {
                                    presenter.onUnknownError()
                                }

                                else -> {
                                    presenter.onUnexpectedError()
                                }
                            }
                        }

                        else -> {
                            // A response that is neither an attestation nor an error response is
                            // logged and handled as unexpected.
                            Logger.error("FIDO2 API client returned unexpected error")
                            presenter.onUnexpectedError()
                        }
                    }
                } else {
                    Logger.error("Fido2ApiClient doesn't returned the 'FIDO2_KEY_CREDENTIAL_EXTRA'")
                    presenter.onUnexpectedError()
                }
            }

            Activity.RESULT_CANCELED -> {
                presenter.onCancelled()
            }

            else -> {
                Logger.error("FIDO2 API client returned unexpected error")
                presenter.onUnexpectedError()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This collection follows the fragment's lifecycle, not the view's, so view-model actions
        // can arrive while no view exists.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.composeActions.collect {
                    when (it) {
                        WebAuthnKeyGeneratorScreenViewModel.ComposeAction.Confirm -> {
                            presenter.onCancelClicked()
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
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        _binding =
            WebAuthnKeyBinding.inflate(
                inflater,
                container,
                false,
            )

        // Called here so the collection is tied to this view's lifecycle; a recreated view starts
        // a new collection.
        observeGenerationState()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.generateKeyNestedRoot.applyPanelLayout(arguments)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until the next onCreateView.
        _binding = null
    }

    /**
     * Asks the shared view model to close the screen; the binding is not touched.
     */
    override fun showKeyFormReset() {
        runOnUiThread {
            viewModel.sendFragmentAction(
                WebAuthnKeyGeneratorScreenViewModel.FragmentAction.Close,
            )
        }
    }

    override fun setLoading(isLoading: Boolean) {
        runOnUiThread { }
    }

    /**
     * Installs the name and passphrase watchers and the click handlers, so edits and clicks reach
     * the presenter only after this callback.
     */
    override fun showKeyGenerated() {
        runOnUiThread {
            setupInputListeners()
        }
    }

    /**
     * Forwards the key data and funnel id to the view model as an EditKey action; the fragment
     * does no navigation itself.
     */
    override fun showKeyData(
        editKeyData: EditKeyData,
        funnelId: String,
    ) {
        runOnUiThread {
            viewModel.sendFragmentAction(
                WebAuthnKeyGeneratorScreenViewModel.FragmentAction.EditKey(
                    editKeyData,
                    funnelId,
                ),
            )
        }
    }

    override fun showTitle(keyName: String) {
        runOnUiThread {
            // If the watchers are installed, setting the text fires afterTextChanged, which sends
            // the new name back through onNameChanged.
            binding.inputName.setText(keyName)
        }
    }

    override fun showKeyName(placeholder: String) {
        runOnUiThread {
            binding.inputNameLayout.placeholderText = placeholder
        }
    }

    /**
     * Disabling also turns off passphraseToggle, so the masking cannot be switched while the field
     * is disabled.
     */
    override fun setPassphraseEnabled(enabled: Boolean) {
        runOnUiThread {
            binding.inputPassphraseLayout.isEnabled = enabled
            binding.passphraseToggle.isEnabled = enabled
        }
    }

    /**
     * Masks the passphrase with PasswordTransformationMethod and shows the lock icon, keeping the
     * cursor or selection in place.
     */
    override fun showEditForm() {
        runOnUiThread {
            val selectionStart = binding.inputPassphrase.selectionStart
            val selectionEnd = binding.inputPassphrase.selectionEnd

            binding.passphraseToggle.setBackgroundResource(R.drawable.btn_pass_lock)
            binding.inputPassphrase.transformationMethod =
                PasswordTransformationMethod()

            selectPassphraseRange(selectionStart, selectionEnd)
        }
    }

    /**
     * Changes only actionButton, whose click goes to onCancelClicked.
     */
    override fun setNameEnabled(enabled: Boolean) {
        runOnUiThread {
            binding.actionButton.isEnabled = enabled
        }
    }

    /**
     * Sets only the switch's checked state; masking of the passphrase is changed in showEditForm
     * and showKeySaved.
     */
    override fun setPassphraseVisible(isVisible: Boolean) {
        runOnUiThread {
            binding.toggleSwitch.isChecked = isVisible
        }
    }

    companion object;

    /**
     * A null transformation method shows the passphrase as plain text, paired with the unlock
     * icon; the selection is kept as in showEditForm.
     */
    override fun showKeySaved() {
        runOnUiThread {
            val selectionStart = binding.inputPassphrase.selectionStart
            val selectionEnd = binding.inputPassphrase.selectionEnd

            binding.passphraseToggle.setBackgroundResource(R.drawable.btn_pass_unlock)
            binding.inputPassphrase.transformationMethod = null

            selectPassphraseRange(selectionStart, selectionEnd)
        }
    }

    /**
     * The layout's click handler checks toggleSwitch.isEnabled, so disabling here blocks
     * onGenerateClicked.
     */
    override fun setGenerateEnabled(enabled: Boolean) {
        runOnUiThread {
            binding.toggleSwitchLayout.isEnabled = enabled
            binding.toggleSwitchLabel.isEnabled = enabled
            binding.toggleSwitch.isEnabled = enabled
        }
    }

    /**
     * Starts FIDO2 registration for the given id and name inside lifecycleScope, so destroying the
     * fragment cancels the work. A null intent or a SendIntentException at launch ends in
     * onUnexpectedError; otherwise the outcome arrives in onCreateCredentialFido2ResultReceived.
     */
    override fun showKeyError(
        keyUniqueId: String,
        keyName: String,
    ) {
        lifecycleScope.launch {
            val authenticationIntent =
                fido2Interactor.startRegistration(
                    keyUniqueId,
                    keyName,
                )

            if (authenticationIntent == null) {
                presenter.onUnexpectedError()
                return@launch
            }

            try {
                val intentSenderRequest =
                    IntentSenderRequest.Builder(authenticationIntent).build()

                credentialLauncher.launch(intentSenderRequest)
            } catch (exception: IntentSender.SendIntentException) {
                Logger.exception(exception)
                presenter.onUnexpectedError()
            }
        }
    }

    /**
     * The when covers all three ButtonState values, each mapped to the matching setter on
     * actionButton.
     */
    override fun setSaveButton(state: ProgressButton.ButtonState) {
        runOnUiThread {
            when (state) {
                ProgressButton.ButtonState.CompleteState -> binding.actionButton.setCompleteButtonState()
                ProgressButton.ButtonState.DefaultState -> binding.actionButton.setDefaultButtonState()
                ProgressButton.ButtonState.IndeterminateState -> binding.actionButton.setIndeterminateButtonState()
            }
        }
    }

    /**
     * Shows an error snackbar on the binding root with the message resolved from the help topic.
     */
    override fun showHelp(errorMessage: HelpTopic) {
        runOnUiThread {
            SnackbarHelper
                .makeErrorText(
                    requireContext(),
                    binding.root,
                    errorMessage.getMessage(requireContext()),
                    0,
                ).show()
        }
    }

    /**
     * Shows or hides networkErrorLayout.
     */
    override fun setProgressVisible(visible: Boolean) {
        runOnUiThread {
            binding.networkErrorLayout.isVisible = visible
        }
    }

    /**
     * Changes only inputNameLayout; the passphrase field is controlled by setPassphraseEnabled.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        runOnUiThread {
            binding.inputNameLayout.isEnabled = enabled
        }
    }
}
