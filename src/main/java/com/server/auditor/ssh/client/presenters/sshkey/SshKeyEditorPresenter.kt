/*
 * Edits one SSH key held in the presenter's own fields. onFirstViewAttach loads the stored row and
 * its certificate, takes a certificate passed with the route, draws the form and records a hash of
 * the fields as the baseline. Form callbacks and compose actions change those fields, then call
 * showKey or updateSave to redraw. The three deletions go through confirm, which remembers the
 * pending choice until onConfirmationAccepted acts on it. save converts a PuTTY key first, writes
 * the key through the local adapter when it is new or the API adapter when it exists, reconciles
 * its certificates and closes.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import android.net.Uri
import app.di.RepositoryProvider
import app.keychain.KeyFileImporter
import app.keys.SshKeyTypes
import app.vaults.ui.VaultRepositories
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.sshkey.SshKeyEditorView
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel.ComposeAction
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.valmenex.termius.libtermius.Keygen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import vaultflow.EntryType
import vaultflow.VaultFlowData
import java.util.Objects

/**
 * The SSH key editor's presenter: it holds the key being edited (label, private and public key,
 * passphrase, certificate, vault), answers the form's taps and menus, and stores the key.
 * A key opened with row id 0 is new and is added on save; any other is updated in place.
 */
