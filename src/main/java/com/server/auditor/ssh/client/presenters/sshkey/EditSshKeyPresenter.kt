/*
 * Runs the edit screen for one SSH private key and its optional certificate. It keeps the working
 * key material in mutable fields and pushes derived state to an EditSshKeyView. onFirstViewAttach
 * branches on editKeyData.action to load a pasted, imported or stored key or certificate, and then
 * loads the linked hosts and the vault selector. A newly supplied key is saved at once with id 0.
 * applySavedModel then writes the returned database id back into editKeyData, so later saveKey
 * calls update that same row. Choosing another vault saves first and then hands the model to
 * VaultMoveStrategy, which reports back through onCredentialsRecreated. Blocking Keygen work runs
 * on two single-thread dispatchers that onDestroy closes.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import analyticsevents.ChangeVaultEvent
import analyticsevents.ChangeVaultResultEvent
import android.net.Uri
import android.text.TextUtils
import clipboard.ClipboardHelper
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshKey
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.sshkey.EditSshKeyView
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsItem
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.isPersonalVault
import com.server.auditor.ssh.client.ui.vaults.data.toVaultType
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import app.di.RepositoryProvider
import app.di.ServiceLocator
import keyfiles.KeyFileImporter
import app.keys.HostIdentityLoader
import keys.KeyActionBar
import keys.KeyUseCase
import app.keys.SshKeyTypes
import keytypes.KeyType
import app.subscription.SyncKeysSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import moxy.MvpPresenter
import moxy.presenterScope
import app.publickeys.KeyDeletionController
import vaultanalytics.ChangeVaultAnalyticsMapper
import vaultflow.VaultFlowData
import vaultmove.VaultMoveStrategy
import vaultpicker.MoveConflicts
import vaultpicker.VaultPickerParamsFactory
import vaults.VaultAccessStatusProvider
import vaults.VaultAccessUtils
import app.vaults.ui.VaultMoveResult
import app.vaults.ui.VaultRepositories
import app.vaults.ui.VaultSelectorHelper
import java.util.UUID
import java.util.concurrent.Executors

/**
 * editKeyData is the shared record for the key being edited: its id and sshKeyDBModel are
 * overwritten in place by applySavedModel, setEditKeyData and onCredentialsRecreated.
 * isOpenedFromHost and originalHostVaultKeyId pin the vault to the host's vault. The three
 * interfaces route callbacks back here: host lists arrive at onIdentitiesLoaded, generated keys at
 * onKeyGenerated, and vault move results at onMoveConflicts and onCredentialsRecreated.
 */
