/*
 * Runs one FIDO2 key registration from the form to a stored key. Field edits only record state.
 * The register call (onCancelClicked) freezes the form, fixes the label and asks the view to
 * start. onCredentialCreated, onCancelled or an error callback then clears isRegistering.
 * isRegistering and isOnline together decide, through updateForm, which controls are enabled, so
 * each change to them is followed by updateForm. The credential is decoded and saved on the IO
 * dispatcher, and the result returns on the presenter scope to update the view.
 */
package com.server.auditor.ssh.client.presenters

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.contracts.EditKeyView
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.interactors.Fido2Interactor
import com.server.auditor.ssh.client.interactors.KeyGenerationInteractor
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.ProgressButton
import keys.KeyType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import moxy.MvpPresenter
import moxy.presenterScope
import java.util.UUID

/**
 * The FIDO2 key generator's form. Its view's calls are the form's own (see GenerateWebAuthnKey):
 * [EditKeyView.showKeyError] starts the security key's registration, [EditKeyView.showKeyData]
 * opens the stored key in the editor, [EditKeyView.showEditForm] and [EditKeyView.showKeySaved]
 * hide and show the passphrase, [EditKeyView.setPassphraseVisible] sets the user-verification
 * switch, [EditKeyView.setNameEnabled] the generate button and [EditKeyView.setProgressVisible]
 * the no-network notice. The security key's answer is made into an OpenSSH sk-* key, stored in the
 * personal vault (security keys are not shared) and opened in the key editor.
 */
class GenerateWebAuthnKeyPresenter(funnelId: String?) : MvpPresenter<EditKeyView>() {

