/*
 * Presenter for a screen that shows and edits a biometric SSH key and the certificate attached to
 * it. It fills the view from EditKeyData, takes a certificate from the clipboard, a file or passed
 * key data, and saves it through BiometricSshKeyInteractor. Label, certificate text, key source
 * and the host flag are shared mutable state: UI calls write them and later calls such as
 * updateCertificateInfo read them. HostIdentityLoader reports back through onIdentitiesLoaded, and
 * the interactor reports back through onCertificateReady and onStart. Nearly every public method
 * launches on presenterScope and then drives viewState.
 */
package com.server.auditor.ssh.client.presenters.biometrickeys

import android.net.Uri
import android.text.TextUtils
import biometric.BiometricSshKeyInteractor
import certificates.CertificateFileReader
import clipboard.ClipboardHelper
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshCertificateInfo
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.views.biometrickeys.BiometricKeyEditorView
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.keys.HostIdentityLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import moxy.MvpPresenter
import moxy.presenterScope
import app.publickeys.KeyDeletionController
import app.vaults.ui.VaultAccessLevel

/**
 * Acts as the callback for both the key interactor and the identity loader it builds, so their
 * results come back through methods on this presenter.
 */
class EditBiometricSshKeyPresenter(
    private val editKeyData: EditKeyData,
    private val isReadOnly: Boolean,
    private val funnelId: String
) : MvpPresenter<BiometricKeyEditorView>(), BiometricSshKeyInteractor.Callback,
    HostIdentityLoader.IdentityListCallback {

    /**
     * Set only by onIdentitiesLoaded. showDetails reads it to choose between local and remote
     * details, so it stays false until identities arrive.
     */
    private var containsHostGroup = false
    /**
     * Label used when the key is saved and when the generator or info views open.
     * onFirstViewAttach replaces it with the model's label, and setKeyAlias falls back to this
     * same default.
     */
    private var keyLabel = "Biometric Key"
    /**
     * Current certificate text, where an empty string means none is attached.
     * updateCertificateInfo saves this value, so whatever was last applied or reset is what gets
     * stored.
     */
    private var certificate = ""
    private var publicKey = ""

    private val analytics = Analytics.getInstance()

    /**
     * Starts as PASTED and is switched by pasteCertificate or importKeyFromFile. It is passed to
     * updateKey so the save records how the certificate was added.
     */
    private var keySource: Avo.KeySource = Avo.KeySource.PASTED
    /**
     * Read once when the presenter is built, so a change to the biometric setting after that is
     * not seen by this screen.
     */
    private val isBiometricDisabled = !TermiusStorage.getInstance().isBiometricEnabled

    /**
     * Passes this presenter as the callback, so the interactor's results arrive in
     * onCertificateReady and onStart.
     */
    private val keyInteractor = BiometricSshKeyInteractor(
        RepositoryProvider.getInstance().sshKeyDBAdapter,
        RepositoryProvider.getInstance().sshKeyApiAdapter,
        RepositoryProvider.getInstance().sshCertificateDBAdapter,
        RepositoryProvider.getInstance().sshCertificateApiAdapter,
        RepositoryProvider.getInstance().identityDBAdapter,
        KeyDeletionController(null),
        Dispatchers.IO,
        Analytics.getInstance(),
        this
    )

    private val certificateFileReader = CertificateFileReader(
        Dispatchers.IO,
        TermiusApplication.getInstance().contentResolver,
        Logger
    )

    private val clipboardHelper: ClipboardHelper =
        ClipboardHelper(ServiceLocator.getHelpCenter())
    private val certificateUseCase: HostIdentityLoader

    /**
     * Built in init because it takes this presenter as its IdentityListCallback. Its results come
     * back in onIdentitiesLoaded.
     */
    init {
        certificateUseCase = HostIdentityLoader(
            RepositoryProvider.getInstance().identityDBAdapter,
            RepositoryProvider.getInstance().sshConfigIdentityDBAdapter,
            RepositoryProvider.getInstance().sharedSshConfigIdentityDBAdapter,
            RepositoryProvider.getInstance().sessionManager,
            RepositoryProvider.getInstance().sshKeyDBAdapter,
            RepositoryProvider.getInstance().getHostManager(
                RepositoryProvider.getInstance()
                    .getSyncServiceHelper()
            ),
            this
        )
    }

    /**
     * Throws IllegalStateException when no model is present, so loadKeyPair and
     * updateCertificateInfo must only run for an existing key.
     */
    private val keyId: Long
        get() {
            val sshKeyDBModel = editKeyData.sshKeyDBModel
            if (sshKeyDBModel != null) {
                return sshKeyDBModel.idInDatabase
            } else {
                throw IllegalStateException()
            }
        }

    /**
     * Runs the identity loader for this key, whose callback fills the host list. A null or 0 id is
     * skipped; for example, id 42 calls loadAndNotifyIdentities(42, true, true).
     */
    private suspend fun saveCertificateIfNeeded() {
        val id = editKeyData.sshKeyDBModel?.idInDatabase
        if (id != null && id != 0L) {
            certificateUseCase.loadAndNotifyIdentities(id.toInt(), true, true)
        }
    }

    // Enabled unless the current vault access level is "Invisible".
    private fun updateVisibility() = viewState.setVisibilityEnabled(
        VaultAccessLevel.companion.accessLevel != "Invisible"
    )

    /**
     * Runs once per presenter, not on each view re-attach. Without a model it only shows the
     * loading indicator and skips identity loading and the visibility update.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        presenterScope.launch {
            analytics.trackEditorOpened()

            val sshKeyModel: SshKeyDBModel? = editKeyData.sshKeyDBModel
            if (sshKeyModel == null) {
                viewState.showLoadingIndicator()
            } else {
                keyLabel = sshKeyModel.label
                publicKey = sshKeyModel.publicKey
                // The certificate comes from EditKeyData itself, not from the key model.
                certificate = editKeyData.certificate
                viewState.showKeyDetails(
                    sshKeyModel.label,
                    sshKeyModel.publicKey,
                    sshKeyModel.updatedAtTime,
                    isBiometricDisabled
                )

                // An empty certificate shows the hint; a present one fills the editor and its
                // validity before identity loading begins.
                if (certificate.isEmpty()) {
                    viewState.setCertificateHintVisible(true)
                } else {
                    viewState.setCertificateText(certificate)
                    viewState.setEditorEnabled(true, isBiometricDisabled)
                    viewState.setCertificateHintVisible(false)
                    showCertificateValidity()
                }

                saveCertificateIfNeeded()
                updateVisibility()
            }
        }
    }

    /**
     * Text recognised by Keygen as a certificate is applied; anything else, including an empty
     * clipboard, is shown as public-key input and leaves the stored certificate unchanged.
     */
    private fun handlePublicKeyInput(s: String) {
        if (Keygen.checkPublicKeyIsCertificate(s)) {
            applyCertificate(s)
        } else {
            viewState.showPublicKeyInput(s)
        }
    }

    /**
     * Stores the certificate first, because showCertificateValidity parses the field rather than
     * its argument.
     */
    private fun applyCertificate(certificate: String) {
        this.certificate = certificate
        viewState.setEditorEnabled(true, isBiometricDisabled)
        viewState.setCertificateHintVisible(false)
        viewState.setCertificateText(certificate)
        showCertificateValidity()
    }

    // A null info means the certificate could not be parsed.
    private fun showCertificateValidity() {
        val sshCertificateInfo: SshCertificateInfo? =
            Keygen.generateSshCertificateInfo(certificate, null)
        viewState.setCertificateValidity(sshCertificateInfo?.validBefore)
        viewState.setCertificateInvalid(sshCertificateInfo == null)
    }

    /**
     * Tells the view which edit id to use once the interactor reports the certificate is ready.
     */
    override fun onCertificateReady() {
        presenterScope.launch {
            viewState.setEditKeyId(editKeyData.id)
        }
    }

    override fun onStart() {
        presenterScope.launch {
            viewState.showLoadingIndicator()
        }
    }

    fun hideProgress() {
        presenterScope.launch {
            viewState.setProgressVisible(false)
        }
    }

    /**
     * Clears the stored certificate, so a later updateCertificateInfo saves an empty string. It
     * also disables the editor and shows the hint again.
     */
    fun resetCertificate() {
        presenterScope.launch {
            certificate = ""
            viewState.setEditorEnabled(false, isBiometricDisabled)
            viewState.setCertificateHintVisible(true)
            viewState.setCertificateText(certificate)
        }
    }

    /**
     * Writes the field and then passes that same value to applyCertificate, which stores it again
     * and refreshes the editor.
     */
    fun applyPastedCertificate(data: CertificatePasteScreen.PasteCertificateResultData) {
        presenterScope.launch {
            this@EditBiometricSshKeyPresenter.certificate = data.certificate
            applyCertificate(certificate)
        }
    }

    /**
     * Goes by the host flag: false shows local details, true shows remote details.
     */
    fun showDetails() {
        presenterScope.launch {
            if (!containsHostGroup) {
                viewState.showLocalDetails()
            } else {
                viewState.showRemoteDetails()
            }
        }
    }

    fun hideDetails() {
        presenterScope.launch {
            if (editKeyData.sshKeyDBModel != null) {
                viewState.hideDetails()
            }
        }
    }

    /**
     * Sets the key source before reading the clipboard, so a save after a paste records PASTED.
     */
    fun pasteCertificate() {
        presenterScope.launch {
            keySource = Avo.KeySource.PASTED
            analytics.trackAddKeyOption(
                Avo.AddKeyOption.PASTE,
                funnelId,
                Avo.NewKeyLocation.EDIT_KEY_SCREEN,
                Avo.KeychainItem.SSH_CERTIFICATE
            )
            handlePublicKeyInput(clipboardHelper.readClipboardText())
        }
    }

    /**
     * Hands the reader a placeholder model that carries only the current public key, or an empty
     * string when there is no model. Both import callbacks are empty, so the view is not updated
     * from here.
     */
    fun importCertificateFromUri(uri: Uri) {
        presenterScope.launch {
            certificateFileReader.importCertificate(
                SshKeyDBModel("", "", "", editKeyData.sshKeyDBModel?.publicKey ?: ""),
                uri,
                object : CertificateFileReader.ImportCallback {
                    override fun onSuccess() {}
                    override fun onFailure() {}
                }
            )
        }
    }

    /**
     * Only records the source and opens the chooser; the chosen Uri comes back through
     * importCertificateFromUri.
     */
    fun importKeyFromFile() {
        presenterScope.launch {
            keySource = Avo.KeySource.IMPORTED
            analytics.trackAddKeyOption(
                Avo.AddKeyOption.IMPORT, funnelId, Avo.NewKeyLocation.EDIT_KEY_SCREEN,
                Avo.KeychainItem.SSH_CERTIFICATE
            )
            viewState.openFileChooser()
        }
    }

    fun copyCertificate() {
        presenterScope.launch {
            clipboardHelper.copyToClipboard("certificate", certificate)
        }
    }

    fun copyPublicKey() {
        presenterScope.launch {
            clipboardHelper.copyToClipboard("public key", editKeyData.sshKeyDBModel?.publicKey ?: "")
        }
    }

    /**
     * Tracks the item as added in both branches. A false argument shows the delete dialog instead
     * of closing the view.
     */
    fun finishWithResult(hasResult: Boolean) {
        presenterScope.launch {
            analytics.trackKeychainItemAdded(
                Avo.KeychainItem.SSH_CERTIFICATE,
                Avo.NewKeyLocation.EDIT_KEY_SCREEN
            )
            if (!hasResult) {
                viewState.showDeleteDialog()
            } else {
                viewState.closeView()
            }
        }
    }

    fun showProgress() {
        presenterScope.launch {
            viewState.setProgressVisible(true)
        }
    }

    fun hideLoading() {
        presenterScope.launch {
            viewState.hideLoadingIndicator()
        }
    }

    fun showLoading() {
        presenterScope.launch {
            viewState.showLoadingIndicator()
        }
    }

    fun showError() {
        presenterScope.launch {
            viewState.showErrorMessage()
        }
    }

    /**
     * The id passed in is given to assignSshKeyToHost together with editKeyData.id.
     */
    fun loadCertificateInfo(id: Long) {
        presenterScope.launch {
            certificateUseCase.assignSshKeyToHost(id, editKeyData.id, true)
        }
    }

    /**
     * Sets the flag from the callback's list before the view is updated.
     */
    override fun onIdentitiesLoaded(hostGroupItems: ArrayList<Any>) {
        presenterScope.launch {
            // Only HostItem entries count, so a list holding nothing but HostGroupItem entries
            // gives false and no host groups are shown.
            containsHostGroup = hostGroupItems.any { it is HostItem }
            viewState.setContainsHostGroup(containsHostGroup)

            if (containsHostGroup) {
                viewState.showHostGroups(hostGroupItems)
            }
        }
    }

    /**
     * Throws through keyId when the screen has no key model.
     */
    fun loadKeyPair() {
        presenterScope.launch {
            keyInteractor.loadKeyPair(keyId)
        }
    }

    fun showKeyInfo() {
        presenterScope.launch {
            editKeyData.sshKeyDBModel?.let {
                viewState.showKeyInfo(keyLabel, it.publicKey)
            }
        }
    }

    fun showPublicKeyView() {
        presenterScope.launch {
            editKeyData.sshKeyDBModel?.let {
                viewState.showPublicKeyView(keyLabel, it.publicKey)
            }
        }
    }

    fun showCertificateTemplate() {
        presenterScope.launch {
            viewState.setCertificateTemplateVisible(isBiometricDisabled)
        }
    }

    fun showEditor() {
        presenterScope.launch {
            analytics.setEditorShown(true)
            viewState.openKeyGenerator(isReadOnly, keyLabel, VaultKeyId.defaultKeyId())
        }
    }

    fun setKeyAlias(alias: String) {
        presenterScope.launch {
            // Empty input restores the default, so setKeyAlias("") makes the label "Biometric Key"
            // again.
            keyLabel = if (!TextUtils.isEmpty(alias)) alias else "Biometric Key"
        }
    }

    fun showPublicKey() {
        presenterScope.launch {
            editKeyData.sshKeyDBModel?.let {
                viewState.showSshKeyModel(it)
            }
        }
    }

    /**
     * Null key data becomes an empty string, which is not a certificate and so goes to the
     * public-key input view.
     */
    fun showKeyData(keyData: EditKeyData?) {
        presenterScope.launch {
            handlePublicKeyInput(keyData?.certificate ?: "")
        }
    }

    fun showKeyGenerator() {
        presenterScope.launch {
            analytics.setKeyGeneratorShown(true)
            viewState.openKeyGenerator(isReadOnly, keyLabel, VaultKeyId.defaultKeyId())
        }
    }

    /**
     * Only toggles the view's editable state; it does not change the isReadOnly value passed to
     * the key generator.
     */
    fun setReadOnlyState(isReadOnly: Boolean) {
        presenterScope.launch {
            viewState.setEditable(!isReadOnly)
        }
    }

    fun showBiometricPrompt() {
        presenterScope.launch {
            viewState.showBiometricPrompt()
        }
    }

    /**
     * Saves the current label, certificate and key source in one call. It needs a key model,
     * because keyId throws without one.
     */
    fun updateCertificateInfo() {
        presenterScope.launch {
            keyInteractor.updateKey(keyLabel, certificate, keyId, keySource)
        }
    }

    fun showSaveButton() {
        presenterScope.launch {
            viewState.showSaveButton()
        }
    }

    fun hideSaveButton() {
        presenterScope.launch {
            viewState.hideSaveButton()
        }
    }

    fun showDeleteDialog() {
        presenterScope.launch {
            viewState.showDeleteDialog()
        }
    }

    fun closeView() {
        presenterScope.launch {
            viewState.closeView()
        }
    }

    companion object
}