class EditSshKeyPresenter(
    private val editKeyData: EditKeyData,
    private val isOpenedFromHost: Boolean,
    private val originalHostVaultKeyId: VaultKeyId,
    private val funnelId: String
) : MvpPresenter<EditSshKeyView>(),
    HostIdentityLoader.IdentityListCallback,
    KeyActionBar.KeyActionBarCallback,
    VaultMoveStrategy.Callback {

    /**
     * Singleton storage read for team vault access, the key-name lock flag and the key-value
     * repository used by vault moves.
     */
    private val settings: TermiusStorage = TermiusStorage.getInstance()
    /**
     * Starts true and is set to false once a Fido or FidoU2f type is seen; nothing sets it back to
     * true. While it is false the add-certificate option stays hidden.
     */
    private var isKeyTypeSupported = true
    /**
     * Initial guess only: true when there is no model, no vault, a personal vault, or team vault
     * access. onFirstViewAttach replaces it with the result of canUseVaultKey.
     */
    private var canEditVault: Boolean =
        (editKeyData.sshKeyDBModel?.vaultKeyId?.let { isPersonalVault(it) } ?: true) ||
            settings.hasTeamVaultAccess()
    private val vaultAccess = VaultAccessUtils()
    /**
     * Set by trackChangeVault and read by trackChangeVaultResult, so the request and result events
     * share one id. It stays empty until the first tracked change.
     */
    private var changeVaultFlowId: String = ""

    /**
     * Runs the passphrase checks and fingerprint derivation off the main thread, one at a time;
     * onDestroy closes it.
     */
    private val singleThreadDispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    private val analytics: Analytics = Analytics.getInstance()

    private val appContainer = RepositoryProvider.getInstance()
    private val syncServiceHelper = appContainer.syncServiceHelper
    private val clipboardHelper = ClipboardHelper(ServiceLocator.getClipboardProvider())
    /**
     * Read once at construction, so a lock change while the screen is open is not picked up.
     */
    private val isKeyNameEditable = !settings.isKeyNameLocked()
    /**
     * Executor handed to KeyActionBar below; onDestroy closes it together with
     * singleThreadDispatcher.
     */
    private val keyActionDispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    private val keyImportHelper: KeyActionBar =
        KeyActionBar(keyActionDispatcher, this)
    private val keyFileImporter = KeyFileImporter(
        Dispatchers.IO,
        TermiusApplication.getTermiusAppContext().contentResolver,
        Logger
    )
    /**
     * Passing this as the callback means the identities requested by saveExistingKey come back
     * through onIdentitiesLoaded.
     */
    private val keyRepository = HostIdentityLoader(
        appContainer.identityDBAdapter,
        appContainer.sshConfigIdentityDBAdapter,
        appContainer.sharedSshConfigIdentityDBAdapter,
        appContainer.hostDBRepository,
        appContainer.sshKeyDBAdapter,
        appContainer.getHostManager(appContainer.syncServiceHelper),
        this
    )
    private val keyTypeMapper = SshKeyTypes()
    private val keyUseCase = KeyUseCase(
        appContainer.sshKeyDBAdapter,
        appContainer.sshKeyApiAdapter,
        appContainer.sshCertificateDBAdapter,
        appContainer.sshCertificateApiAdapter,
        appContainer.identityDBAdapter,
        appContainer.sshCertificateDBAdapter,
        KeyDeletionController(null),
        syncServiceHelper,
        Analytics.getInstance()
    )

    /**
     * Lazy, so the VaultMoveStrategy and its settings wrapper are only built the first time
     * onVaultSelected moves a key.
     */
    private val keyValueHelper by lazy {
        VaultMoveStrategy(
            SyncKeysSettings(
                settings.insensitiveKeyValueRepository
            )
        )
    }

    /**
     * Working copy of the key being edited. Empty strings mean "absent", and computeContentHash
     * combines these fields to detect edits.
     */
    private var privateKey = ""
    private var publicKey = ""
    /**
     * Placeholder until resolveKeyFormat or the stored keyType replaces it.
     */
    private var keyFormat = "Unknown format"
    private var passphrase = ""
    private var certificate = ""
    private var keyName = ""
    /**
     * Copied from editKeyData.action in onFirstViewAttach. The paste-result handlers clear it to
     * "", so that onPasteKeyCheck and onCertificateScreenClosed stop closing the screen once
     * content has arrived.
     */
    private var sourceAction = ""
    private var hasGroupedHosts = false
    /**
     * keySource records how the private key arrived, and originalKeySource records how the
     * certificate arrived. Both are passed to every saveSshKey call.
     */
    private var keySource = Avo.KeySource.PASTED
    private var originalKeySource = Avo.KeySource.PASTED
    /**
     * selectedVaultKeyId is the vault shown when the selector is first built. currentVaultKeyId is
     * the vault used for saves, and onVaultSelected changes it.
     */
    private var selectedVaultKeyId: VaultKeyId = VaultKeyId.defaultKeyId()
    private var currentVaultKeyId: VaultKeyId = VaultKeyId.defaultKeyId()
    /**
     * Baseline taken after initial loading and after each vault move. onVaultSelectorClicked
     * compares it with a fresh hash to tell whether there are unsaved edits.
     */
    var contentHash = 0

    /**
     * Accepts either a PuTTY key or a key that passes Keygen's format check. onFirstViewAttach
     * passes "" when there is no model, which makes it report an invalid key.
     */
    private fun isPrivateKeyValid(privateKey: String): Boolean {
        return Keygen.checkPrivateKeyIsPuttyKey(privateKey) || Keygen.validatePrivateKeyFormat(privateKey)
    }

    private fun resolveKeyFormat(
        currentKeyFormat: String?,
        keyContent: String
    ): String {
        return keyTypeMapper.resolveKeyName(currentKeyFormat, keyContent)
    }

    private fun getKeyVaultId(): VaultKeyId {
        return editKeyData.sshKeyDBModel?.vaultKeyId ?: VaultKeyId.defaultKeyId()
    }

    /**
     * Falls back to the type label when the user name is blank. For example, a blank name with a
     * FIDO key gives "FIDO", and with any other key gives "SSH Key".
     */
    private fun getKeyName() = if (keyName.isBlank()) getKeyTypeLabel() else keyName

    private fun getKeyTypeLabel() = if (isFidoKey(privateKey)) "FIDO" else "SSH Key"

    /**
     * A key without a server id is reported to analytics as "Create", whatever action the picker
     * returned.
     */
    private fun getVaultActionName(vaultFlowData: VaultFlowData) = if (isSaveAsNew()) {
        "Create"
    } else {
        vaultFlowData.actionName
    }

    /**
     * With a derived public key the view goes to the public-key screen. Otherwise it goes to the
     * generate screen, which receives the private key and the edit permission.
     */
    private fun refreshKeyView() {
        if (publicKey.isNotEmpty()) {
            viewState.openPublicKeyScreen(
                isOpenedFromHost, getKeyName(),
                editKeyData.sshKeyDBModel?.vaultKeyId ?: VaultKeyId.defaultKeyId()
            )
            return
        }
        viewState.openGeneratePublicKeyScreen(privateKey, canEditVault)
    }

    /**
     * Despite the name this saves nothing: it asks HostIdentityLoader for the hosts linked to the
     * saved key and skips unsaved keys (id 0). The list arrives later in onIdentitiesLoaded.
     */
    private suspend fun saveExistingKey() {
        if (editKeyData.id != 0) {
            keyRepository.loadIdentities(editKeyData.id, false, canEditVault)
        }
    }

    /**
     * Checks only for a blank key, not its format. The error is shown only when showError is true.
     */
    private fun validateKeyInput(showError: Boolean = false): Boolean {
        val isEmpty = privateKey.isBlank()
        if (showError && isEmpty) {
            viewState.showEmptyPrivateKeyError()
        }
        return !isEmpty
    }

    /**
     * True when there is no model at all or the model has never been given a server id.
     */
    private fun isSaveAsNew() = editKeyData.sshKeyDBModel?.idOnServer == null

    /**
     * Returns true if the private key is a FIDO key.
     */
    private fun isFidoKey(privateKey: String): Boolean {
        // Keygen key types 4 and 5 are the FIDO ones
        val keyType = Keygen.getKeyTypeFromPrivateKey(privateKey)
        return keyType == 4 || keyType == 5
    }

    private fun isSameVaultFrom(vaultFlowData: VaultFlowData) =
        currentVaultKeyId == vaultFlowData.vaultKeyId

    /**
     * Shows the text on the certificate panel only when Keygen recognises it as a certificate;
     * anything else goes to the invalid-certificate message.
     */
    private fun applyCertificate(keyCertificate: String) {
        if (Keygen.checkPublicKeyIsCertificate(keyCertificate)) {
            applyCertificateText(keyCertificate)
            return
        }
        viewState.showInvalidCertificate(keyCertificate)
    }

    /**
     * Used for clipboard pastes. privateKey is assigned before getKeyName so the fallback label
     * reflects the new key's type. updatePublicKeyInfo runs before the save so that publicKey and
     * keyFormat are filled in. The save passes id 0, so it creates a new row, and applySavedModel
     * then adopts that row's id.
     */
    private suspend fun applyPrivateKey(key: String) {
        if (!isPrivateKeyValid(key)) {
            viewState.showInvalidPrivateKey(key)
            return
        }

        privateKey = key
        viewState.setKeyName(getKeyName())
        updatePublicKeyInfo()
        val model = keyUseCase.saveSshKey(
            0L,
            getKeyName(),
            key,
            keyFormat,
            publicKey,
            passphrase,
            certificate,
            keySource,
            originalKeySource,
            currentVaultKeyId
        )
        applySavedModel(model)
    }

    /**
     * Uses editKeyData.id, so it creates a row while the id is 0 and updates the existing row once
     * applySavedModel has set the id.
     */
    private suspend fun saveKey(): SshKeyDBModel {
        return keyUseCase.saveSshKey(
            editKeyData.id.toLong(), getKeyName(), privateKey, keyFormat,
            publicKey, passphrase, certificate, keySource,
            originalKeySource, currentVaultKeyId
        )
    }

    /**
     * Returns without sending an event or making a new flow id when the mapper does not recognise
     * the action. The current vault comes from the stored model, not from currentVaultKeyId.
     */
    private fun trackChangeVault(action: String, isPersonal: Boolean) {
        val changeVaultAction = ChangeVaultAnalyticsMapper.toChangeVaultAction(action) ?: return
        changeVaultFlowId = UUID.randomUUID().toString()
        val changeToVault = ChangeVaultAnalyticsMapper.toChangeToVault(isPersonal)
        val currentVault = ChangeVaultAnalyticsMapper.toCurrentVault(getKeyVaultId())
        analytics.trackChangeVault(
            ChangeVaultEvent(
                changeVaultAction,
                Avo.ChangeVaultSource.EDIT_FORM,
                Avo.Entity.PRIVATE_KEY,
                changeVaultFlowId,
                changeToVault,
                currentVault
            )
        )
    }

    /**
     * Reuses the flow id from the last trackChangeVault call and sends nothing for an action the
     * mapper does not recognise.
     */
    private fun trackChangeVaultResult(action: String) {
        val changeVaultAction = ChangeVaultAnalyticsMapper.toChangeVaultAction(action) ?: return
        analytics.trackChangeVaultResult(
            ChangeVaultResultEvent(
                changeVaultAction,
                changeVaultFlowId,
                Avo.Entity.PRIVATE_KEY,
                Avo.ChangeVaultSource.EDIT_FORM
            )
        )
    }

    /**
     * Derives the public key from privateKey and the current passphrase, converting PuTTY keys and
     * treating other keys through resetPrivateKeyPassword. When derivation returns null, for
     * example because the passphrase is missing, publicKey becomes "" and the fingerprint is
     * cleared. The same call refreshes every key-related widget.
     */
    private fun updatePublicKeyInfo() {
        val sshKey = if (Keygen.checkPrivateKeyIsPuttyKey(privateKey)) {
            Keygen.generateSshKeyFromPuttyKey(privateKey, passphrase, Keygen.checkPuttyKeyIsEncrypted(privateKey))
        } else {
            Keygen.resetPrivateKeyPassword(
                privateKey, passphrase,
                null
            )
        }

        keyFormat = resolveKeyFormat(keyFormat, privateKey)
        publicKey = sshKey?.publicKey ?: ""

        with(viewState) {
            setPublicKeyActionsEnabled(publicKey.isNotEmpty())
            setKeyFormat(keyFormat)

            if (sshKey != null) {
                val keyType = keyTypeMapper.fromKeygenType(sshKey.type)
                setKeyType(keyType)

                if (keyType == KeyType.Fido || keyType == KeyType.FidoU2f) {
                    // This only ever switches support off, so it also hides the add-certificate
                    // option set a few lines below.
                    isKeyTypeSupported = false
                }
            }

            setFingerprint(sshKey?.fingerprint)

            showPassphraseField(privateKey, passphrase)
            setPrivateKey(privateKey)

            setPrivateKeyVisible(privateKey.isNotEmpty())
            setPrivateKeyActionsVisible(privateKey.isNotEmpty())
            setPublicKey(publicKey)

            // The add-certificate option appears only for a supported key type that has no
            // certificate yet and only when the vault can be edited.
            setAddCertificateVisible(isKeyTypeSupported && certificate.isEmpty() && canEditVault)

            if (privateKey.isNotEmpty()) {
                setAddPrivateKeyVisible(false)
            }
        }
    }

    /**
     * Sends an event only for FIDO keys and only while sourceAction still holds the original paste
     * or import action. onPrivateKeyPasted therefore calls this before it clears sourceAction.
     */
    private fun trackKeySourceEvent() {
        if (isFidoKey(privateKey)) {
            if (sourceAction == "paste_key_action") {
                analytics.keyAndCertificateWasAdded(funnelId)
                return
            }
            if (sourceAction == "import_key_action") {
                analytics.keyAndCertificateWasImported(funnelId)
            }
        }
    }

    /**
     * Stores the certificate and shows it. When there is no private key yet, the add-private-key
     * option is offered so that the certificate can be paired with a key.
     */
    private fun applyCertificateText(certificate: String) {
        this.certificate = certificate
        viewState.setCertificateVisible(true, isKeyNameEditable)
        viewState.setAddCertificateVisible(false)
        viewState.setCertificate(certificate)
        refreshCertificateInfo()
        if (privateKey.isEmpty()) {
            viewState.setAddPrivateKeyVisible(true)
        }
    }

    /**
     * When Keygen cannot parse the certificate, the info is null: the expiry is cleared and the
     * certificate is flagged invalid.
     */
    private fun refreshCertificateInfo() {
        val certificateInfo = Keygen.generateSshCertificateInfo(certificate, null)
        viewState.setCertificateValidBefore(certificateInfo?.validBefore)
        viewState.setCertificateInvalid(certificateInfo == null)
    }

    /**
     * Save stays hidden until the key has a database id, because id 0 means nothing has been
     * stored yet.
     */
    private fun updateSaveVisibility() {
        if (editKeyData.id == 0) {
            viewState.setSaveVisible(false)
            return
        }
        viewState.setSaveVisible(true)
    }

    /**
     * Three outcomes: an encrypted key with a passphrase shows that passphrase, an encrypted key
     * without one marks the field required, and an unencrypted or empty key marks it not required.
     */
    private fun showPassphraseField(privateKey: String, passphrase: String) {
        if (!TextUtils.isEmpty(privateKey) && Keygen.checkPrivateKeyEncrypted(privateKey)) {
            if (passphrase.isNotEmpty()) {
                viewState.setPassphrase(passphrase)
                return
            }
            viewState.setPassphraseRequired(true)
            return
        }
        viewState.setPassphraseRequired(false)
    }

    /**
     * This is the point where a new key becomes an existing one: from here on saveKey updates this
     * row, and Save and move-to-vault can appear.
     */
    private fun applySavedModel(keyDbModel: SshKeyDBModel) {
        editKeyData.sshKeyDBModel = keyDbModel
        editKeyData.id = keyDbModel.idInDatabase.toInt()
        updateSaveVisibility()
        viewState.setMoveToVaultVisible(canEditVault)
    }

    /**
     * Builds the vault selector. Because && binds tighter than ||, the selector is shown for a
     * non-FIDO key when either it has a private key and the access tag is not "Invisible", or the
     * selector is always shown. For example, a non-FIDO key with an "Invisible" tag is hidden
     * unless canShowVaultSelector is true. When opened from a host, the selector is locked to the
     * host's vault; otherwise it is locked to the selected vault when the vault cannot be chosen.
     */
    private suspend fun loadKeyUiState() {
        val accessStatusTag = VaultAccessStatusProvider.getAccessStatusTag()
        val canAccessVault = vaultAccess.canUseVaultKey(currentVaultKeyId)
        val vaultSelectorAlwaysVisible = VaultSelectorHelper.canShowVaultSelector()
        val isVaultSelectorVisible = !isFidoKey(privateKey) &&
            (privateKey.isNotEmpty() && accessStatusTag != "Invisible" || vaultSelectorAlwaysVisible)
        val isVaultSelectable = !isOpenedFromHost && canAccessVault || vaultSelectorAlwaysVisible

        viewState.setupVaultSelector(isVaultSelectorVisible, VaultRepositories.getAllCachedVaults())
        viewState.setSelectedVault(selectedVaultKeyId)
        if (isOpenedFromHost) {
            viewState.lockVaultSelector(originalHostVaultKeyId)
        } else if (!isVaultSelectable) {
            viewState.lockVaultSelector(selectedVaultKeyId)
        }
    }

    fun copyPublicKey() {
        presenterScope.launch {
            clipboardHelper.copyToClipboard("public key", publicKey)
        }
    }

    /**
     * Launches a coroutine that in turn launches copyPublicKey's own coroutine, so the copy
     * happens asynchronously.
     */
    fun onCopyPublicKey() {
        presenterScope.launch {
            copyPublicKey()
        }
    }

    fun onKeyInfoClicked() {
        presenterScope.launch {
            viewState.showKeyInfo()
        }
    }

    fun dismissDialog() {
        presenterScope.launch {
            viewState.dismissDialog()
        }
    }

    /**
     * Sums the string hashes with wrapping Int arithmetic, so different contents can give the same
     * total and an edit can go undetected.
     */
    fun computeContentHash(): Int {
        return keyName.hashCode() + privateKey.hashCode() + publicKey.hashCode() + passphrase.hashCode() + certificate.hashCode()
    }

    fun onSaveCancelled() {
        presenterScope.launch {
            analytics.sharedKeyEdited(false)
            refreshKeyView()
        }
    }

    fun onAddCertificateClicked() {
        presenterScope.launch {
            viewState.showAddCertificateMenu()
        }
    }

    fun onSharePublicKeyClicked() {
        presenterScope.launch {
            viewState.sharePublicKey(getKeyName(), publicKey)
        }
    }

    /**
     * Saves, starts a full sync, and closes the screen, returning the saved row's database id.
     */
    fun onSaveClicked() {
        presenterScope.launch {
            val model = saveKey()
            syncServiceHelper.startFullSync()
            viewState.finishWithResult(model.idInDatabase)
        }
    }

    fun onVaultInfoClicked() {
        presenterScope.launch {
            editKeyData.sshKeyDBModel?.let {
                viewState.showVaultInfo(it.vaultKeyId)
            }
        }
    }

    fun onShowPublicKeyClicked() {
        presenterScope.launch {
            viewState.showPublicKey(publicKey)
        }
    }

    /**
     * Any other request code is ignored.
     */
    fun onActivityResult(requestCode: Int) {
        if (requestCode == 1000) {
            viewState.finishWithResult(editKeyData.id.toLong())
        }
    }

    /**
     * Updates only the public key; the fingerprint and format are left as they were.
     */
    override fun onKeyGenerated(key: SshKey) {
        presenterScope.launch {
            publicKey = key.publicKey ?: ""
            viewState.setPublicKey(publicKey)
        }
    }

    /**
     * The format is resolved from the stored model's keyType. The passphrase is stored and the key
     * saved only when the user asked to save it and supplied a non-null passphrase; the screen is
     * then refreshed in either case.
     */
    fun onKeyUnlocked(key: SshKey, newPassphrase: String?, shouldSavePassphrase: Boolean) {
        presenterScope.launch {
            publicKey = key.publicKey ?: ""
            viewState.setPublicKeyActionsEnabled(publicKey.isNotEmpty())
            keyFormat = resolveKeyFormat(editKeyData.sshKeyDBModel?.keyType, privateKey)
            viewState.setKeyFormat(keyFormat)
            viewState.setFingerprint(key.fingerprint)
            viewState.setPublicKey(publicKey)
            if (shouldSavePassphrase && newPassphrase != null) {
                passphrase = newPassphrase
                viewState.setPassphrase(newPassphrase)
                val model = saveKey()
                applySavedModel(model)
            }
            refreshKeyView()
        }
    }

    fun onKeyNameChanged(newKeyName: String) {
        presenterScope.launch {
            keyName = newKeyName
        }
    }

    fun onPasteCertificateClicked() {
        presenterScope.launch {
            viewState.openPasteCertificateScreen()
        }
    }

    /**
     * Exports a model built on the spot with the current public key as its fourth argument and
     * empty strings for the rest. The callback reports whether the export succeeded.
     */
    fun onExportPublicKey(uri: Uri) {
        presenterScope.launch {
            keyFileImporter.exportKey(SshKeyDBModel("", "", "", publicKey), uri) { isExported ->
                viewState.showExportResult(isExported)
            }
        }
    }

    /**
     * Runs the passphrase check on the single-thread dispatcher, then keeps the progress visible
     * for at least one second. For example, a 300 ms check waits another 700 ms, while a 1200 ms
     * check shows its result at once. On success the public key is replaced only when a non-empty
     * one was derived.
     */
    fun onCheckPassphraseClicked() {
        presenterScope.launch {
            viewState.showPassphraseCheckProgress()
            val startTime = System.currentTimeMillis()
            val isPassphraseValid = withContext(singleThreadDispatcher) {
                Keygen.resetPrivateKeyPassword(privateKey, passphrase, null) != null
            }
            val sshKey: SshKey? = if (!isPassphraseValid) {
                null
            } else {
                withContext(singleThreadDispatcher) {
                    Keygen.resetPrivateKeyPassword(privateKey, passphrase, null)
                }
            }
            // Keeps the progress visible for at least one second
            val remainingTime = startTime + 1000L - System.currentTimeMillis()
            if (remainingTime > 0L) {
                delay(remainingTime)
            }
            if (!isPassphraseValid) {
                viewState.showInvalidPassphrase()
            } else {
                viewState.setPassphrase(passphrase)
                val newPublicKey = sshKey?.publicKey ?: ""
                if (!TextUtils.isEmpty(newPublicKey)) {
                    publicKey = newPublicKey
                    viewState.setPublicKeyActionsEnabled(newPublicKey.isNotEmpty())
                    viewState.setPublicKey(newPublicKey)
                }
                viewState.setFingerprint(sshKey?.fingerprint)
                if (sshKey != null) {
                    keyFormat = resolveKeyFormat(keyFormat, privateKey)
                    viewState.setKeyFormat(keyFormat)
                    val keyType = keyTypeMapper.fromKeygenType(sshKey.type)
                    viewState.setKeyType(keyType)
                }
            }
        }
    }

    fun onVaultSelectorClicked() {
        presenterScope.launch {
            val currentHash = computeContentHash()
            // Counts as unsaved only when the hash differs from the baseline and the key already
            // has a database id.
            val hasUnsavedChanges = contentHash != currentHash && editKeyData.id != 0
            val params = VaultPickerParamsFactory
                .create(toVaultType(currentVaultKeyId), "Move")
                .copy(hasUnsavedChanges = hasUnsavedChanges, vaultKeyId = currentVaultKeyId)
            viewState.openVaultPicker(params)
        }
    }

    /**
     * Does nothing for a blank key or a vault the user cannot edit. The key is saved first so that
     * the move screen receives a real database id. The event always reports a move from the
     * personal vault.
     */
    fun onMoveToVaultClicked() {
        presenterScope.launch {
            if (!validateKeyInput(true) || !canEditVault) {
                return@launch
            }
            val flowId = UUID.randomUUID().toString()
            analytics.trackChangeVault(
                ChangeVaultEvent(
                    Avo.ChangeVaultAction.MOVE,
                    Avo.ChangeVaultSource.EDIT_FORM,
                    Avo.Entity.PRIVATE_KEY,
                    flowId,
                    Avo.ChangeToVault.NOT_MINUSPERSONAL,
                    Avo.CurrentVault.PERSONAL
                )
            )
            analytics.moveToVaultClicked()
            val model = saveKey()
            applySavedModel(model)
            analytics.vaultPickerOpened(Avo.OpenedFrom.EDIT_KEYCHAIN, flowId)
            val entities = listOf(TypedEntityIdentifier(model.idInDatabase, model.javaClass))
            viewState.openMoveToVaultScreen(entities, flowId)
        }
    }

    /**
     * Picking the current vault only shows a notice. The tracking happens before saveKey and
     * applySavedModel, because trackChangeVault reads the current vault from the stored model,
     * which the save replaces. The key is then saved with the new vault and handed to
     * VaultMoveStrategy, which reports through onCredentialsRecreated.
     */
    fun onVaultSelected(vaultFlowData: VaultFlowData) {
        presenterScope.launch {
            if (isSameVaultFrom(vaultFlowData)) {
                viewState.showSameVaultSelected()
                return@launch
            }
            trackChangeVault(getVaultActionName(vaultFlowData), isPersonalVault(vaultFlowData.vaultKeyId))
            currentVaultKeyId = vaultFlowData.vaultKeyId
            val model = saveKey()
            applySavedModel(model)
            keyValueHelper.moveToVault(
                listOf(model),
                currentVaultKeyId,
                source = "editor_screen",
                callback = this@EditSshKeyPresenter
            )
            viewState.setLinkedHostsVisible(false)
        }
    }

    /**
     * Sends the new-certificate event and then either shows the menu or goes straight to the paste
     * screen.
     */
    fun onAddCertificateRequested(openPasteScreen: Boolean) {
        presenterScope.launch {
            analytics.onNewKeyScreenShown(
                Avo.KeychainItem.SSH_CERTIFICATE,
                Avo.NewKeyLocation.EDIT_KEY_SCREEN
            )
            if (!openPasteScreen) {
                viewState.showAddCertificateMenu()
            } else {
                viewState.openPasteCertificateScreen()
            }
        }
    }

    fun onCreateKeyClicked() {
        presenterScope.launch {
            analytics.onNewKeyScreenShown(
                Avo.KeychainItem.SSH_KEY,
                Avo.NewKeyLocation.EDIT_KEY_SCREEN
            )
            viewState.showAddPrivateKeyMenu()
        }
    }

    fun onMoreInfoClicked() {
        presenterScope.launch {
            viewState.showMoreInfo()
        }
    }

    fun copyCertificate() {
        presenterScope.launch {
            clipboardHelper.copyToClipboard("certificate", certificate)
        }
    }

    fun updateSaveButton() {
        presenterScope.launch {
            viewState.updateSaveButton(canEditVault, isKeyNameEditable)
        }
    }

    fun hideKeyMenu() {
        presenterScope.launch {
            viewState.hideKeyMenu()
        }
    }

    fun hidePassphrase() {
        presenterScope.launch {
            viewState.setPassphraseShown(false)
        }
    }

    /**
     * Without a stored model nothing is deleted and the screen stays open.
     */
    fun deleteKeyIfExists() {
        presenterScope.launch {
            editKeyData.sshKeyDBModel?.let {
                keyUseCase.deleteSshKey(it.idInDatabase)
                viewState.closeScreen()
            }
        }
    }

    /**
     * Removes the certificate. When there is also no private key, the screen has nothing left to
     * show and closes.
     */
    fun resetKeyFields() {
        presenterScope.launch {
            certificate = ""
            if (privateKey.isNotEmpty()) {
                with(viewState) {
                    setCertificateVisible(false, isKeyNameEditable)
                    setAddCertificateVisible(isKeyTypeSupported && canEditVault)
                    setCertificate(certificate)
                }
            } else {
                viewState.closeScreen()
            }
        }
    }

    /**
     * hasGroupedHosts is false until onIdentitiesLoaded runs, so before that the plain delete
     * confirmation is shown.
     */
    fun onCertificateCheck() {
        presenterScope.launch {
            if (!hasGroupedHosts) {
                viewState.showDeleteConfirmation()
            } else {
                viewState.showDeleteLinkedKeyWarning()
            }
        }
    }

    fun showPassphrase() {
        presenterScope.launch {
            viewState.setPassphraseShown(true)
        }
    }

    // Conflicts are not handled on this screen
    override fun onMoveConflicts(
        sourceEntitiesToMove: List<TypedEntityIdentifier>,
        conflictsEntities: MoveConflicts,
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String
    ) {
    }

    /**
     * Sends the cancel event and returns to the public-key or generate screen in the same way as
     * onSaveCancelled.
     */
    fun onCancelEdit() {
        presenterScope.launch {
            analytics.sharedKeyCancelled(false)
            refreshKeyView()
        }
    }

    fun showSavedKey() {
        presenterScope.launch {
            editKeyData.sshKeyDBModel?.let {
                viewState.openExportKeyScreen(it)
            }
        }
    }

    /**
     * Detaches the identity with the given id from the key currently being edited.
     */
    fun syncKeyById(keyId: Long) {
        presenterScope.launch {
            keyRepository.detachIdentity(keyId, editKeyData.id, false)
        }
    }

    fun onImportCertificate() {
        presenterScope.launch {
            originalKeySource = Avo.KeySource.IMPORTED
            analytics.addKeyOptionSelected(
                Avo.AddKeyOption.IMPORT,
                funnelId, Avo.NewKeyLocation.EDIT_KEY_SCREEN, Avo.KeychainItem.SSH_CERTIFICATE
            )
            viewState.openImportCertificateScreen()
        }
    }

    /**
     * Copies the fields into the existing editKeyData, because the constructor property cannot be
     * reassigned.
     */
    fun setEditKeyData(data: EditKeyData) {
        presenterScope.launch {
            editKeyData.id = data.id
            editKeyData.sshKeyDBModel = data.sshKeyDBModel
        }
    }

    fun onImportKey() {
        presenterScope.launch {
            keySource = Avo.KeySource.IMPORTED
            analytics.addKeyOptionSelected(
                Avo.AddKeyOption.IMPORT,
                funnelId, Avo.NewKeyLocation.EDIT_KEY_SCREEN, Avo.KeychainItem.SSH_KEY
            )
            viewState.openImportPrivateKeyScreen()
        }
    }

    fun onPassphraseChanged(passphrase: String) {
        presenterScope.launch {
            this@EditSshKeyPresenter.passphrase = passphrase
        }
    }

    fun onPrivateKeyInfoClicked() {
        presenterScope.launch {
            viewState.showPrivateKeyInfo()
        }
    }

    fun showValidationError() {
        presenterScope.launch {
            viewState.showValidationError()
        }
    }

    fun updateKeyVisibility() {
        presenterScope.launch {
            viewState.setVaultEditable(canEditVault)
        }
    }

    /**
     * Only HostItem entries count as linked hosts; group entries alone leave the linked-host
     * section hidden.
     */
    override fun onIdentitiesLoaded(list: ArrayList<HostsAndGroupsItem>) {
        presenterScope.launch {
            hasGroupedHosts = list.any { it is HostItem }
            viewState.setLinkedHostsVisible(hasGroupedHosts)
            if (hasGroupedHosts) {
                viewState.showLinkedHosts(list)
            }
        }
    }

    fun hideCertificate() {
        presenterScope.launch {
            viewState.hideCertificate()
        }
    }

    /**
     * Recomputes canEditVault from the model's vault (true when there is none), sets up the view,
     * then loads according to editKeyData.action. An action matching no branch skips straight to
     * the common steps at the end.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch {
            analytics.editKeyScreenOpened()
            canEditVault = editKeyData.sshKeyDBModel?.vaultKeyId?.let {
                vaultAccess.canUseVaultKey(it)
            } ?: true
            viewState.setupEditMode(canEditVault, isKeyNameEditable)
            val sshKeyDBModel = editKeyData.sshKeyDBModel
            sourceAction = editKeyData.action

            when (sourceAction) {
                "paste_key_action", "import_key_action" -> {
                    // New pasted or imported keys go to the host's vault when opened from a host,
                    // and to the default vault otherwise.
                    selectedVaultKeyId = if (isOpenedFromHost) {
                        originalHostVaultKeyId
                    } else {
                        VaultRepositories.getDefaultVaultKeyId()
                    }
                    currentVaultKeyId = selectedVaultKeyId
                    keySource = if (sourceAction == "paste_key_action") {
                        Avo.KeySource.PASTED
                    } else {
                        Avo.KeySource.IMPORTED
                    }
                    // A null model is checked as "" and so always reports an invalid key.
                    if (!isPrivateKeyValid(sshKeyDBModel?.privateKey ?: "")) {
                        viewState.showInvalidPrivateKey(sshKeyDBModel?.privateKey ?: "")
                    } else if (sshKeyDBModel != null) {
                        privateKey = sshKeyDBModel.privateKey ?: ""
                        publicKey = sshKeyDBModel.publicKey ?: ""
                        passphrase = sshKeyDBModel.passphrase ?: ""
                        keyFormat = sshKeyDBModel.keyType ?: ""
                        val keyTypeLabel = getKeyTypeLabel()
                        val label = sshKeyDBModel.label
                        keyName = if (label.isBlank()) keyTypeLabel else label
                        viewState.setKeyName(keyName)
                        viewState.setKeyNameHint(keyTypeLabel)
                        showPassphraseField(privateKey, passphrase)
                        val keyType = keyTypeMapper.fromKeyTypeName(sshKeyDBModel.keyType ?: "")
                        viewState.setInitialKeyType(keyType)
                        viewState.setKeyType(keyType)
                        if (keyType == KeyType.Fido || keyType == KeyType.FidoU2f) {
                            isKeyTypeSupported = false
                        }
                        // The key is derived only for its fingerprint here; the stored public key
                        // is kept as loaded.
                        val sshKey = if (Keygen.checkPrivateKeyIsPuttyKey(privateKey)) {
                            Keygen.generateSshKeyFromPuttyKey(privateKey, passphrase, true)
                        } else {
                            Keygen.resetPrivateKeyPassword(privateKey, passphrase, null)
                        }
                        keyFormat = resolveKeyFormat(sshKeyDBModel.keyType, sshKeyDBModel.privateKey)
                        viewState.setKeyFormat(keyFormat)
                        viewState.setFingerprint(sshKey?.fingerprint)
                        viewState.setPrivateKey(privateKey)
                        viewState.setPrivateKeyVisible(privateKey.isNotEmpty())
                        viewState.setPrivateKeyActionsVisible(privateKey.isNotEmpty())
                        viewState.setPublicKey(publicKey)
                        viewState.setAddCertificateVisible(isKeyTypeSupported && canEditVault)
                        trackKeySourceEvent()
                        // Stored immediately as a new row (id 0), so the key exists before the
                        // user presses Save.
                        val model = keyUseCase.saveSshKey(
                            0L, getKeyName(), privateKey, keyFormat,
                            publicKey, passphrase, certificate, keySource,
                            originalKeySource, currentVaultKeyId
                        )
                        applySavedModel(model)
                    }
                }

                "import_certificate_action", "paste_certificate_action" -> {
                    // Certificate flows always use the host's vault, whether or not the screen was
                    // opened from a host.
                    selectedVaultKeyId = originalHostVaultKeyId
                    currentVaultKeyId = selectedVaultKeyId
                    originalKeySource = if (sourceAction == "paste_certificate_action") {
                        Avo.KeySource.PASTED
                    } else {
                        Avo.KeySource.IMPORTED
                    }
                    // A valid certificate opens in certificate-only mode: the private-key area is
                    // shown so a key can be added, while private-key actions and move-to-vault
                    // stay hidden.
                    if (Keygen.checkPublicKeyIsCertificate(editKeyData.certificate)) {
                        applyCertificateText(editKeyData.certificate)
                        viewState.setAddPrivateKeyVisible(true)
                        viewState.setPrivateKeyVisible(true)
                        viewState.setPrivateKeyActionsVisible(false)
                        viewState.setMoveToVaultVisible(false)
                        updateSaveVisibility()
                    } else {
                        viewState.showInvalidCertificate(editKeyData.certificate)
                    }
                }

                "edit_key_action" -> {
                    if (sshKeyDBModel != null) {
                        val keyType = keyTypeMapper.fromKeyTypeName(sshKeyDBModel.keyType ?: "")
                        viewState.setInitialKeyType(keyType)
                        if (keyType == KeyType.Fido || keyType == KeyType.FidoU2f) {
                            isKeyTypeSupported = false
                        }
                        // Opening from a host overwrites the model's vault with the host's vault.
                        // An unsaved key (id 0) gets the default vault; otherwise the stored vault
                        // is kept.
                        if (isOpenedFromHost) {
                            sshKeyDBModel.vaultKeyId = originalHostVaultKeyId
                        } else if (editKeyData.id == 0) {
                            sshKeyDBModel.vaultKeyId = VaultRepositories.getDefaultVaultKeyId()
                        }
                        selectedVaultKeyId = sshKeyDBModel.vaultKeyId
                        currentVaultKeyId = sshKeyDBModel.vaultKeyId
                        privateKey = sshKeyDBModel.privateKey ?: ""
                        publicKey = sshKeyDBModel.publicKey ?: ""
                        passphrase = sshKeyDBModel.passphrase ?: ""
                        keyFormat = sshKeyDBModel.keyType ?: ""
                        viewState.setKeyName(sshKeyDBModel.label)
                        viewState.setKeyNameHint(getKeyTypeLabel())
                    }
                    // The certificate always comes from editKeyData, even when there is no model.
                    certificate = editKeyData.certificate
                    showPassphraseField(privateKey, passphrase)
                    if (keyFormat.isNotEmpty()) {
                        viewState.setKeyFormat(keyFormat)
                    }
                    // The fingerprint is cleared and then derived in a child coroutine, so the
                    // rest of the setup does not wait for Keygen; the fingerprint appears when
                    // that coroutine finishes.
                    viewState.setFingerprint(null)
                    launch {
                        val sshKey = withContext(singleThreadDispatcher) {
                            Keygen.resetPrivateKeyPassword(privateKey, passphrase, null)
                        }
                        viewState.setFingerprint(sshKey?.fingerprint)
                    }
                    viewState.setPrivateKey(privateKey)
                    viewState.setPrivateKeyVisible(privateKey.isNotEmpty())
                    viewState.setPrivateKeyActionsVisible(privateKey.isNotEmpty())
                    viewState.setPublicKey(publicKey)
                    if (certificate.isEmpty()) {
                        viewState.setAddCertificateVisible(isKeyTypeSupported && canEditVault)
                    } else {
                        viewState.setCertificate(certificate)
                        viewState.setCertificateVisible(true, isKeyNameEditable)
                        viewState.setAddCertificateVisible(false)
                        refreshCertificateInfo()
                    }
                    updateSaveVisibility()
                    viewState.setMoveToVaultVisible(canEditVault)
                }
            }

            // Common steps for every action: enable public-key actions, load linked hosts, take
            // the unsaved-changes baseline, and then build the vault selector.
            viewState.setPublicKeyActionsEnabled(publicKey.isNotEmpty())
            saveExistingKey()
            contentHash = computeContentHash()
            loadKeyUiState()
        }
    }

    /**
     * Closes only while the screen is still in the certificate paste or import flow that opened
     * it; after onCertificatePasted clears sourceAction, it stays open.
     */
    fun onCertificateScreenClosed() {
        presenterScope.launch {
            if (sourceAction == "paste_certificate_action" || sourceAction == "import_certificate_action") {
                viewState.closeScreen()
            }
        }
    }

    /**
     * Reads the clipboard and validates the text as a certificate before showing it.
     */
    fun onPasteCertificate() {
        presenterScope.launch {
            originalKeySource = Avo.KeySource.PASTED
            analytics.addKeyOptionSelected(
                Avo.AddKeyOption.PASTE,
                funnelId, Avo.NewKeyLocation.EDIT_KEY_SCREEN, Avo.KeychainItem.SSH_CERTIFICATE
            )
            val key = clipboardHelper.readClipboardText()
            applyCertificate(key)
        }
    }

    /**
     * Clears sourceAction so that closing the certificate screen no longer closes this one.
     * Move-to-vault appears only when a private key is also present.
     */
    fun onCertificatePasted(data: CertificatePasteScreen.PasteCertificateResultData) {
        presenterScope.launch {
            certificate = data.certificate
            sourceAction = ""
            applyCertificateText(certificate)
            viewState.setMoveToVaultVisible(validateKeyInput() && canEditVault)
            updateSaveVisibility()
        }
    }

    /**
     * Closes only while still in the key paste or import flow; onPrivateKeyPasted clears
     * sourceAction.
     */
    fun onPasteKeyCheck() {
        presenterScope.launch {
            if (sourceAction == "paste_key_action" || sourceAction == "import_key_action") {
                viewState.closeScreen()
            }
        }
    }

    /**
     * Reads the clipboard and passes the text through applyPrivateKey, which validates it before
     * saving.
     */
    fun onPasteKey() {
        presenterScope.launch {
            keySource = Avo.KeySource.PASTED
            analytics.addKeyOptionSelected(
                Avo.AddKeyOption.PASTE,
                funnelId, Avo.NewKeyLocation.EDIT_KEY_SCREEN, Avo.KeychainItem.SSH_KEY
            )
            val key = clipboardHelper.readClipboardText()
            applyPrivateKey(key)
        }
    }

    /**
     * Resets the vault as a new paste would and takes the key from the paste screen.
     * trackKeySourceEvent runs before sourceAction is cleared. updatePublicKeyInfo then derives
     * the public key again and replaces the pasted value, which becomes "" if derivation fails.
     * The key is saved as a new row and the vault selector is rebuilt.
     */
    fun onPrivateKeyPasted(data: SshPrivateKeyPasteScreen.PastePrivateKeyResultData) {
        presenterScope.launch {
            selectedVaultKeyId = if (isOpenedFromHost) {
                originalHostVaultKeyId
            } else {
                VaultRepositories.getDefaultVaultKeyId()
            }
            currentVaultKeyId = selectedVaultKeyId

            privateKey = data.privateKey
            publicKey = data.publicKey ?: ""

            viewState.setPublicKeyActionsEnabled(publicKey.isNotEmpty())
            viewState.setKeyName(getKeyName())
            trackKeySourceEvent()
            sourceAction = ""
            updatePublicKeyInfo()
            val model = keyUseCase.saveSshKey(
                0L, getKeyName(), privateKey, keyFormat,
                publicKey, passphrase, certificate, keySource,
                originalKeySource, currentVaultKeyId
            )
            applySavedModel(model)
            loadKeyUiState()
        }
    }

    fun onCertificateInfoClicked() {
        presenterScope.launch {
            viewState.showCertificateInfo()
        }
    }

    fun copyPrivateKey() {
        presenterScope.launch {
            clipboardHelper.copyToClipboard("private key", privateKey)
        }
    }

    fun onFingerprintClicked() {
        presenterScope.launch {
            viewState.showFingerprintInfo()
        }
    }

    fun onPassphraseInfoClicked() {
        presenterScope.launch {
            viewState.showPassphraseInfo()
        }
    }

    fun onKeyFormatInfoClicked() {
        presenterScope.launch {
            viewState.showKeyFormatInfo()
        }
    }

    /**
     * The launched part runs later, after the id update and hash below have already run
     * synchronously. A null recreatedId leaves the ids unchanged. The new hash becomes the
     * baseline, so the move itself does not count as an unsaved edit.
     */
    override fun onCredentialsRecreated(recreatedCredentialsInfo: VaultMoveResult) {
        presenterScope.launch {
            if (isSaveAsNew()) {
                trackChangeVaultResult("Create")
            } else {
                trackChangeVaultResult("Move")
            }
            viewState.showVaultChanged()
            viewState.setSelectedVault(currentVaultKeyId)
            RepositoryProvider.getInstance().syncServiceHelper.startFullSync()
        }

        recreatedCredentialsInfo.recreatedId?.let {
            editKeyData.id = it.toInt()
            editKeyData.sshKeyDBModel?.idInDatabase = it
        }

        contentHash = computeContentHash()
    }

    /**
     * Closes both executors after the presenter scope is torn down by super.onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        singleThreadDispatcher.close()
        keyActionDispatcher.close()
    }

    companion object
}
