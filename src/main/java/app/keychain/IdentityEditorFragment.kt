/*
 * Edits a keychain identity (username, password, optional SSH key and target vault) while keeping
 * all editable state in IdentityEditorScreenViewModel, so the small getters and setters at the end
 * of the class only forward to it and the state outlives the view. onCreate seeds the current
 * identity and target vault from arguments, registers the result launchers and starts collecting
 * compose actions; onCreateView binds and fills the form, and onViewCreated stores a baseline hash
 * of the form for dirty checks. Saving goes through validateAndSave, which builds an
 * IdentityDBModel from the fields, posts or puts it through the identity API adapter, then reads
 * the record back and rebinds it. Moving an existing identity to another vault first runs a
 * sharing check that either applies the move or opens a conflicts screen, whose result is handled
 * when it returns.
 */
package app.keychain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.fragments.conflictsflow.OrdinaryConflictsScreenArgs
import com.server.auditor.ssh.client.fragments.conflictsflow.PortForwardingConflictArgs
import com.server.auditor.ssh.client.interactors.ConflictsInteractor
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity
import com.server.auditor.ssh.client.navigation.ui.compose.PanelLayoutUtils
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.IdentityEditorScreenViewModel
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.VaultSelectorCallback
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import animation.KeyButtonsAnimation
import compat.BundleUtils
import di.CoroutineHelper
import databinding.IdentityEditorBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import events.ChangeVaultEventData
import app.helpers.AccountStateChecks
import app.helpers.UriFactory
import app.keyboard.KeyboardUtils
import kotlinx.coroutines.launch
import app.lock2.AppLockManager
import analytics.mapping.AvoEnumMapper
import move.VaultMoveResult
import vaultmove.VaultMoveStrategy
import moxy.MvpAppCompatFragment
import app.di.RepositoryProvider
import vaultflow.EntryType
import app.subscription.SyncKeysSettings
import app.assist.SyncManager
import validation.InputValidator
import app.vault.VaultKeyEditGuard
import vaultflow.VaultConflicts
import vaultflow.VaultFlowMapper
import app.vaults.ui.VaultRepositories
import app.vaults.ui.VaultSelectorHelper
import java.util.UUID

/**
 * Listens to the vault selector view, the bottom sheet and the vault key guard, so vault choices
 * and key-lock outcomes all arrive here as callbacks.
 */