    /**
     * A null funnel id becomes a random UUID, fixed for this presenter's life and handed to
     * showKeyData.
     */
    private val funnelId = funnelId ?: UUID.randomUUID().toString()
    private var name = ""
    private var passphrase = ""
    /**
     * Starts true to match the showEditForm call in onFirstViewAttach, so the first toggle reveals
     * the passphrase.
     */
    private var isPassphraseHidden = true
    /**
     * Read when the credential arrives, to decide whether the user-verification flag goes into the
     * key's flags.
     */
    private var isVerificationRequired = false
    /**
     * Stays true until onStateChanged reports a state other than Initial; while false the register
     * call does nothing.
     */
    private var isOnline = true
    /**
     * Set by the register call and cleared by onCredentialCreated's coroutine, onCancelled and
     * every error path; while true a second register call is ignored.
     */
    private var isRegistering = false
    /**
     * The label fixed at the register call, so name edits made while the security key is asked
     * don't change the stored key.
     */
    private var registeringName = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showKeyGenerated()
        viewState.showKeyName(defaultName())
        viewState.showEditForm()
        viewState.setPassphraseVisible(isVerificationRequired)
        viewState.setSaveButton(ProgressButton.ButtonState.DefaultState)
        // Called last, with isRegistering false and isOnline true, so every control starts
        // enabled.
        updateForm()
    }

    fun onNameChanged(name: String) {
        this.name = name
    }

    fun onPassphraseChanged(passphrase: String) {
        this.passphrase = passphrase
    }

    fun onPassphraseToggleClicked() {
        isPassphraseHidden = !isPassphraseHidden
        if (isPassphraseHidden) viewState.showEditForm() else viewState.showKeySaved()
    }

    /** The user-verification switch's row. */
    fun onGenerateClicked() {
        // Only records and shows the choice; the flag is applied when the credential arrives.
        isVerificationRequired = !isVerificationRequired
        viewState.setPassphraseVisible(isVerificationRequired)
    }

    /** The generate button (and the frame's confirm): asks the security key to register. */
    fun onCancelClicked() {
        if (isRegistering || !isOnline) return
        isRegistering = true
        // A blank name such as "  " trims to empty and falls back to the default name.
        registeringName = name.trim().ifEmpty { defaultName() }
        viewState.setSaveButton(ProgressButton.ButtonState.IndeterminateState)
        updateForm()
        // A fresh random UUID is passed for each attempt, together with the fixed label.
        viewState.showKeyError(UUID.randomUUID().toString(), registeringName)
    }

    fun onStateChanged(state: KeyGenerationInteractor.State) {
        // Initial leaves isOnline as it was; any other state except Online counts as offline.
        if (state == KeyGenerationInteractor.State.Initial) return
        isOnline = state == KeyGenerationInteractor.State.Online
        viewState.setProgressVisible(!isOnline)
        updateForm()
    }

    fun onCredentialCreated(credentialJson: String) {
        // User presence is always set; user verification is ORed in only while the switch is on.
        val flags = WebAuthnSshKey.FLAG_USER_PRESENCE or
            (if (isVerificationRequired) WebAuthnSshKey.FLAG_USER_VERIFICATION else 0)
        // Copied before the coroutine starts, so the store uses these values and not later edits.
        val label = registeringName
        val keyPassphrase = passphrase
        presenterScope.launch {
            val stored = withContext(Dispatchers.IO) { store(credentialJson, flags, label, keyPassphrase) }
            // Cleared on both outcomes; only the failure path calls updateForm to re-enable the
            // form.
            isRegistering = false
            if (stored == null) {
                viewState.setSaveButton(ProgressButton.ButtonState.DefaultState)
                updateForm()
                viewState.showHelp(HelpTopic.StringResource(R.string.fido2_key_not_supported))
                return@launch
            }
            viewState.setSaveButton(ProgressButton.ButtonState.CompleteState)
            viewState.showKeyData(EditKeyData(stored, EDIT_KEY_ACTION, "", stored.idInDatabase.toInt()), funnelId)
        }
    }

    /**
     * Each error callback resets the form as a cancellation does, then shows its own message.
     */
    fun onNetworkError() = fail(R.string.fido2_key_network_error)

    fun onSecurityError() = fail(R.string.fido2_key_security_error)

    fun onTimeout() = fail(R.string.fido2_key_timeout)

    fun onUnknownError() = fail(R.string.fido2_key_unknown_error)

    fun onUnexpectedError() = fail(R.string.fido2_key_unexpected_error)

    /** The user dismissed the system prompt: the form is as before, with no message. */
    fun onCancelled() {
        isRegistering = false
        viewState.setSaveButton(ProgressButton.ButtonState.DefaultState)
        updateForm()
    }

    private fun fail(message: Int) {
        onCancelled()
        viewState.showHelp(HelpTopic.StringResource(message))
    }

    /**
     * setNameEnabled also needs isOnline; for example, when idle and offline, save, passphrase and
     * generate are enabled and the name control is not.
     */
    private fun updateForm() {
        val editable = !isRegistering
        viewState.setSaveEnabled(editable)
        viewState.setPassphraseEnabled(editable)
        viewState.setGenerateEnabled(editable)
        viewState.setNameEnabled(editable && isOnline)
    }

    /**
     * Any exception from decoding or saving is logged and returns null, the same as a failed
     * insert, so the caller has one failure path.
     */
    private fun store(credentialJson: String, flags: Int, label: String, keyPassphrase: String): SshKeyDBModel? = try {
        val key = WebAuthnSshKey.fromCredentialJson(credentialJson, Fido2Interactor.RELYING_PARTY_ID, flags, keyPassphrase, label)
        val model = SshKeyDBModel(label, keyPassphrase, key.privateKey, key.publicKey)
        model.keyType = KeyType.Fido.value
        model.vaultKeyId = VaultKeyId.personal()
        val id = RepositoryProvider.getInstance().getSshKeyDBAdapter().add(model)
        // -1 from add is treated as a failed insert; only a stored key gets its id and starts a
        // full sync.
        if (id == -1L) {
            null
        } else {
            model.idInDatabase = id
            RepositoryProvider.getInstance().getSyncServiceHelper().startFullSync()
            model
        }
    } catch (error: Exception) {
        Logger.i(error)
        null
    }

    private fun defaultName() = TermiusApplication.getAppContext().getString(R.string.fido2_key_default_name)

    private companion object {
        const val EDIT_KEY_ACTION = "edit_key_action"
    }
}