class SshKeyEditorPresenter(
    private val editKeyData: EditKeyData,
    private val isFromKeyPicker: Boolean,
    private val currentVaultKeyId: VaultKeyId,
    private val funnelId: String,
) : MvpPresenter<SshKeyEditorView>() {

    /**
     * The deletion a dialog is waiting on; None means an accept has nothing to do.
     */
    private enum class Confirmation { None, DeleteCertificate, DeletePassphrase, DeleteKey }

    /**
     * The two database adapters read rows and add new ones; the two API adapters below carry the
     * updates and deletions.
     */
    private val keys = RepositoryProvider.getInstance().getSshKeyDBAdapter()
    private val certificates = RepositoryProvider.getInstance().getSshCertificateDBAdapter()
    private val keysApi = RepositoryProvider.getInstance().getSshKeyApiAdapter()
    private val certificatesApi = RepositoryProvider.getInstance().getSshCertificateApiAdapter()
    private val context = TermiusApplication.getTermiusAppContext()
    private val keyTypes = SshKeyTypes()

    /**
     * A value of 0 marks a new key; save replaces it with the row id the adapter returns, so a
     * second save updates instead of adding.
     */
    private var keyId = editKeyData.id.toLong()
    private var label = ""
    internal var privateKey = ""
    private var publicKey = ""
    internal var passphrase = ""
    private var certificate = ""
    private var vaultKeyId = currentVaultKeyId
    /**
     * Hash of the fields at the last baseline; compared with currentKeyHash it tells whether the
     * form holds unsaved changes.
     */
    private var initialHash = 0
    private var pending = Confirmation.None
    private var isPublicKeyRevealed = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loading first lets a certificate passed with the route replace the stored one.
        load(editKeyData.sshKeyDBModel)
        // An imported or pasted certificate comes with the route; text that is no certificate is left out.
        if ((editKeyData.action == "import_certificate_action" || editKeyData.action == "paste_certificate_action")
            && Keygen.checkPublicKeyIsCertificate(editKeyData.certificate)
        ) {
            certificate = editKeyData.certificate
        }
        // The add-certificate button's flag is its upgrade badge: certificates come with a paid plan.
        viewState.setupViews(true, !TermiusStorage.getInstance().isPremium())
        viewState.updateScreenTitle(
            context.getString(if (keyId > 0) R.string.edit_key_title else R.string.new_key_title)
        )
        // A new key reports null rather than 0.
        viewState.updateSshKeyId(keyId.takeIf { it > 0 })
        viewState.updateMoreButton(keyId > 0)
        showKey()
        // Taken after the route's certificate is applied, so that certificate belongs to the
        // baseline rather than counting as a change.
        initialHash = currentKeyHash()
        // The form's vault field offers every vault and shows the key's.
        presenterScope.launch {
            viewState.setupVaultSelector(true, VaultRepositories.fetchVaults().map { EntryType(it.vaultKeyId, "Select", "default") })
            // Runs after the vault list arrives, so the selector already holds the entry it marks.
            viewState.selectVault(vaultKeyId)
        }
    }

    private fun load(model: SshKeyDBModel?) {
        // A null model keeps the empty fields and the vault passed to the constructor.
        if (model == null) return
        label = model.label.orEmpty()
        privateKey = model.privateKey.orEmpty()
        publicKey = model.publicKey.orEmpty()
        passphrase = model.passphrase.orEmpty()
        model.vaultKeyId?.let { vaultKeyId = it }
        if (keyId > 0) {
            // Only the first stored certificate of the key is loaded; a new key has none to look
            // up.
            certificate = certificates.getCertificatesBySshKeyId(keyId).firstOrNull()?.material.orEmpty()
        }
    }

    /** Puts every field of the key on the form. */
    private fun showKey() {
        viewState.setKeyName(label)
        viewState.setTitlePlaceholder(context.getString(R.string.ssh_key_editor_label_hint))
        viewState.setPrivateKey(privateKey)
        viewState.setPrivateKeyItemVisible(privateKey.isNotEmpty())
        viewState.setAddPrivateKeyButtonVisible(privateKey.isEmpty())
        viewState.setKeyType(keyTypes.resolveKeyName(null, privateKey))
        viewState.setPassphrase(passphrase)
        // The passphrase field appears only when there is a private key and Keygen reports it
        // encrypted.
        viewState.setPassphraseLayoutVisible(privateKey.isNotEmpty() && Keygen.checkPrivateKeyEncrypted(privateKey))
        viewState.setPublicKey(publicKey)
        viewState.setPublicKeyVisible(publicKey.isNotEmpty())
        viewState.updateHasPublicKey(publicKey.isNotEmpty())
        viewState.setCertificate(certificate)
        viewState.setCertificatePanel(certificate.isNotEmpty(), false)
        viewState.setCertificateIconUnknown(publicKey.isNotEmpty())
        // Shown only for a key with a private half and no certificate, matching the private-key
        // check in onAddCertificateClicked.
        viewState.setAddCertificateButtonVisible(certificate.isEmpty() && privateKey.isNotEmpty())
        viewState.setAttachedToPanelVisible(false)
        updateSave()
    }

    /** A key needs its private half to be stored. */
    private fun updateSave() = viewState.updateSaveButton(privateKey.isNotBlank())

    /**
     * Covers only the stored fields; revealing or hiding material does not change it.
     */
    fun currentKeyHash(): Int = Objects.hash(label, privateKey, publicKey, passphrase, certificate, vaultKeyId)

    fun initialKeyHash(): Int = initialHash

    fun onTitleChanged(title: String) {
        label = title
        updateSave()
    }

    fun onPassphraseChanged(value: String) {
        passphrase = value
        updateSave()
    }

    /** Stores the key (a blank label takes the key type's name) and its certificate for the next sync, then closes. */
    fun save() {
        // Keeps the same rule as updateSave, so a save sent as a compose action does nothing on a
        // key with no private half.
        if (privateKey.isBlank()) return
        // Conversion runs before the model is filled, so the stored private and public halves are
        // the converted ones.
        convertPuttyKey()
        // An existing key is reloaded by local id and its fields overwritten; if no row is found,
        // a fresh model is built from the fields.
        val model = (if (keyId > 0) keys.getItemByLocalId(keyId) else null)
            ?: SshKeyDBModel(label, passphrase, privateKey, publicKey)
        model.label = label.ifBlank { keyTypes.resolveKeyName("SSH Key", privateKey) }
        model.passphrase = passphrase
        model.privateKey = privateKey
        model.publicKey = publicKey
        model.keyType = keyTypes.resolveKeyName(null, privateKey)
        model.vaultKeyId = vaultKeyId
        // The returned id must be set before saveCertificate, which files certificates under
        // keyId.
        if (keyId > 0) {
            keysApi.putItem(model)
        } else {
            keyId = keys.add(model)
            model.idInDatabase = keyId
        }
        saveCertificate()
        // Resets the baseline so the saved form no longer counts as changed.
        initialHash = currentKeyHash()
        viewState.returnSavedKey(model)
        viewState.close()
    }

    private fun saveCertificate() {
        val stored = certificates.getCertificatesBySshKeyId(keyId)
        // Each stored certificate that differs from the current one is deleted, and the current
        // one is added only if not already stored: stored A with current B deletes A and adds B,
        // current A leaves A alone, and an empty current deletes all.
        stored.filter { it.material != certificate }.forEach { certificatesApi.deleteItem(it) }
        if (certificate.isNotEmpty() && stored.none { it.material == certificate }) {
            certificates.add(SshCertificateDBModel(certificate, keyId, false))
        }
    }

    /** A PuTTY key is kept in OpenSSH form, with the public half its conversion gives. */
    private fun convertPuttyKey() {
        if (!Keygen.checkPrivateKeyIsPuttyKey(privateKey)) return
        // When conversion gives nothing, the key is kept as it was.
        val key = generateKeyFromPuttyCoroutine() ?: return
        privateKey = key.privateKey
        publicKey = key.publicKey
    }

    fun refresh() {
        // For a stored key this replaces every field with the database values, dropping unsaved
        // edits; a new key is only redrawn.
        if (keyId > 0) load(keys.getItemByLocalId(keyId))
        showKey()
    }

    fun onScreenAction(action: ComposeAction) {
        when (action) {
            ComposeAction.Save -> save()
            ComposeAction.Copy -> viewState.copyPublicKey(publicKey)
            ComposeAction.Share -> viewState.exportKey(publicKey)
            ComposeAction.Export -> onExportPublicKeyClicked()
            ComposeAction.Edit -> viewState.revealPrivateKeyMaterial()
            ComposeAction.Hide -> viewState.concealPrivateKeyMaterial()
            ComposeAction.Generate -> generatePublicKey()
            ComposeAction.Delete -> confirm(Confirmation.DeleteKey)
            is ComposeAction.PrivateKeyPasted -> {
                privateKey = action.data.privateKey
                // A paste without a public half takes one from the conversion, or an empty one
                // when that gives nothing.
                publicKey = action.data.publicKey ?: generateKeyFromPuttyCoroutine()?.publicKey.orEmpty()
                convertPuttyKey()
                showKey()
            }
            is ComposeAction.CertificatePasted -> {
                certificate = action.data.certificate
                showKey()
            }
            // These need no change to the key.
            ComposeAction.PrivateKeyPasteCancelled,
            ComposeAction.CertificatePasteCancelled,
            is ComposeAction.HostSelected,
            -> Unit
        }
    }

    /** Derives the public half from the private key (with the passphrase typed, if any). */
    private fun generatePublicKey() {
        generateKeyFromPuttyCoroutine()?.publicKey?.let {
            publicKey = it
            showKey()
        }
    }

    /**
     * The choice waits in pending until the dialog is accepted; the passphrase deletion uses the
     * alternative dialog.
     */
    private fun confirm(confirmation: Confirmation) {
        pending = confirmation
        if (confirmation == Confirmation.DeletePassphrase) viewState.showAlternativeConfirmationDialog()
        else viewState.showConfirmationDialog()
    }

    fun onConfirmationAccepted() {
        when (pending) {
            Confirmation.DeleteCertificate -> {
                certificate = ""
                showKey()
            }
            Confirmation.DeletePassphrase -> {
                passphrase = ""
                viewState.resetPassphrase()
                updateSave()
            }
            Confirmation.DeleteKey -> {
                // A key never saved has no row, so deleting it only closes the editor.
                if (keyId > 0) keys.getItemByLocalId(keyId)?.let { keysApi.deleteItem(it) }
                viewState.close()
            }
            Confirmation.None -> Unit
        }
        // Cleared after each accept, so a repeated accept does nothing.
        pending = Confirmation.None
    }

    fun onRevealPublicKeyClicked() { isPublicKeyRevealed = true; viewState.revealPublicKey() }
    fun onConcealPublicKeyClicked() { isPublicKeyRevealed = false; viewState.concealPublicKey() }
    /**
     * Toggles on the presenter's own reveal flag, which only the two calls above set.
     */
    fun onPublicKeyLayoutClicked() = if (isPublicKeyRevealed) onConcealPublicKeyClicked() else onRevealPublicKeyClicked()
    fun onPublicKeyOptionsClicked() = viewState.showPublicKeyMenu()
    fun onRevealPrivateKeyClicked() = viewState.revealPrivateKeyMaterial()
    fun onConcealPrivateKeyClicked() = viewState.concealPrivateKeyMaterial()
    fun onPrivateKeyOptionsClicked() = viewState.showPrivateKeyMenu()
    fun onCopyPrivateKeyClicked() = viewState.copyPrivateKey(privateKey, true)
    fun onRevealPassphraseClicked() = viewState.revealPassphrase()
    fun onConcealPassphraseClicked() = viewState.concealPassphrase()
    fun onPassphraseOptionsClicked() = viewState.showPassphraseMenu(passphrase.isNotEmpty())
    fun onDeletePassphraseClicked() = confirm(Confirmation.DeletePassphrase)
    fun onRevealCertificateClicked() = viewState.revealCertificateMaterial()
    fun onConcealCertificateClicked() = viewState.concealCertificateMaterial()
    /**
     * The second flag is the upgrade badge, as in setupViews.
     */
    fun onCertificateOptionsClicked() = viewState.showCertificateMenu(true, !TermiusStorage.getInstance().isPremium())
    fun onCopyCertificateClicked() = viewState.copyPublicKey(certificate)
    fun onDeleteCertificateClicked() = confirm(Confirmation.DeleteCertificate)
    fun onReplaceCertificateClicked() = viewState.openCertificate(certificate)
    fun onCertificateUpgradeClicked() = viewState.openOnboarding()
    fun onExpandAttachedToClicked() = viewState.setAttachedListExpanded(true)
    fun onCollapseAttachedToClicked() = viewState.setAttachedListExpanded(false)
    fun onAttachedListChanged() = updateSave()
    fun onAddPrivateKeyClicked() = viewState.chooseSshKeyFile()

    /** Without a paid plan (the button's upgrade badge) the upgrade opens; a key without its private half can't carry a certificate yet. */
    fun onAddCertificateClicked(isUpgradeRequired: Boolean) {
        if (isUpgradeRequired) viewState.openOnboarding()
        else if (privateKey.isEmpty()) viewState.showPrivateKeyNotAttachedError()
        else viewState.openCertificate(certificate)
    }

    /** An encrypted key's passphrase counts once it opens the key. */
    fun onValidatePassphraseClicked() {
        viewState.showPassphraseValidationProgress()
        presenterScope.launch {
            // The check runs on the Default dispatcher, and the result is shown back in
            // presenterScope.
            val opens = withContext(Dispatchers.Default) { checkKeyEncryptedCoroutine() }
            if (opens) viewState.showValidatedPassphrase(passphrase) else viewState.showIncorrectPassphraseError()
        }
    }

    /**
     * The file is named after the label, or id when the label is blank: label work gives work.pub,
     * an empty label gives id.pub.
     */
    fun onExportPublicKeyClicked() = viewState.choosePublicKeyExportFile("${label.ifBlank { "id" }}.pub", publicKey)

    fun onFileForSaveChosen(uri: Uri) {
        presenterScope.launch {
            val written = withContext(Dispatchers.IO) {
                runCatching {
                    // A null stream or any thrown error counts as not written.
                    context.contentResolver.openOutputStream(uri)?.use { it.write(publicKey.toByteArray()) } != null
                }.getOrDefault(false)
            }
            if (written) viewState.showPublicKeySaved() else viewState.showPublicKeySaveFailed()
        }
    }

    suspend fun onSshKeyFileChosen(uri: Uri) {
        // An import that yields no key leaves the form untouched.
        val imported = KeyFileImporter().importKey(uri, context)?.sshKeyDBModel ?: return
        privateKey = imported.privateKey.orEmpty()
        publicKey = imported.publicKey.orEmpty()
        convertPuttyKey()
        // A typed label is kept; a blank one takes the imported label after its last slash, so
        // keys/id_ed25519 becomes id_ed25519.
        if (label.isBlank()) label = imported.label.orEmpty().substringAfterLast('/')
        showKey()
    }

    suspend fun onCertificateFileChosen(uri: Uri) {
        // Nothing changes when the file gives no certificate.
        val imported = KeyFileImporter().importCertificate(uri, context) ?: return
        certificate = imported.certificate
        showKey()
    }

    /** The vault picked in the form's selector takes the key on save. */
    fun onVaultFlowData(data: VaultFlowData) {
        vaultKeyId = data.vaultKeyId
        // Only the save button is redrawn; the vault counts in the hash, so a change shows as
        // unsaved.
        updateSave()
    }

    /**
     * The result code is ignored; any vault flow result reloads the key.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onVaultFlowResult(resultCode: Int) = refresh()
}