class IdentityEditorFragment : MvpAppCompatFragment(), VaultSelectorView.VaultSelectionListener, VaultSelectorCallback,
    VaultKeyEditGuard.VaultKeyCallback {

    /**
     * Non-null only between onCreateView and onDestroyView; setSshKeyField checks it because key
     * selections can arrive while no view exists.
     */
    private var binding: IdentityEditorBinding? = null

    /**
     * Holds the last sheet opened by onVaultSelectorClicked, so the save and conflict paths can
     * dismiss it.
     */
    private var vaultSelectorSheet: VaultSelectorBottomSheet? = null

    /**
     * Taken from a shared instance rather than from ViewModelProvider; the first access throws if
     * no instance exists, and every state getter below goes through it.
     */
    private val viewModel: IdentityEditorScreenViewModel by lazy {
        IdentityEditorScreenViewModel.getInstance()
            ?: throw IllegalStateException("View model is not initialized")
    }
    private val analytics = Analytics.getInstance()
    private val appSettings = TermiusStorage.getInstance()

    /**
     * Throws whenever the view is gone, for example after onDestroyView.
     */
    private val requireBinding: IdentityEditorBinding
        get() = binding ?: throw IllegalStateException()

    /**
     * Looked up once at construction; identityStore is what saveIdentity reads the stored identity
     * back from.
     */
    private val serviceLocator = RepositoryProvider.getInstance()
    private val syncServiceHelper: SyncServiceHelper = serviceLocator.syncServiceHelper
    private val identityStore: SyncManager = serviceLocator.syncManager
    private val identityDbAdapter: IdentityDBAdapter = serviceLocator.identityDBAdapter
    private val sshKeyDbAdapter: SshKeyDBAdapter = serviceLocator.sshKeyDBAdapter

    /**
     * Created in setupViews for the username field; while it is null both validity checks return
     * false, so no save can happen.
     */
    private var fieldValidator: InputValidator? = null

    /**
     * Both launchers are assigned in onCreate; until then the safe calls in openPinScreen and the
     * conflict openers launch nothing.
     */
    private var conflictsLauncher: ActivityResultLauncher<Intent>? = null
    private var pinLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * A result code of 1000 from team vault setup closes the editor through handleVaultResult.
     */
    private val setupTeamVaultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleVaultResult)

    private val conflictsChecker = ConflictsInteractor()
    private val vaultKeyBinder = VaultKeyEditGuard()
    /**
     * Lazy, so the insensitive key-value repository is only read when the first sharing check
     * runs.
     */
    private val vaultRepository by lazy {
        VaultMoveStrategy(SyncKeysSettings(appSettings.getInsensitiveKeyValueRepository()))
    }

    /**
     * Revealing the password may require the PIN: if lock settings changed and this session is not
     * unlocked, the toggle is reset and the PIN screen opens. handlePinResult re-checks the toggle
     * after success, which re-enters this listener and now reveals the text.
     */
    private val passwordVisibilityListener =
        CompoundButton.OnCheckedChangeListener { button, checked: Boolean ->
            if (checked) {
                if (isPinRequestRequired() && !isPinUnlocked()) {
                    button.isChecked = false
                    openPinScreen()
                } else {
                    // A null transformation method shows plain text; unchecking installs a fresh
                    // PasswordTransformationMethod, which masks it again.
                    requireBinding.passwordEditText.transformationMethod = null
                }
            } else {
                requireBinding.passwordEditText
                    .transformationMethod = PasswordTransformationMethod()
            }
        }

    companion object

    /**
     * Copies launch flags into the view model: whether the vault selector starts locked and, only
     * in that case, which vault it is locked to. A missing key id falls back to personal, and a
     * personal id is never stored, so the target keeps the value onCreate gave it.
     */
    private fun loadArguments() {
        arguments?.apply {
            setLockVaultSelectorOnStart(getBoolean("bundle_vault_should_be_locked", false))
            if (needsVaultLock()) {
                val vaultKeyId = BundleUtils.getParcelableCompat(
                    this,
                    "bundle_vault_key_id_to_be_locked",
                    VaultKeyId::class.java
                ) ?: VaultKeyId.personal()
                if (!VaultUtils.isPersonalVault(vaultKeyId)) {
                    setTargetVaultKeyId(vaultKeyId)
                }
            }
        }
    }

    /**
     * Handles the return from a conflicts screen. Only result code 1001 acts: the baseline hash is
     * stored if none exists yet, the selector and the identity move to the target vault and a full
     * sync starts. Any other code changes nothing.
     */
    private fun handleRecreatedResult(result: ActivityResult) {
        if (result.resultCode == 1001) {
            storeModelHash(computeModelHash())

            requireBinding.vaultSelector.selectVault(getTargetVaultKeyId())
            getCurrentIdentity()?.vaultKeyId = getTargetVaultKeyId()

            RepositoryProvider.getInstance().syncServiceHelper.startFullSync()

            // The editor screen may return the id of a recreated identity
            result.data?.getLongExtra("recreatedId", -1L)?.let {
                // -1 is the default used when the extra is absent, so only a real id replaces the
                // identity's local id.
                if (it != -1L) {
                    getCurrentIdentity()?.apply {
                        id = it
                    }
                }
            }
        }
    }

    /**
     * Runs when an existing identity is moved to another vault. A fresh model is built from the
     * form and tagged with the chosen vault, and the move strategy checks whether sharing it there
     * conflicts with stored entities. Conflicts go to the conflicts screen; success applies the
     * returned ids, stores the baseline hash, points the selector and identity at the target vault
     * and syncs.
     */
    private suspend fun checkSharingAndSave(model: EntryType) {
        val identity = buildIdentityModel().apply { vaultKeyId = model.vaultKeyId }
        val entities: List<SyncableModel> = listOf(identity)

        val result = vaultRepository.checkSharing(
            model.vaultKeyId,
            entities,
            "no_credentials_sharing",
            "editor_screen",
        )

        when (result) {
            is VaultMoveResult.Conflicts -> launchConflictsScreen(
                entities = entities,
                conflicts = result.conflicts,
                identityKeyId = getTargetVaultKeyId(),
                flowName = "no_credentials_sharing"
            )

            is VaultMoveResult.Success -> {
                vaultSelectorSheet?.dismissSheet()
                // The move may assign new ids, so the identity and key take them before the hash
                // and vault updates below.
                applySavedIds(result)
                storeModelHash(computeModelHash())
                requireBinding.vaultSelector.selectVault(getTargetVaultKeyId())
                getCurrentIdentity()?.vaultKeyId = getTargetVaultKeyId()
                syncServiceHelper.startFullSync()
            }
        }
    }

    /**
     * Runs on each new view; bindIdentity fills the fields from the view-model identity, so a
     * recreated view shows the same state.
     */
    private fun setupViews() = with(requireBinding) {
        showPasswordToggle.setOnCheckedChangeListener(passwordVisibilityListener)
        passwordEditText.setSaveEnabled(true)
        usernameEditText.setSaveEnabled(true)

        // The container opens key selection only while no key is attached; with a key, removal
        // goes through the detach button.
        sshKeyContainer.setOnClickListener { if (getSshKey() == null) requestSshKeySelection() }
        attachKeyButton.setOnClickListener { requestSshKeySelection() }
        detachKeyButton.setOnClickListener { clearSshKey() }

        setupVaultSelector()
        bindIdentity(getCurrentIdentity())

        fieldValidator = InputValidator(textInputLayoutUsername, usernameEditText)
    }

    /**
     * Returns false without saving when either username check fails; onKeyExists and
     * onMoveToTeamVaultClicked stop their flows on false.
     */
    private fun validateAndSave(): Boolean {
        if (!isFormValid()) return false

        saveIdentity()

        return true
    }

    /**
     * A database id of 0 means the identity was never stored: it is posted, the new id is sent to
     * the view model and creation analytics go out. Any other id is updated in place. The stored
     * record is then read back and becomes the current identity.
     */
    private fun saveIdentity() {
        val identity = buildIdentityModel()

        // Vault fields are set only when sharing is available; the identity counts as shared
        // whenever its target is not the personal vault.
        if (appSettings.isVaultSharingAvailable()) {
            identity.vaultKeyId = getTargetVaultKeyId()
            identity.isShared = !VaultUtils.isPersonalVault(getTargetVaultKeyId())
        }

        val adapter = RepositoryProvider.getInstance().identityApiAdapter
        if (identity.idInDatabase == 0L) {
            // The result of postItem becomes the database id that is used to read the record back
            // below.
            identity.idInDatabase = adapter.postItem(identity).toLong()

            viewModel.sendFragmentAction(
                IdentityEditorScreenViewModel.EditorEvent.IdentityIdChanged(identity.idInDatabase)
            )

            sendKeychainAnalytics()
        } else {
            adapter.putItem(identity)
        }

        // If findIdentity returns null, the current identity becomes null and bindIdentity returns
        // early, leaving the fields as typed.
        val updatedIdentity = identityStore.findIdentity(identity.idInDatabase)
        setCurrentIdentity(updatedIdentity)

        bindIdentity(updatedIdentity)
    }

    private fun launchConflictsScreen(
        entities: List<SyncableModel>,
        conflicts: VaultConflicts,
        identityKeyId: VaultKeyId,
        flowName: String
    ) {
        // Closes the sheet, converts the conflicts and source entities into argument arrays, then
        // sends port-forwarding conflicts to their own screen and all others to the ordinary one.
        vaultSelectorSheet?.dismiss()

        val conflictData: Array<ConflictsArgData> = VaultFlowMapper.toConflictsArgData(conflicts)
        val isPfConflicts = conflictsChecker.hasPortForwardingConflicts(conflictData)
        val sources: Array<SourceEntitiesArgData> = VaultFlowMapper.toSourceEntities(entities)

        if (isPfConflicts) {
            openPortForwardingConflicts(identityKeyId, flowName, conflictData, sources)
        } else {
            openOrdinaryConflicts(identityKeyId, flowName, conflictData, sources)
        }
    }

    private fun openOrdinaryConflicts(
        identityKeyId: VaultKeyId,
        flowName: String,
        conflictData: Array<ConflictsArgData>,
        sourceEntities: Array<SourceEntitiesArgData>
    ) {
        // Both conflict screens are chosen by action string on NavigationRouterActivity; their
        // result returns through conflictsLauncher to handleRecreatedResult.
        val intent = Intent(requireActivity(), NavigationRouterActivity::class.java)
        intent.action = "showOrdinaryConflictsScreen"

        // The wizard id passed here is whatever trackVaultChange last stored in the view model.
        val ordinaryConflictsScreenArgs = OrdinaryConflictsScreenArgs.Builder(
            "editor_screen",
            getVaultWizardIdValue(),
            -1L,
            identityKeyId,
            flowName,
            sourceEntities,
            conflictData,
        )

        intent.putExtras(ordinaryConflictsScreenArgs.build().toBundle())

        conflictsLauncher?.launch(intent)
    }

    private fun openPortForwardingConflicts(
        identityKeyId: VaultKeyId,
        flowName: String,
        conflictData: Array<ConflictsArgData>,
        sourceEntities: Array<SourceEntitiesArgData>
    ) {
        val intent = Intent(requireActivity(), NavigationRouterActivity::class.java)
        intent.action = "showPFConflictsScreen"

        val portForwardingConflictArgs = PortForwardingConflictArgs.Builder(
            "editor_screen",
            getVaultWizardIdValue(),
            -1L,
            "No conflicts",
            identityKeyId,
            flowName,
            sourceEntities,
            conflictData,
        )
        intent.putExtras(portForwardingConflictArgs.build().toBundle())

        conflictsLauncher?.launch(intent)
    }

    /**
     * Marks the session as unlocked so later toggles skip the PIN, then re-checks the toggle,
     * which reveals the password.
     */
    private fun handlePinResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            setPinUnlocked(true)
            requireBinding.showPasswordToggle.isChecked = true
        }
    }

    /**
     * Splits non-deleted keys by whether they carry a biometric alias, e.g. three keys with one
     * alias give bioCount 1 and keyCount 2, and sends them with the identity and certificate
     * counts.
     */
    private fun sendKeychainAnalytics() {
        val certCount = RepositoryProvider.getInstance().sshCertificateDBAdapter.itemsCountWhichNotDeleted
        val idCount = identityDbAdapter.visibleItemsCountWhichNotDeleted
        var bioCount = 0
        var keyCount = 0
        sshKeyDbAdapter.itemListWhichNotDeleted.forEach {
            if (it.biometricAlias != null) bioCount++ else keyCount++
        }
        Analytics.getInstance().sendKeychainItemsCreated(
            bioCount,
            idCount,
            keyCount,
            certCount,
            Avo.KeychainItemLocation.LOCAL,
            Avo.KeySource.PASTED,
            Avo.KeychainItem.IDENTITY
        )
    }

    /**
     * Only for a new identity whose selector is not locked and whose target is still personal, and
     * only when the account check says so, the target becomes the current vault. An identity
     * already aimed at a non-personal vault keeps its target.
     */
    private fun ensureVaultSelected() {
        if (isEditingExisting().not()
            && AccountStateChecks.shouldPreselectDefaultVault()
            && needsVaultLock().not()
            && VaultUtils.isPersonalVault(getTargetVaultKeyId())
        ) {
            VaultRepositories.getCurrentVaultKeyId().also { id ->
                setTargetVaultKeyId(id)
                getCurrentIdentity()?.vaultKeyId = id
            }
        }
    }

    /**
     * The first returned entity id becomes the identity's local id, and an empty list leaves the
     * id unchanged. A returned key id is written onto the attached key when there is one.
     */
    private fun applySavedIds(result: VaultMoveResult.Success) {
        val hosts = result.data.entityIds
        val keyId = result.data.sshKeyId
        if (hosts.isNotEmpty()) {
            getCurrentIdentity()?.id = hosts.first().localId
        }
        keyId?.let { getSshKey()?.idInDatabase = it }
    }

    /**
     * FLAG_SECURE keeps the window's content out of screenshots and non-secure displays; it is set
     * on the host activity's window, so clearSecureFlag in onDestroy removes it again.
     */
    private fun applySecureFlag() {
        if (!appSettings.isScreenSecurityEnabled()) return
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * Fills the form from an identity, and null leaves the fields untouched. The key field is set
     * without animation, and the vault guard may lock editing based on the identity's vault key,
     * with personal used when it has none.
     */
    private fun bindIdentity(identity: Identity?) {
        if (identity == null) return
        setTitleText(identity.title)
        setUsernameText(identity.username.orEmpty())
        setPasswordText(identity.password.orEmpty())
        setSshKeyField(identity.sshKey, animate = false)

        vaultKeyBinder.lockEditingIfKeyMissing(identity.vaultKeyId ?: VaultKeyId.personal(), this@IdentityEditorFragment)
    }

    /**
     * Points the selector at the target vault, then locks it there when the launch arguments asked
     * for that.
     */
    private fun setupVaultSelector() {
        val selector = requireBinding.vaultSelector
        VaultSelectorHelper.companion.setupVaultSelector(
            selector,
            getTargetVaultKeyId(),
            true,
            this@IdentityEditorFragment
        )

        if (needsVaultLock()) {
            requireBinding.vaultSelector.lockVault(getTargetVaultKeyId())
        }
    }

    /**
     * Selection is delegated to the view model with the target vault; the chosen key comes back as
     * a SelectedIdentityAction in collectComposeActions.
     */
    private fun requestSshKeySelection() {
        viewModel.sendFragmentAction(
            IdentityEditorScreenViewModel.EditorEvent.SshKeySelected(getTargetVaultKeyId(), SelectPurpose.IDENTITY)
        )
    }

    /**
     * Any code other than 1000 leaves the editor open.
     */
    private fun handleVaultResult(result: ActivityResult) {
        if (result.resultCode == 1000) {
            dismissEditor()
        }
    }

    /**
     * Called by the vault key guard once the key is confirmed; the identity is saved, synced and
     * the editor closed, unless validation fails, in which case the editor stays open.
     */
    override fun onKeyExists() {
        CoroutineHelper.runOnLifecycle(this) {
            if (!validateAndSave()) return@runOnLifecycle
            RepositoryProvider.getInstance().syncServiceHelper.startFullSync()
            dismissEditor()
        }
    }

    /**
     * Both values disable the title, the other fields and saving to vault; the locked flag only
     * decides whether the owner-only dialog is shown.
     */
    override fun adjustUIToLockEditing(locked: Boolean) {
        CoroutineHelper.runOnLifecycle(this) {
            setSavingToVaultPermitted(false)
            val color = ContextCompat.getColor(requireContext(), R.color.colorDisabledButtonBackground)
            requireBinding.textInputLayoutTitle.isEnabled = false
            requireBinding.titleEditText.isEnabled = false
            requireBinding.titleEditText.setTextColor(color)
            requireBinding.titleEditText.setHintTextColor(color)
            disableFields()
            if (locked) {
                showOwnerOnlyDialog()
            }
        }
    }

    /**
     * Starts the dismiss flow: the guard checks the target vault's key and answers through
     * onKeyExists or adjustUIToLockEditing.
     */
    fun notifyKeyExistsInVault() {
        CoroutineHelper.runOnLifecycle(this) {
            vaultKeyBinder.notifyKeyExists(getTargetVaultKeyId(), this@IdentityEditorFragment)
        }
    }

    /**
     * Removing the click listeners as well as disabling the views keeps key attach and detach from
     * firing.
     */
    private fun disableFields() = with(requireBinding) {
        val disabledColor = ContextCompat.getColor(requireContext(), R.color.colorDisabledButtonBackground)

        usernameEditText.setTextColor(disabledColor)
        usernameEditText.setHintTextColor(disabledColor)
        usernameEditText.isEnabled = false

        passwordEditText.setTextColor(disabledColor)
        passwordEditText.setHintTextColor(disabledColor)
        passwordEditText.isEnabled = false

        showPasswordToggle.isEnabled = false

        sshKeyContainer.setOnClickListener(null)
        sshKeyEditText.setOnClickListener(null)
        sshKeyLabel.setOnClickListener(null)
        attachKeyButton.setOnClickListener(null)
        detachKeyButton.setOnClickListener(null)

        sshKeyLabel.setHintTextColor(disabledColor)
        sshKeyEditText.setTextColor(disabledColor)
        sshKeyEditText.isEnabled = false
        sshKeyLabel.isEnabled = false

        attachKeyButton.isEnabled = false
        detachKeyButton.isEnabled = false
    }

    private fun showOwnerOnlyDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.alert_edit_only_owner)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Closing is left to whoever handles the view model's Close event.
     */
    private fun dismissEditor() {
        viewModel.sendFragmentAction(IdentityEditorScreenViewModel.EditorEvent.Close)
    }

    /**
     * repeatOnLifecycle restarts collection each time the fragment reaches STARTED and cancels it
     * when stopped, so actions are not handled while the fragment is in the background.
     */
    private suspend fun collectComposeActions() {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.composeActions.collect { action ->
                when (action) {
                    is IdentityEditorScreenViewModel.ComposeAction.DismissEditorAction -> notifyKeyExistsInVault()
                    is IdentityEditorScreenViewModel.ComposeAction.SelectedIdentityAction -> {
                        // Ids with no stored key are ignored.
                        RepositoryProvider.getInstance().sshKeyDBAdapter.getItemByLocalId(action.id)?.let { sshKey ->
                            setSshKeyField(sshKey, animate = true)
                        }
                    }
                }
            }
        }
    }

    /* Returns the trimmed text of the title field, or an empty string. */
    private fun readTitleText(): String = requireBinding.titleEditText.text?.toString()?.trim().orEmpty()

    /**
     * Builds a fresh model from the fields: the username and title are trimmed, the password is
     * not. The key's id goes into the biometric slot when the key has a biometric alias and into
     * the plain slot otherwise. When editing, server id, update time and database id come from the
     * stored record, so saveIdentity updates instead of posting.
     */
    private fun buildIdentityModel(): IdentityDBModel = with(requireBinding) {
        val username = usernameEditText.text.toString().trim()
        val password = passwordEditText.text.toString()
        val title = readTitleText()

        val identity = IdentityDBModel(username, password, title, false)

        getCurrentIdentity()?.apply {
            val key = sshKey ?: return@apply
            if (key.biometricAlias != null) {
                identity.biometricKeyId = key.idInDatabase
            } else {
                identity.sshKeyId = key.idInDatabase
            }
        }

        if (isEditingExisting()) {
            findIdentityDbModel()?.apply {
                identity.idOnServer = idOnServer
                identity.updatedAtTime = updatedAtTime
                identity.idInDatabase = idInDatabase
            }
        }

        // Every caller that builds a model therefore also hides the soft keyboard.
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
            .let { inputManager ->
                (inputManager as InputMethodManager)
                    .hideSoftInputFromWindow(titleEditText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }

        identity.isVisible = true

        identity
    }

    /**
     * Opens the move sheet for the current target vault. isDirty tells the sheet the form differs
     * from the baseline hash, and it can only be true for an existing identity, e.g. a new
     * identity is never reported as dirty.
     */
    override fun onVaultSelectorClicked() {
        val currentHash = computeModelHash()
        val isDirty = isEditingExisting() && getModelHash() != currentHash
        val sheetItem = VaultFlowMapper.createSelectorItem(
            VaultUtils.toSpecification(getTargetVaultKeyId()),
            "Move"
        ).copy(
            isMoveMode = true,
            isLockedToVault = false,
            isDirty = isDirty,
            currentVaultKeyId = getTargetVaultKeyId()
        )

        vaultSelectorSheet = VaultSelectorBottomSheet(
            args = sheetItem,
            listener = this@IdentityEditorFragment
        ).also {
            it.show(
                requireActivity().supportFragmentManager,
                "EditorVaultSelectorBottomSheetDialogTag"
            )
        }
    }

    /**
     * Nothing is restored on dismiss; vaultSelectorSheet keeps its last reference.
     */
    override fun onSheetDismissed() {}

    /**
     * The result arrives in handlePinResult.
     */
    private fun openPinScreen() {
        val intent = Intent(activity, PinScreenActivity::class.java)
        intent.action = "pin_screen_action_confirm_4"
        pinLauncher?.launch(intent)
    }

    /**
     * VaultKeyId equality decides whether choosing a vault is a no-op.
     */
    private fun isSameVault(vaultSelectorItem: EntryType): Boolean {
        val targetVaultKeyId = getTargetVaultKeyId()
        val newVaultKeyId = vaultSelectorItem.vaultKeyId
        return targetVaultKeyId == newVaultKeyId
    }

    /**
     * Starts team vault setup for this single identity, identified by its database id and model
     * class; the result goes to handleVaultResult.
     */
    private fun openTeamVaultSetup(identity: IdentityDBModel, wizardId: String) {
        NavigationPopUpWhenLargeActivity.navigate(
            setupTeamVaultLauncher,
            requireActivity(),
            NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                    listOf(
                        TypedEntityIdentifier(
                            identity.idInDatabase,
                            identity::class.java
                        )
                    ),
                    wizardId
                )
            )
        )
    }

    /**
     * Returns without analytics when the title maps to no change action. Otherwise a new wizard id
     * is stored first, so this event and any conflicts screen opened afterwards share it.
     */
    private fun trackVaultChange(vaultSelectorItemTitle: String, isPersonal: Boolean) {
        val changeVaultAction = AvoEnumMapper.toChangeVaultAction(vaultSelectorItemTitle) ?: return
        setVaultWizardId(UUID.randomUUID().toString())
        val changeToVault = AvoEnumMapper.toChangeToVault(isPersonal)
        val currentVault = AvoEnumMapper.toCurrentVault(
            VaultRepositories.getCurrentVaultKeyId()
        )
        val avoData = ChangeVaultEventData(
            changeVaultAction,
            Avo.ChangeVaultSource.EDIT_FORM,
            Avo.Entity.IDENTITY,
            getVaultWizardIdValue(),
            changeToVault,
            currentVault
        )
        Analytics.getInstance().sendChangeVaultEvent(avoData)
    }

    /**
     * The move events are sent before validation, so they go out even when the form is invalid.
     * Setup opens only after a successful save and when the stored record is found, using a wizard
     * id local to this call.
     */
    override fun onMoveToTeamVaultClicked() {
        CoroutineHelper.runOnLifecycle(this) {
            val vaultWizardId = UUID.randomUUID().toString()
            analytics.sendChangeVaultEvent(
                ChangeVaultEventData(
                    Avo.ChangeVaultAction.MOVE,
                    Avo.ChangeVaultSource.EDIT_FORM,
                    Avo.Entity.IDENTITY,
                    vaultWizardId,
                    Avo.ChangeToVault.NOT_MINUSPERSONAL,
                    Avo.CurrentVault.PERSONAL
                )
            )
            analytics.sendMoveToTeamVaultClicked()

            if (!validateAndSave()) return@runOnLifecycle
            val identity = findIdentityDbModel() ?: return@runOnLifecycle
            analytics.sendSetupTeamVaultOpened(Avo.OpenedFrom.EDIT_KEYCHAIN, vaultWizardId)
            openTeamVaultSetup(identity, vaultWizardId)
        }
    }

    override fun onHideKeyboardRequested() {
        // Checking activity first keeps requireActivity from throwing once detached; nothing
        // happens when no view has focus.
        if (activity != null && requireActivity().currentFocus != null) {
            KeyboardUtils.hideSoftKeyboard(activity, requireActivity().currentFocus)
            requireActivity().currentFocus?.clearFocus()
        }
    }

    /**
     * Choosing the current vault only closes the sheet. Otherwise the target changes at once; a
     * new identity just updates its selector and drops its key, while an existing one goes through
     * the sharing check before it moves.
     */
    override fun onVaultSelected(vaultFlowData: EntryType) {
        CoroutineHelper.runOnLifecycle(this) {
            if (isSameVault(vaultFlowData)) {
                vaultSelectorSheet?.dismiss()
                return@runOnLifecycle
            }

            trackVaultChange(
                vaultSelectorItemTitle = getSaveLabel(vaultFlowData),
                isPersonal = VaultUtils.isPersonalVault(vaultFlowData.vaultKeyId)
            )

            setTargetVaultKeyId(vaultFlowData.vaultKeyId)

            if (!isEditingExisting()) {
                // New identity: update the selected vault and detach the SSH key.
                requireBinding.vaultSelector
                    .selectVault(getTargetVaultKeyId())
                getCurrentIdentity()?.vaultKeyId = getTargetVaultKeyId()

                clearSshKeyIfSet()

                vaultSelectorSheet?.dismiss()
            } else {
                // Existing identity: check for conflicts before saving to the new vault.
                checkSharingAndSave(vaultFlowData)
            }
        }
    }

    /**
     * New identities report "Create" whatever the sheet item says; existing ones use the item's
     * action.
     */
    private fun getSaveLabel(vaultFlowData: EntryType) = when {
        isEditingExisting().not() -> "Create"
        else -> vaultFlowData.action
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val isTablet = SessionManager.getInstance().terminalSessionHelper.isTabletLayout.value as Boolean
        // Only tablet layouts register a dirty check, which reports unsaved changes while the form
        // hash differs from the baseline.
        if (isTablet) {
            ViewModelProvider(requireActivity())[DirtyCheckViewModel::class.java]
                .registerDirtyCheck(viewModel.uniqueId) {
                    viewModel.actualModelHashCode != computeModelHash()
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An identity equal to a default Identity() means nothing has been loaded yet, so
        // arguments are read only on first creation and a recreated fragment keeps the view-model
        // state.
        if (getCurrentIdentity() == Identity()) {
            setCurrentIdentity(arguments?.getParcelable<Identity>("ARG_IDENTITY"))
            setTargetVaultKeyId(
                getCurrentIdentity()?.vaultKeyId ?: VaultKeyId.personal()
            )
        }

        applySecureFlag()

        conflictsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                handleRecreatedResult(
                    result
                )
            }
        pinLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                handlePinResult(
                    result
                )
            }

        // loadArguments runs before ensureVaultSelected, because a locked selector stops the
        // default-vault preselection.
        loadArguments()
        ensureVaultSelected()

        // The collector runs in lifecycleScope, which is tied to the fragment rather than to its
        // view.
        lifecycleScope.launch { collectComposeActions() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = IdentityEditorBinding.inflate(inflater, container, false)
        // setupViews reads through requireBinding, so binding must be assigned first.
        setupViews()
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The baseline hash is taken after the views are filled, so dirty checks compare against
        // the loaded form; a hash already stored survives recreation.
        if (getModelHash() == 0) storeModelHash(computeModelHash())
        PanelLayoutUtils.applyPanelLayout(requireBinding.root, arguments, isInPanel())
    }

    override fun onDestroy() {
        // Cleared before super while requireActivity still returns the host.
        clearSecureFlag()
        super.onDestroy()
    }

    private fun clearSecureFlag() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroyView() {
        // Releases the view references; any view access after this throws through requireBinding.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Unregisters on every detach, including where onAttach registered nothing.
        ViewModelProvider(requireActivity())[DirtyCheckViewModel::class.java]
            .unregisterDirtyCheck(viewModel.uniqueId)
        super.onDetach()
    }

    /** Detaches the SSH key from the current identity, if one is attached. */
    private fun clearSshKeyIfSet() {
        if (getCurrentIdentity()?.sshKey != null) {
            clearSshKey()
        }
    }

    private fun clearSshKey() {
        // Animates the buttons back to attach mode.
        setSshKeyField(null, true)
    }

    private fun setPasswordText(newPassword: String?) {
        requireBinding.passwordEditText.setText(newPassword)
    }

    private fun setUsernameText(newUsername: String?) {
        // The username is shown trimmed, and null shows an empty field.
        requireBinding.textInputLayoutUsername.isExpandedHintEnabled = true
        requireBinding.usernameEditText.setText(newUsername?.trim().orEmpty())
    }

    /**
     * Stores the trimmed [newIdentityTitle] on the current identity and shows the untrimmed text.
     */
    private fun setTitleText(newIdentityTitle: String?) {
        val trimmedTitle = newIdentityTitle?.trim().orEmpty()
        getCurrentIdentity()?.apply {
            title = trimmedTitle
        }
        requireBinding.titleEditText.setText(newIdentityTitle)
    }

    private fun setSshKeyOnIdentity(sshKeyDBModel: SshKeyDBModel?) {
        // Creates an empty identity when none exists, so a key chosen before any identity is
        // loaded is kept.
        if (getCurrentIdentity() == null) {
            setCurrentIdentity(Identity())
        }
        getCurrentIdentity()?.apply {
            sshKey = sshKeyDBModel
        }
    }

    /**
     * Updates both the current identity and the key field. With a view, the field shows the key's
     * text and stores the key as its tag, or both are cleared for null, then the buttons follow.
     * Without a view only the identity changes, and bindIdentity shows it later.
     */
    private fun setSshKeyField(sshKeyDBModel: SshKeyDBModel?, animate: Boolean) {
        if (binding != null) {
            if (sshKeyDBModel != null) {
                requireBinding.sshKeyEditText.tag = null
                setSshKeyOnIdentity(null)
                requireBinding.sshKeyEditText.setText("")
                requireBinding.sshKeyEditText.hint = sshKeyDBModel.toString()
            } else {
                requireBinding.sshKeyEditText.hint = ""
            }

            setSshKeyOnIdentity(sshKeyDBModel)

            if (sshKeyDBModel == null) {
                requireBinding.sshKeyEditText.setText("")
            } else {
                requireBinding.sshKeyEditText.setText(sshKeyDBModel.toString())
            }
            requireBinding.sshKeyEditText.tag = sshKeyDBModel
            updateKeyButtons(animate)
        } else {
            setSshKeyOnIdentity(sshKeyDBModel)
        }
    }

    /**
     * The animated path swaps the buttons with KeyButtonsAnimation, reversed when no key is
     * attached; the instant path shows attach only without a key and detach only with one.
     */
    private fun updateKeyButtons(animate: Boolean) {
        if (animate) {
            val animation =
                KeyButtonsAnimation(
                    requireBinding.attachKeyButton,
                    requireBinding.detachKeyButton
                )
            if (getSshKey() == null) {
                animation.reverse()
            }
            requireBinding.keyButtonsContainer.startAnimation(animation)
        } else {
            requireBinding.attachKeyButton
                .visibility = if (getSshKey() != null) View.GONE else View.VISIBLE

            requireBinding.detachKeyButton
                .visibility = if (getSshKey() != null) View.VISIBLE else View.GONE
        }
    }

    private fun isFormValid(): Boolean {
        // && runs the required check first and skips the format check for a blank username.
        return isRequiredFieldValid() && isFormatValid()
    }

    private fun isFormatValid(): Boolean {
        // A missing validator counts as invalid.
        return fieldValidator?.validate(
            R.string.error_incorrect_format,
            UriFactory::isValidSshUser
        ) ?: false
    }

    private fun isRequiredFieldValid(): Boolean {
        return fieldValidator?.validate(
            R.string.required_field,
            { !it.isNullOrBlank() }
        ) ?: false
    }

    private fun isPinUnlocked(): Boolean = viewModel.isAlreadyPinUnlocked

    private fun setPinUnlocked(pinUnlocked: Boolean) {
        viewModel.isAlreadyPinUnlocked = pinUnlocked
    }

    private fun findIdentityDbModel(): IdentityDBModel? {
        val identity = getCurrentIdentity() ?: return null
        return identityDbAdapter.getItemByLocalId(identity.id)
    }

    private fun isPinRequestRequired(): Boolean {
        // The PIN is asked for only when the app lock settings changed.
        return AppLockManager()
            .isLockSettingsChanged(appSettings.keyValueStorage)
    }

    private fun isEditingExisting(): Boolean {
        // Positive ids mark stored identities; zero, negative or no identity all count as new.
        return getCurrentIdentity()?.let { it.id > 0L } ?: false
    }

    private fun isInPanel(): Boolean {
        return viewModel.isInPanel
    }

    private fun getTargetVaultKeyId(): VaultKeyId = viewModel.targetVaultKeyId

    private fun setTargetVaultKeyId(vaultKeyId: VaultKeyId) {
        viewModel.targetVaultKeyId = vaultKeyId
    }

    private fun getVaultWizardIdValue(): String = viewModel.vaultWizardId

    private fun setVaultWizardId(value: String) {
        viewModel.vaultWizardId = value
    }

    private fun needsVaultLock(): Boolean = viewModel.isNeedLockVaultSelectorOnStart

    private fun setLockVaultSelectorOnStart(value: Boolean) {
        viewModel.isNeedLockVaultSelectorOnStart = value
    }

    private fun getModelHash(): Int {
        return viewModel.actualModelHashCode
    }

    private fun storeModelHash(hashValue: Int) = with(viewModel) {
        // Writes only when no hash is stored, so the first baseline is kept; a computed hash of 0
        // counts as none and is replaced on the next call.
        if (actualModelHashCode == 0) {
            actualModelHashCode = hashValue
        }
    }

    private fun computeModelHash(): Int {
        // Hashes title, username, password and the attached key's database id, empty when no key
        // is attached; typing a letter or attaching a key changes it. Compared with the baseline
        // for dirty checks and the move sheet.
        return getCurrentIdentity()?.sshKey?.idInDatabase?.toString().orEmpty()
            .let {
                arrayOf(
                    requireBinding.titleEditText.text.toString(),
                    requireBinding.usernameEditText.text.toString(),
                    requireBinding.passwordEditText.text.toString(),
                    it,
                )
            }
            .contentHashCode()
    }

    private fun setCurrentIdentity(identity: Identity?) {
        // The current identity lives in the view model, so it outlives the view.
        viewModel.currentIdentity = identity
    }

    private fun getCurrentIdentity(): Identity? = viewModel.currentIdentity

    private fun getSshKey(): SshKeyDBModel? {
        val identity = getCurrentIdentity() ?: return null
        return identity.sshKey
    }

    private fun setSavingToVaultPermitted(value: Boolean) {
        // Set only to false in the shown code, by adjustUIToLockEditing.
        viewModel.isSavingToVaultPermitted = value
    }
}
