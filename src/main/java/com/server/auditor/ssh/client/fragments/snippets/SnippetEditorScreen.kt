/*
 * Creates and edits one snippet: a name, a script that may hold variable placeholders drawn as
 * image bubbles, a close-after-run flag, an optional package, default hosts and a vault. Form
 * state lives in SnippetEditorScreenViewModel through delegating properties, so it outlives the
 * view, while the view binding exists only between onCreateView and onDestroyView. The script's
 * ImageSpans are turned into a list of text and variable structures, serialized to JSON when saved
 * and rebuilt into spans when loaded. Saving posts or puts the snippet, diffs its host links
 * against the database and starts a full sync. Changing the vault goes through VaultMoveStrategy,
 * which may route to a conflicts screen whose result refreshes the form.
 */
package com.server.auditor.ssh.client.fragments.snippets

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.mapping.AvoEnumMapper
import avoevents.ChangeVaultCompletedEvent
import avoevents.ChangeVaultEvent
import binding.SnippetEditorBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.adapters.SnippetItemsAdapter
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.fragments.conflictsflow.OrdinaryConflictsScreenArgs
import com.server.auditor.ssh.client.fragments.conflictsflow.PortForwardingConflictArgs
import com.server.auditor.ssh.client.interactors.ConflictsInteractor
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesInteractor
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructure
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity
import com.server.auditor.ssh.client.navigation.notifications.newcrypto.NewCryptoActivity
import com.server.auditor.ssh.client.navigation.ui.compose.applyPanelLayout
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetEditorScreenViewModel
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.isPersonal
import com.server.auditor.ssh.client.ui.vaults.data.toVaultKeyIdSpecification
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import com.server.auditor.ssh.client.widget.SnippetEditorListener
import com.server.auditor.ssh.client.widget.SnippetVariableDrawable
import com.server.auditor.ssh.client.widget.SnippetVaultSelectorSheet
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.VaultSelectorCallback
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import compat.BundleUtils
import conflicts.ConflictsResult
import conflicts.VaultMoveMapper
import di.CoroutineHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import events.SnippetSavedEvent
import app.helpers.InstanceHolder
import app.helpers.AccountStateChecks
import app.helpers.ThemeUtils
import app.keyboard.KeyboardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import logging.Logger
import moxy.MvpAppCompatFragment
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.subscription.SyncKeysSettings
import app.vault.VaultKeyEditGuard
import vaultflow.VaultFlowData
import vaultmove.VaultMoveStrategy
import app.vaults.ui.VaultRepositories
import app.vaults.ui.VaultMoveResult
import vaults.VaultSelectorInitializer
import java.util.UUID

/**
 * The implemented interfaces let the vault selector view, the bottom sheets, the move strategy,
 * the editor container and the key guard call back into this fragment for vault changes, move
 * results, conflicts, saving and edit locking.
 */
class SnippetEditorScreen : MvpAppCompatFragment(),
    VaultSelectorView.VaultSelectionListener,
    VaultSelectorCallback,
    VaultMoveStrategy.Callback,
    SnippetEditorListener,
    VaultKeyEditGuard.VaultKeyCallback {

    companion object

    /**
     * Both selector references are kept so that move confirmation and conflict handling can
     * dismiss whichever one is open; the dismiss helpers set them back to null.
     */
    private var vaultSelectorDialog: VaultSelectorBottomSheet? = null
    private var vaultSelectorSheet: SnippetVaultSelectorSheet? = null
    /**
     * Both launchers are assigned in onCreate, so using either before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var packagesLauncher: ActivityResultLauncher<Intent>
    private lateinit var conflictsFlowActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * Non-null only between onCreateView and onDestroyView; everything reads it through
     * requireBinding, which throws when it is null.
     */
    private var binding: SnippetEditorBinding? = null
    /**
     * Read lazily from a static holder. The first access throws if no instance has been created,
     * and every delegating property below reads through it, so none of them can be used before the
     * view model exists.
     */
    private val viewModel by lazy {
        SnippetEditorScreenViewModel.getInstanceOrNull()
            ?: throw IllegalStateException("View model is not initialized")
    }
    private val analytics = Analytics.getInstance()
    private val termiusStorage = TermiusStorage.getInstance()
    /**
     * Repository adapters are fetched once, when the fragment object is constructed, and reused
     * for its whole life.
     */
    private val syncServiceHelper: SyncServiceHelper = RepositoryProvider.getInstance().syncServiceHelper
    private val snippetInteractor = SnippetVariablesInteractor(termiusStorage)
    private val snippetDbAdapter = RepositoryProvider.getInstance().snippetDBAdapter
    private val snippetPackageAdapter = RepositoryProvider.getInstance().snippetPackageDBAdapter
    private val snippetHostAdapter = RepositoryProvider.getInstance().snippetHostDBAdapter
    private val snippetHostApiAdapter = RepositoryProvider.getInstance().snippetHostApiAdapter
    private val connectionRepository = RepositoryProvider.getInstance().sessionManager
    /**
     * Lazy delays reading onVariableClick, which is initialized further down in declaration order.
     */
    private val variablesAdapter by lazy { SnippetItemsAdapter(onVariableClick) }
    /**
     * Lazy because resolving a theme attribute needs requireContext, which throws until the
     * fragment is attached.
     */
    private val inactiveBubbleColor by lazy {
        ThemeUtils.resolveThemeAttribute(requireContext(), R.attr.snippetVariableBubbleInactiveColor)
    }
    private val conflictsChecker = ConflictsInteractor()
    private val keyCheckHelper = VaultKeyEditGuard()
    /**
     * Built on first use from the key-value repository held by the storage singleton.
     */
    private val moveFlowPresenter by lazy {
        VaultMoveStrategy(SyncKeysSettings(termiusStorage.insensitiveKeyValueRepository))
    }
    /**
     * Registered at construction, which is before onCreate, as the Activity Result API requires;
     * the result reloads the snippet after team vault setup.
     */
    private val navigationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onSetupTeamVaultResult(it) }
    /**
     * A tapped variable chip is inserted at the script cursor's selection end as a new bubble,
     * without replacing any selected text.
     */
    private val onVariableClick: (String) -> Unit = {
        insertVariable(requireBinding.snippetScriptEditText.selectionEnd, variableName = it)
    }

    /**
     * Keeps variable bubbles atomic. beforeTextChanged collects every ImageSpan that a shrinking
     * edit overlaps, and afterTextChanged deletes whatever text those spans still cover, so
     * removing one character of "<name>" removes the whole placeholder.
     */
    private val textWatcher = object : TextWatcher {
        // Filled in beforeTextChanged and drained in afterTextChanged; the two callbacks must pair
        // for each edit or stale spans would be processed later.
        private val imageSpansToRemove = ArrayList<ImageSpan>()

        // Each span's range is read before removeSpan, because a detached span no longer reports a
        // position.
        private fun removeSpans(editable: Editable) {
            for (span in imageSpansToRemove) {
                val start = editable.getSpanStart(span)
                val end = editable.getSpanEnd(span)

                editable.removeSpan(span)
                // A span shrinks with its text. For example, after backspacing the ">" of "<dir>"
                // the span covers only "<dir", and that remainder is deleted here. A span already
                // reduced to zero length leaves nothing to delete. The delete re-enters this
                // watcher.
                if (start != end) {
                    editable.delete(start, end)
                }
            }
            // Cleared after the loop so the same spans are not processed on the next edit.
            imageSpansToRemove.clear()
        }

        // The EditText's own editable is used instead of the callback argument; after spans are
        // cleaned, the variables list is rebuilt and any "required field" error set by
        // isScriptValid is cleared.
        override fun afterTextChanged(s: Editable) {
            val editable: Editable = requireBinding.snippetScriptEditText.editableText
            removeSpans(editable)
            syncVariablesToAdapter()
            requireBinding.snippetScriptInputLayout.error = null
        }

        // Only edits that remove more characters than they insert (count > after) can break a
        // bubble, so insertions and same-length replacements are ignored.
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            val editable = requireBinding.snippetScriptEditText.editableText
            if (editable != null && editable.length != 0) {
                if (count > after) {
                    val end = start + count
                    // Example: deleting one character at index 7 gives start 7, count 1, after 0,
                    // end 8; a span on 3..8 qualifies because 3 < 8 and 8 > 7.
                    val spans = editable.getSpans(start, end, ImageSpan::class.java)
                    if (spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // The strict comparisons skip spans that merely touch the edited
                            // range, such as a span ending exactly at start.
                            if (spanStart < end && spanEnd > start) {
                                imageSpansToRemove.add(span)
                            }
                        }
                    }
                }
            }
        }

        // Every text change launches a view-scoped coroutine that asks the view model to recompute
        // its unsaved-changes state.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            CoroutineHelper.launchOnView(this@SnippetEditorScreen) {
                viewModel.updateHasUnsavedChanges()
            }
        }
    }

    /**
     * Throws a plain IllegalStateException once the view is destroyed, so coroutines outliving the
     * view must not reach it.
     */
    private val requireBinding: SnippetEditorBinding
        get() = binding ?: throw IllegalStateException()
    /**
     * This and the following delegating properties read and write the view model, so the values
     * survive view recreation. initialVaultKeyId is the vault the form started in and is used for
     * analytics and locking; targetVaultKeyId is the currently chosen vault.
     */
    private var initialVaultKeyId: VaultKeyId
        get() = viewModel.initialVaultKeyId
        set(value) { viewModel.initialVaultKeyId = value }
    private var targetVaultKeyId: VaultKeyId
        get() = viewModel.targetVaultKeyId
        set(value) { viewModel.targetVaultKeyId = value }
    private var localPackageId: Long
        get() = viewModel.localPackageId
        set(value) { viewModel.localPackageId = value }
    private var isCreateFromPackage: Boolean
        get() = viewModel.isCreateSnippetFromPackage
        set(value) { viewModel.isCreateSnippetFromPackage = value }
    private var isNeedLockVaultSelectorOnStart: Boolean
        get() = viewModel.isNeedLockVaultSelectorOnStart
        set(value) { viewModel.isNeedLockVaultSelectorOnStart = value }
    /**
     * False only when the user is logged in, vaults are available, the target vault is not
     * personal, team encryption is not upgraded and the storage is not local-only. In that case no
     * bubbles are built, the variables panel stays hidden and the stored script structure is kept
     * unchanged.
     */
    private val isEditable: Boolean
        get() = !termiusStorage.isLoggedIn() || !termiusStorage.isVaultsAvailable() ||
            targetVaultKeyId.isPersonal() || termiusStorage.isTeamEncryptionUpgraded() ||
            termiusStorage.isLocalOnly()
    private val isInPanel: Boolean
        get() = viewModel.isInPanel
    /**
     * Becomes false after the first save, because saveSnippet stores the posted model in
     * existingSnippet.
     */
    private val isNewSnippet: Boolean
        get() = existingSnippet == null
    private var isPanelTerminal: Boolean
        get() = viewModel.isPanelTerminal
        set(value) { viewModel.isPanelTerminal = value }
    private var vaultWizardId: String
        get() = viewModel.vaultWizardId
        set(value) { viewModel.vaultWizardId = value }
    private var existingSnippet: SnippetDBModel?
        get() = viewModel.existingSnippet
        set(value) { viewModel.existingSnippet = value }
    /**
     * Model used for moving. Unlike snippetForValidate, it re-reads updatedAtTime from the
     * database for a persisted snippet instead of using the value captured when the form opened,
     * and it never assigns a vaultKeyId.
     */
    private val snippetForSave: SnippetDBModel
        get() {
            val snippet = SnippetDBModel(
                requireBinding.snippetNameEditText.text.toString().trim(),
                requireBinding.snippetScriptEditText.text.toString().trim(),
                requireBinding.closeAfterRunCheckbox.isChecked
            )
            // -1L is the sentinel for "no package" throughout this screen; the model's packageId
            // is left unset in that case.
            if (localPackageId != -1L) {
                snippet.packageId = localPackageId
            }

            // Starts from the timestamp captured on the existing snippet and is replaced by the
            // stored row's timestamp when the snippet has a local id.
            var updatedAtTime = existingSnippet?.updatedAtTime
            if (!isNewSnippet) {
                val persistedId = existingSnippet?.idInDatabase
                if (persistedId != null) {
                    updatedAtTime = snippetDbAdapter.getItemByLocalId(persistedId).updatedAtTime
                }
            }

            // Server id, timestamp, local id and the stored script structure are copied, so when
            // the form is not editable the original structure is saved unchanged.
            existingSnippet?.let {
                snippet.idOnServer = it.idOnServer
                snippet.updatedAtTime = updatedAtTime
                snippet.idInDatabase = it.idInDatabase
                snippet.scriptStructure = it.scriptStructure
            }

            // When editable, the structure is rebuilt from the current spans and overwrites the
            // copied one.
            if (isEditable) {
                snippet.scriptStructure = serializeScript(scriptStructure)
            }

            return snippet
        }
    /**
     * Model used for saving and for the unsaved-changes hash. It keeps the in-memory updatedAtTime
     * and, when vaults are available, also sets the vault.
     */
    private val snippetForValidate: SnippetDBModel
        get() {
            val snippet = SnippetDBModel(
                requireBinding.snippetNameEditText.text.toString().trim(),
                requireBinding.snippetScriptEditText.text.toString().trim(),
                requireBinding.closeAfterRunCheckbox.isChecked
            )
            if (localPackageId != -1L) {
                snippet.packageId = localPackageId
            }

            existingSnippet?.let {
                snippet.idOnServer = it.idOnServer
                snippet.updatedAtTime = it.updatedAtTime
                snippet.idInDatabase = it.idInDatabase
                snippet.scriptStructure = it.scriptStructure
            }

            if (isEditable) {
                snippet.scriptStructure = serializeScript(scriptStructure)
            }

            // A snippet inside a package takes the package's vault; without a package, the target
            // vault is used.
            if (termiusStorage.isVaultsAvailable()) {
                val packageModel = packageModel
                val vaultKeyId = packageModel?.vaultKeyId ?: targetVaultKeyId
                snippet.vaultKeyId = vaultKeyId
            }

            return snippet
        }
    private var startModelHashCode: Int
        get() = viewModel.startModelHashCode
        set(value) { viewModel.startModelHashCode = value }
    private val currentSnippetHosts: MutableList<SnippetHostDBModel>
        get() = viewModel.currentSnippetHosts
    /**
     * Always false for a new snippet because of the existingSnippet check. For an existing one, it
     * compares the baseline with a fresh hash of the model plus the hosts text.
     */
    private val hasUnsavedChanges: Boolean
        get() = startModelHashCode != calculateStartModelHashCode() && existingSnippet != null
    private val hasLocalPackage: Boolean
        get() = localPackageId != -1L
    /**
     * Queries the package adapter on every access; there is no caching, and null is returned when
     * no package is chosen.
     */
    private val packageModel: SnippetPackageDBModel?
        get() {
            val packageId = localPackageId
            if (packageId != -1L) {
                return snippetPackageAdapter.getItemByLocalId(packageId)
            }
            return null
        }
    /**
     * Null when no package is set or the package row is not found.
     */
    private val packageLabel: String?
        get() {
            if (localPackageId == -1L) {
                return null
            }

            val packageItem = packageModel
            return packageItem?.label
        }

    /**
     * Walks the editable from one ImageSpan transition to the next. A run with no span becomes one
     * TEXT entry; a run covered by spans adds one VARIABLE entry per SnippetVariableDrawable span,
     * and its "<name>" text is dropped. Example: "echo <name> done" with a span on 5..11 gives
     * TEXT "echo ", VARIABLE "name", TEXT " done".
     */
    private val scriptStructure: List<SnippetScriptStructure>
        get() {
            val editable = requireBinding.snippetScriptEditText.editableText
            val structures = ArrayList<SnippetScriptStructure>()
            var cursor = 0

            while (cursor < editable.length) {
                // nextSpanTransition returns the limit when no further transition exists, so the
                // cursor always advances and the loop ends at the text length.
                val nextBoundary = editable.nextSpanTransition(cursor, editable.length, ImageSpan::class.java)
                val spans = editable.getSpans(cursor, nextBoundary, ImageSpan::class.java)
                // Because getSpans leaves out non-empty spans that only touch the query range, a
                // span that starts right after a plain run is not counted in that run.
                if (spans.isEmpty()) {
                    structures.add(
                        SnippetScriptStructure(
                            SnippetScriptStructureType.TEXT,
                            editable.subSequence(cursor, nextBoundary).toString()
                        )
                    )
                } else {
                    // Spans whose drawable is not a SnippetVariableDrawable add nothing, so their
                    // covered text is lost from the structure.
                    for (span in spans) {
                        val drawable = span.drawable as? SnippetVariableDrawable
                        if (drawable != null) {
                            structures.add(
                                SnippetScriptStructure(
                                    SnippetScriptStructureType.VARIABLE,
                                    drawable.getVariableName()
                                )
                            )
                        }
                    }
                }
                cursor = nextBoundary
            }

            return structures
        }

    /**
     * Counts variables by re-parsing the serialized structure stored on the item. Any exception is
     * logged and swallowed, so analytics never interrupts a save.
     */
    private fun trackSnippetCreation(snippet: SnippetItem) {
        try {
            val structure = snippetInteractor.parseScriptStructure(snippet.scriptStructure)
            val variablesCount = snippetInteractor.getVariablesCount(structure)
            // Counts non-deleted snippets as the adapter reports them at the moment of the call.
            val snippetsCount = snippetDbAdapter.itemListWhichNotDeleted.size
            Analytics.getInstance().sendSnippetCreated(
                snippetsCount,
                1,
                snippet.script,
                !snippet.vaultKeyId.isPersonal(),
                variablesCount
            )
        } catch (e: Exception) {
            // Only logs; the caller continues normally.
            Logger.logException(e)
        }
    }

    /**
     * Runs on Dispatchers.IO and returns the host links whose snippet_id matches and whose status
     * column is not 2.
     */
    private suspend fun loadSnippetHosts(snippetId: Long): List<SnippetHostDBModel> {
        return withContext(Dispatchers.IO) {
            snippetHostAdapter.getItemList(
                String.format(
                    "%s=%s and %s!=%s",
                    "snippet_id",
                    snippetId,
                    "status",
                    2
                )
            )
        }
    }

    /**
     * readArguments runs first so view-model fields are set before the view is built. The result
     * listener and launchers are registered here, before the fragment starts, as the Activity
     * Result API requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readArguments()
        registerPackageResultListener()

        packagesLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleSnippetPackagesResult
        )
        conflictsFlowActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleVaultFlowResult(result)
        }

        // View-model events are collected only while the fragment is at least STARTED, and the
        // collection restarts after each stop and start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.fragmentEvents.collect { event ->
                    when (event) {
                        SnippetEditorScreenViewModel.FragmentEvent.Close -> closeScreen()
                        SnippetEditorScreenViewModel.FragmentEvent.ShowMultikeyPromotion -> openMultikeyPromotion()
                        SnippetEditorScreenViewModel.FragmentEvent.Save -> onSaveClicked()
                        is SnippetEditorScreenViewModel.FragmentEvent.PackageSelected -> onPackageSelected(event.packageId)
                        SnippetEditorScreenViewModel.FragmentEvent.CheckUnsavedChanges -> viewModel.setHasUnsavedChanges(hasUnsavedChanges)
                        is SnippetEditorScreenViewModel.FragmentEvent.DefaultHostsSelected -> onDefaultHostsSelected(event.hostIds)
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Only result code 1001 is handled. It resets the baseline so the moved snippet is not
     * reported dirty, shows the target vault and starts a full sync; any other code leaves the
     * form as it was.
     */
    private fun handleVaultFlowResult(result: ActivityResult) {
        if (result.resultCode == 1001) {
            startModelHashCode = calculateStartModelHashCode()

            requireBinding.vaultSelector.selectVault(targetVaultKeyId)

            RepositoryProvider.getInstance().syncServiceHelper.startFullSync()
        }
    }

    /**
     * Only result code 5463 carrying data is handled; a missing extra reads as -1L, which
     * onPackageSelected ignores.
     */
    private fun handleSnippetPackagesResult(result: ActivityResult) {
        if (result.resultCode == 5463) {
            val data = result.data
            if (data != null) {
                onPackageSelected(data.getLongExtra("extraPackageIdKey", -1L))
            }
        }
    }

    /**
     * After team vault setup succeeds, the snippet is reloaded by local id so the form holds the
     * stored copy from then on.
     */
    private fun onSetupTeamVaultResult(result: ActivityResult) {
        CoroutineHelper.launchOnView(this) {
            if (result.resultCode == Activity.RESULT_OK) {
                existingSnippet?.let {
                    existingSnippet = snippetDbAdapter.getItemByLocalId(it.idInDatabase)
                }
            }
        }
    }

    /**
     * An action name the mapper does not know returns before anything is sent or changed.
     * Otherwise a fresh UUID replaces vaultWizardId, which the completed event and the conflict
     * screens reuse to tie the wizard's events together.
     */
    private fun trackChangeVaultOpened(actionName: String, isPersonalVault: Boolean) {
        val action = AvoEnumMapper.toChangeVaultAction(actionName) ?: return
        val wizardId = UUID.randomUUID().toString()
        vaultWizardId = wizardId
        val changeToVault = AvoEnumMapper.toChangeToVault(isPersonalVault)
        val currentVault = AvoEnumMapper.toCurrentVault(initialVaultKeyId)
        val openVaultWizardAvoChange = ChangeVaultEvent(
            action,
            Avo.ChangeVaultSource.EDIT_FORM,
            Avo.Entity.SNIPPET,
            vaultWizardId,
            changeToVault,
            currentVault
        )
        Analytics.getInstance().sendChangeVaultOpened(openVaultWizardAvoChange)
    }

    /**
     * Reuses the wizard id stored by the last opened event, so it must follow
     * trackChangeVaultOpened.
     */
    private fun trackChangeVaultCompleted(actionName: String) {
        val action = AvoEnumMapper.toChangeVaultAction(actionName) ?: return
        val avoChange = ChangeVaultCompletedEvent(
            action,
            vaultWizardId,
            Avo.Entity.SNIPPET,
            Avo.ChangeVaultSource.EDIT_FORM
        )
        Analytics.getInstance().sendChangeVaultCompleted(avoChange)
    }

    /**
     * Inflates with the fragment's layoutInflater rather than the inflater argument; the value
     * returned by super is discarded.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = SnippetEditorBinding.inflate(layoutInflater, container, false)

        return requireBinding.root
    }

    /**
     * After this, requireBinding throws until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /**
     * setupEditor only launches a coroutine, so the panel layout below is applied before the
     * editor is filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupEditor()

        requireBinding.root.applyPanelLayout(arguments, isInPanel)
        requireBinding.snippetEditorScrollView.applyPanelLayout(arguments, isInPanel)
    }

    /**
     * Reads the arguments into view-model fields; returns without changes when there are none.
     */
    private fun readArguments() {
        val args = arguments ?: return

        val snippet =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("bundle_snippet_key", SnippetDBModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<SnippetDBModel>("bundle_snippet_key")
            }

        // The snippet argument is taken only when the view model holds none and its local id is
        // positive, so a recreated fragment keeps the snippet already in the view model.
        if (existingSnippet == null && snippet != null && snippet.idInDatabase > 0L) {
            existingSnippet = snippet

            // The snippet's own package is applied first; a package id argument read below
            // replaces it.
            snippet.packageId?.let {
                localPackageId = it
            }

            initialVaultKeyId = snippet.vaultKeyId
            targetVaultKeyId = snippet.vaultKeyId
        }

        // Creating from a package sets the package and the flag that setupDefaultVault uses to
        // take the package's vault.
        val createFromPackage = args.getLong("bundle_package_id_key", -1L)
        if (createFromPackage != -1L) {
            localPackageId = createFromPackage
            isCreateFromPackage = true
        }

        isNeedLockVaultSelectorOnStart = args.getBoolean("bundle_vault_should_be_locked", false)

        if (isNeedLockVaultSelectorOnStart) {
            var vaultKeyId = BundleUtils.getParcelableCompat(
                args,
                "bundle_vault_key_id_to_be_locked",
                VaultKeyId::class.java
            )

            // A missing vault id falls back to personal.
            if (vaultKeyId == null) {
                vaultKeyId = VaultKeyId.personal()
            }

            // A personal lock id leaves both vault ids unchanged; only a non-personal vault is
            // copied into them.
            if (!vaultKeyId.isPersonal()) {
                initialVaultKeyId = vaultKeyId
                targetVaultKeyId = vaultKeyId
            }
        }

        // A missing key reads as false.
        isPanelTerminal = args.getBoolean("bundle_is_panel_terminal_key")
    }

    /**
     * The selector starts from the vault shown in the selector view, in move mode without setup,
     * carrying the dirty flag and preselecting the target vault.
     */
    override fun onVaultSelectorClicked() {
        CoroutineHelper.launchOnLifecycle(this) {
            val selectorConfig = VaultMoveMapper
                .createSelectorConfig(requireBinding.vaultSelector.currentVaultKeyId.toVaultKeyIdSpecification(), "Move")
                .copy(
                    isMoveMode = true,
                    isSetupAvailable = false,
                    isDirty = hasUnsavedChanges,
                    selectedVaultKeyId = targetVaultKeyId
                )

            vaultSelectorDialog = VaultSelectorBottomSheet(selectorConfig, listener = this@SnippetEditorScreen)
            vaultSelectorDialog?.show(
                requireActivity().supportFragmentManager,
                "EditorVaultSelectorBottomSheetDialogTag"
            )
        }
    }

    /**
     * Decides how to apply a newly picked vault, then refreshes the variable controls for the new
     * editability.
     */
    override fun onVaultSelected(vaultFlowData: VaultFlowData) {
        CoroutineHelper.launchOnLifecycle(this) {
            // Picking the vault already targeted just closes the dialog.
            if (isSameVault(vaultFlowData)) {
                vaultSelectorDialog?.dismiss()
                return@launchOnLifecycle
            }

            trackChangeVaultOpened(getActionLabel(vaultFlowData), vaultFlowData.vaultKeyId.isPersonal())

            // Set before the branches, so the personal check below already tests the new vault.
            targetVaultKeyId = vaultFlowData.vaultKeyId

            // Nothing is persisted for a new snippet, so the vault is only switched in the form, a
            // package from another vault is dropped and the chosen hosts are cleared.
            if (isNewSnippet) {
                vaultSelectorDialog?.dismiss()
                requireBinding.vaultSelector.selectVault(vaultFlowData.vaultKeyId)
                resetIfVaultChanged(vaultFlowData.vaultKeyId)
                currentSnippetHosts.clear()
                updateHostsText()
            } else if (currentSnippetHosts.size > 0 && !targetVaultKeyId.isPersonal()) {
                showSnippetVaultSelectorSheet(vaultFlowData)
            } else {
                moveSnippetToVault(vaultFlowData)
            }

            // Both branches close the variable name input; only editable forms may show the
            // variables panel, and only while the script has focus.
            if (isEditable) {
                clearVariableInput()
                showVariablesPanel(requireBinding.snippetScriptEditText.hasFocus())
            } else {
                clearVariableInput()
                showVariablesPanel(false)
                // Setting the plain string drops every span, so bubbles become raw "<name>" text.
                // The length is unchanged, so the watcher collects nothing to delete.
                requireBinding.snippetScriptEditText.setText(requireBinding.snippetScriptEditText.text.toString())
            }
        }
    }

    private fun isSameVault(vaultFlowData: VaultFlowData): Boolean =
        targetVaultKeyId == vaultFlowData.vaultKeyId

    /**
     * New snippets report "Create" because nothing stored is moved.
     */
    private fun getActionLabel(vaultFlowData: VaultFlowData): String {
        if (isNewSnippet) {
            return "Create"
        }
        return vaultFlowData.action
    }

    override fun onMoveToTeamVaultClicked() {
        CoroutineHelper.launchOnView(this) {
            moveToTeamVault()
        }
    }

    /**
     * Sends its own opened event with a fresh wizard id instead of vaultWizardId, then saves.
     */
    private suspend fun moveToTeamVault() {
        val wizardId = UUID.randomUUID().toString()
        analytics.sendChangeVaultOpened(
            ChangeVaultEvent(
                Avo.ChangeVaultAction.MOVE,
                Avo.ChangeVaultSource.EDIT_FORM,
                Avo.Entity.SNIPPET,
                wizardId,
                Avo.ChangeToVault.NOT_MINUSPERSONAL,
                Avo.CurrentVault.PERSONAL
            )
        )
        analytics.sendMoveToTeamVaultClicked()

        // A blank script stops here, so the setup flow opens only after a successful save has
        // filled existingSnippet.
        if (!validateAndSave()) {
            return
        }
        openSetupTeamVaultFlow(wizardId)
    }

    /**
     * Returns silently without an existing snippet. The entity is identified by its local id and
     * runtime class, and the result goes to onSetupTeamVaultResult.
     */
    private fun openSetupTeamVaultFlow(wizardId: String) {
        val snippet: SyncableModel = existingSnippet ?: return
        analytics.sendSetupTeamVaultOpened(Avo.OpenedFrom.EDIT_SNIPPET, wizardId)
        NavigationPopUpWhenLargeActivity.navigate(
            navigationLauncher,
            requireActivity(),
            NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                    listOf(TypedEntityIdentifier(snippet.idInDatabase, snippet.javaClass)),
                    wizardId
                )
            )
        )
    }

    private fun openMultikeyPromotion() {
        NavigationPopUpWhenLargeActivity.start(
            requireActivity(),
            NavigationPopUpWhenLargeActivity.NavigationDestination.MultikeyPromotionFlow
        )
    }

    override fun onVaultFlowConfirmed(vaultFlowData: VaultFlowData) {
        CoroutineHelper.launchOnView(this) {
            moveSnippetToVault(vaultFlowData)
        }
    }

    /**
     * Runs after a successful move: closes both selectors, clears the package selection, shows the
     * target vault, syncs and reports completion.
     */
    override fun onConfirmMove(recreatedCredentialsInfo: VaultMoveResult) {
        CoroutineHelper.launchOnView(this) {
            vaultSelectorDialog?.dismissSheet()
            vaultSelectorSheet?.dismissSheet()
            resetPackageSelection()
            requireBinding.vaultSelector.selectVault(targetVaultKeyId)
            syncServiceHelper.startFullSync()
            trackChangeVaultCompleted("Move")
            // The new baseline makes the moved snippet count as unchanged.
            startModelHashCode = calculateStartModelHashCode()
        }
    }

    /**
     * The only public method. It asks the key guard about the target vault with this fragment as
     * callback; onKeyExists does nothing, while adjustUIToLockEditing disables the form.
     */
    fun recheckVaultAccess() {
        CoroutineHelper.launchOnView(this) {
            keyCheckHelper.notifyKeyExists(targetVaultKeyId, this@SnippetEditorScreen)
        }
    }

    /**
     * Both selectors are closed before the conflicts screen opens; the dismissals themselves run
     * later in view coroutines.
     */
    override fun onConflictsDetected(
        sourceEntitiesToMove: List<*>,
        conflictsEntities: ConflictsResult,
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String
    ) {
        dismissVaultSelectorDialog()
        dismissVaultSelectorSheet()
        handleConflicts(sourceEntitiesToMove, conflictsEntities, targetVaultKeyId, credentialsMode)
    }

    /**
     * The dismissal is posted to a view coroutine, so it runs after the caller returns and is
     * skipped if the view is gone.
     */
    private fun dismissVaultSelectorDialog() {
        CoroutineHelper.launchOnView(this) {
            vaultSelectorDialog?.dismiss()
            vaultSelectorDialog = null
        }
    }

    private fun dismissVaultSelectorSheet() {
        CoroutineHelper.launchOnView(this) {
            vaultSelectorSheet?.dismiss()
            vaultSelectorSheet = null
        }
    }

    /**
     * The open selector dialog is dismissed before the sheet is shown under the same fragment tag.
     */
    private fun showSnippetVaultSelectorSheet(vaultFlowData: VaultFlowData) {
        CoroutineHelper.launchOnView(this) {
            dismissVaultSelectorDialog()
            vaultSelectorSheet = SnippetVaultSelectorSheet(this@SnippetEditorScreen, vaultFlowData, true)
            vaultSelectorSheet?.show(
                requireActivity().supportFragmentManager,
                "EditorVaultSelectorBottomSheetDialogTag"
            )
        }
    }

    /**
     * Mapped conflicts are checked for port-forwarding conflicts first; if any exist, only the
     * port-forwarding screen opens.
     */
    private fun handleConflicts(
        sourceEntitiesToMove: List<*>,
        conflictsEntities: ConflictsResult,
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String
    ) {
        vaultSelectorDialog?.dismiss()
        val conflicts = VaultMoveMapper.toConflictsArgData(conflictsEntities)
        val hasPortForwardingConflicts = conflictsChecker.hasPortForwardingConflicts(conflicts)
        val sourceEntities = VaultMoveMapper.toSourceEntitiesArgData(sourceEntitiesToMove)
        // Both conflict screens report back through conflictsFlowActivityLauncher to
        // handleVaultFlowResult.
        if (hasPortForwardingConflicts) {
            openPortForwardingConflicts(targetVaultKeyId, credentialsMode, conflicts, sourceEntities)
            return
        }
        openOrdinaryConflicts(targetVaultKeyId, credentialsMode, conflicts, sourceEntities)
    }

    /**
     * Routes through NavigationRouterActivity by action name, passing this screen's source tag,
     * the current wizard id, the target vault, the credentials mode and the mapped arrays.
     */
    private fun openOrdinaryConflicts(
        vaultKeyId: VaultKeyId,
        credentialsMode: String,
        conflicts: Array<ConflictsArgData>,
        sourceEntities: Array<SourceEntitiesArgData>
    ) {
        val intent = Intent(requireActivity(), NavigationRouterActivity::class.java)
        intent.action = "showOrdinaryConflictsScreen"
        val bundle = OrdinaryConflictsScreenArgs.Builder(
            "editor_screen",
            vaultWizardId,
            -1L,
            vaultKeyId,
            credentialsMode,
            sourceEntities,
            conflicts
        ).build().toBundle()
        intent.putExtras(bundle)
        conflictsFlowActivityLauncher.launch(intent)
    }

    private fun openPortForwardingConflicts(
        vaultKeyId: VaultKeyId,
        credentialsMode: String,
        conflicts: Array<ConflictsArgData>,
        sourceEntities: Array<SourceEntitiesArgData>
    ) {
        val intent = Intent(requireActivity(), NavigationRouterActivity::class.java)
        intent.action = "showPFConflictsScreen"
        val bundle = PortForwardingConflictArgs.Builder(
            "editor_screen",
            vaultWizardId,
            -1L,
            "No conflicts",
            vaultKeyId,
            credentialsMode,
            sourceEntities,
            conflicts
        ).build().toBundle()
        intent.putExtras(bundle)
        conflictsFlowActivityLauncher.launch(intent)
    }

    /**
     * Disables and greys every input, and the save button through the view model. restrictEditing
     * only decides whether the owner-only alert is shown; nothing in this class enables the form
     * again.
     */
    override fun adjustUIToLockEditing(restrictEditing: Boolean) {
        viewModel.updateSaveButton(false)

        val disabledColor = ContextCompat.getColor(requireContext(), R.color.colorDisabledButtonText)

        requireBinding.snippetNameEditText.isEnabled = false
        requireBinding.snippetNameEditText.setTextColor(disabledColor)
        requireBinding.snippetNameEditText.setHintTextColor(disabledColor)

        requireBinding.snippetScriptEditText.isEnabled = false
        requireBinding.snippetScriptEditText.setTextColor(disabledColor)
        requireBinding.snippetScriptEditText.setHintTextColor(disabledColor)

        requireBinding.closeAfterRunCheckbox.isEnabled = false

        requireBinding.defaultHostsLayout.isEnabled = false

        requireBinding.packageEditText.isEnabled = false
        requireBinding.packageEditText.setTextColor(disabledColor)
        requireBinding.packageEditText.setHintTextColor(disabledColor)

        requireBinding.packageIconButton.isEnabled = false
        // An empty listener replaces the add or remove action set by updatePackageLabel.
        requireBinding.packageIconButton.setOnClickListener { }

        if (!requireBinding.packageEditText.text.isNullOrBlank()) {
            requireBinding.packageIconButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_package_remove_disabled)
        } else {
            requireBinding.packageIconButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_package_full_icon_disabled)
        }

        requireBinding.closeAfterRunCheckbox.setTextColor(disabledColor)

        // The disabled package icon is chosen by whether a package label is shown.
        if (restrictEditing) {
            showOwnerOnlyAlert()
        }
    }

    override fun onKeyExists() = Unit

    /**
     * Hides the soft keyboard for whatever view holds focus in the host activity and clears that
     * focus; nothing happens when no view is focused.
     */
    override fun onHideKeyboardRequested() {
        CoroutineHelper.launchOnLifecycle(this) {
            val hostActivity: Activity = requireActivity()
            val currentFocus = hostActivity.currentFocus
            if (currentFocus != null) {
                KeyboardUtils.hideSoftKeyboard(activity, currentFocus)
                currentFocus.clearFocus()
            }
        }
    }

    /**
     * Listeners, variables and the vault selector are set up before the fields are filled, so
     * filled text passes through the span watcher and the selector already holds the default
     * vault.
     */
    private fun setupEditor() {
        CoroutineHelper.launchOnView(this) {
            setupPackageAndHosts()
            setupScriptFocusListener()
            setupVariables()
            setupVaultSelector()

            // A new snippet only refreshes the package label, which may come from a package
            // argument.
            if (existingSnippet != null) {
                populateFromSnippet(existingSnippet)
            } else {
                updatePackageLabel()
            }

            // The baseline is taken after the fields are filled, so loaded values do not count as
            // edits.
            startModelHashCode = calculateStartModelHashCode()

            // Attached after the baseline, so the initial setText calls above do not reach these
            // listeners.
            requireBinding.snippetNameEditText.doAfterTextChanged {
                viewModel.updateHasUnsavedChanges()
            }
            requireBinding.snippetScriptEditText.doAfterTextChanged {
                viewModel.updateHasUnsavedChanges()
            }
        }
    }

    /**
     * Fills the form from the snippet once per view model; after isInitialized is set, later views
     * skip it.
     */
    private suspend fun populateFromSnippet(snippet: SnippetDBModel?) {
        // A null snippet and a view model already initialized both return without touching the
        // fields.
        if (snippet == null || viewModel.isInitialized) {
            return
        }

        requireBinding.snippetNameEditText.setText(snippet.title)
        updatePackageLabel()
        requireBinding.snippetScriptEditText.setText(buildSpannableScript(snippet))

        val snippetHosts = loadSnippetHosts(snippet.idInDatabase)
        currentSnippetHosts.clear()
        currentSnippetHosts.addAll(snippetHosts)
        updateHostsText()

        requireBinding.closeAfterRunCheckbox.isChecked = snippet.isCloseAfterRun
        // If the snippet's vault key is missing, the guard calls adjustUIToLockEditing on this
        // fragment.
        keyCheckHelper.lockEditingIfKeyMissing(snippet.vaultKeyId, this)
        viewModel.isInitialized = true
    }

    /**
     * Inserts "<name>" at start, or replaces start..end with it, then covers exactly the inserted
     * text with a bubble span. Example: start 5 and name "host" insert six characters and span
     * 5..11.
     */
    private fun insertVariable(start: Int, end: Int = start, variableName: String) {
        val editable = requireBinding.snippetScriptEditText.editableText
        // Out-of-range or negative positions, such as -1 when the EditText has no selection, make
        // this return without changes.
        if (start <= -1 || end <= -1 || start > editable.length || end > editable.length) {
            return
        }

        val name = String.format("<%s>", variableName)
        // Replacing a longer selection shrinks the text, so the watcher may also remove bubbles
        // that overlapped the selection.
        if (end > start) {
            editable.replace(start, end, name)
        } else {
            editable.insert(start, name)
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right at either edge outside the bubble.
        editable.setSpan(
            ImageSpan(createVariableDrawable(variableName)),
            start,
            start + name.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Sends the snippet's server id as a string, or null when it has none, together with the
        // name length.
        val id = existingSnippet?.idOnServer
        Analytics.getInstance().sendSnippetVariableAdded(
            id?.toString(),
            variableName.length
        )

        syncVariablesToAdapter()
    }

    /**
     * Builds a bubble drawable with the inactive theme color, 16 dp text and the script field's
     * typeface when it has one.
     */
    private fun createVariableDrawable(name: String): SnippetVariableDrawable {
        val drawable = SnippetVariableDrawable(requireContext())
        drawable.setBubbleColor(inactiveBubbleColor)
        drawable.setTextSizeDp(16)

        val typeface = requireBinding.snippetScriptEditText.typeface
        if (typeface != null) {
            drawable.setTextTypeface(typeface)
        }

        drawable.setVariableName(name)
        // ImageSpan measures and draws with the drawable's bounds, so they are set to its
        // intrinsic size here.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

    /**
     * A chosen package is dropped only when it exists and belongs to a different vault than the
     * new one.
     */
    private fun resetIfVaultChanged(vaultKeyId: VaultKeyId) {
        if (hasLocalPackage) {
            val packageModel = packageModel
            if (packageModel != null && packageModel.vaultKeyId != vaultKeyId) {
                resetPackageSelection()
            }
        }
    }

    /**
     * Every SnippetVariableDrawable span adds its name, duplicates included, and the adapter's
     * list is replaced with the result.
     */
    private fun syncVariablesToAdapter() {
        val editable = requireBinding.snippetScriptEditText.editableText
        val imageSpans = editable.getSpans(0, editable.length, ImageSpan::class.java)
        val adapter = variablesAdapter
        val currentVariables = arrayListOf<String>()
        for (span in imageSpans) {
            val drawable = span.drawable as? SnippetVariableDrawable
            drawable?.getVariableName()?.let { currentVariables.add(it) }
        }
        adapter.setVariables(currentVariables)
    }

    /**
     * Rebuilds the bubbles from the stored structure. TEXT entries are appended as is; each
     * VARIABLE appends "<name>" and spans those characters. Example: TEXT "ls ", VARIABLE "dir"
     * gives "ls <dir>" with a span on 3..8.
     */
    private fun buildSpannableScript(snippet: SnippetDBModel): SpannableStringBuilder {
        val structure = snippetInteractor.parseScriptStructure(snippet.scriptStructure)

        // Non-editable forms, and snippets without a parsed structure, show the plain expression
        // instead.
        if (isEditable && !structure.isNullOrEmpty()) {
            val script = SpannableStringBuilder()
            for (element in structure) {
                when (element.type) {
                    SnippetScriptStructureType.TEXT -> {
                        script.append(element.content)
                    }
                    SnippetScriptStructureType.VARIABLE -> {
                        val name = String.format("<%s>", element.content)
                        script.append(name)
                        val drawable = createVariableDrawable(element.content)
                        script.setSpan(
                            ImageSpan(drawable),
                            script.length - name.length,
                            script.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            return script
        }

        return SpannableStringBuilder(snippet.expression)
    }

    /**
     * Empties the name field, gives focus back to the script and hides the input row; the script
     * focus listener then decides whether the panel stays visible.
     */
    private fun clearVariableInput() {
        requireBinding.snippetVariablesLayout.snippetVariableEditText.setText(null)
        requireBinding.snippetScriptEditText.requestFocus()
        showVariableInput(false)
    }

    /**
     * The input row uses INVISIBLE rather than GONE, so it keeps its layout space while hidden.
     */
    private fun showVariableInput(show: Boolean) {
        requireBinding.snippetVariablesLayout.addSnippetVariableButton.isVisible = !show
        requireBinding.snippetVariablesLayout.snippetVariablesRecycler.isVisible = !show
        requireBinding.snippetVariablesLayout.variableInputLayout.visibility =
            if (!show) View.INVISIBLE else View.VISIBLE
    }

    private fun showVariablesPanel(show: Boolean) {
        requireBinding.snippetVariablesLayout.root.isVisible = show
    }

    private fun showClearDefaultsButton(show: Boolean) {
        requireBinding.clearDefaultsImageButton.isVisible = show
    }

    private fun serializeScript(structure: List<SnippetScriptStructure>): String {
        return ServiceLocator.getJson().encodeToString(structure)
    }

    /**
     * A trimmed empty script puts the "required field" error on the layout; the span watcher
     * clears it on the next edit.
     */
    private fun isScriptValid(): Boolean {
        val script = requireBinding.snippetScriptEditText.text?.trim()
        if (!script.isNullOrEmpty()) {
            return true
        }
        requireBinding.snippetScriptInputLayout.error = getString(R.string.required_field)
        return false
    }

    /**
     * Sums the hash of the model from snippetForValidate and the hash of the hosts display text,
     * so hosts are compared by their shown names, not by their ids.
     */
    private fun calculateStartModelHashCode(): Int =
        snippetForValidate.hashCode() + requireBinding.defaultHostsEditText.text.hashCode()

    /**
     * Writes the form through the API adapters, then brings the host links in line with
     * currentSnippetHosts, syncs and announces the save.
     */
    private suspend fun saveSnippet() {
        val snippet = snippetForValidate
        val snippetItem = SnippetItem(snippet)

        if (isNewSnippet) {
            // The local id returned by post is stored on the model, which becomes existingSnippet,
            // and is stamped onto every in-memory host link.
            val snippetId = RepositoryProvider.getInstance().snippetApiAdapter.postItem(snippet)
            existingSnippet = snippet
            existingSnippet?.idInDatabase = snippetId
            for (snippetHost in currentSnippetHosts) {
                snippetHost.snippetId = snippetId
            }
            trackSnippetCreation(snippetItem)
        } else {
            RepositoryProvider.getInstance().snippetApiAdapter.putItem(snippet)
        }

        // The stored links are diffed against the in-memory list using SnippetHostDBModel
        // equality: stored links missing from the list are deleted, and new list entries are
        // posted.
        val snippetHosts = loadSnippetHosts(snippetItem.id)
        val hostsToDelete = snippetHosts.subtract(currentSnippetHosts.toSet())
        for (host in hostsToDelete) {
            snippetHostApiAdapter.deleteItem(host)
        }

        val hostsToAdd = currentSnippetHosts.subtract(snippetHosts.toSet())
        for (host in hostsToAdd) {
            // isNewSnippet is already false after a first post, so from the second save on, added
            // hosts take the snippet's vault.
            if (!isNewSnippet) {
                host.vaultKeyId = snippet.vaultKeyId
            }
            snippetHostApiAdapter.postItem(host)
        }

        // The full sync starts only after all snippet and host writes have been issued.
        syncServiceHelper.startFullSync()
        InstanceHolder.getInstance().post(SnippetSavedEvent(snippetItem))
    }

    /**
     * Returns false without saving when the script is blank.
     */
    private suspend fun validateAndSave(): Boolean {
        if (!isScriptValid()) {
            return false
        }
        saveSnippet()
        return true
    }

    /**
     * Applies the same host diff as saveSnippet, but always stamps each posted host with the
     * snippet's vaultKeyId.
     */
    private fun updateSnippetHosts(snippet: SnippetDBModel, savedHosts: List<SnippetHostDBModel>) {
        for (host in savedHosts.subtract(currentSnippetHosts.toSet())) {
            snippetHostApiAdapter.deleteItem(host)
        }
        for (host in currentSnippetHosts.subtract(savedHosts.toSet())) {
            host.vaultKeyId = snippet.vaultKeyId
            snippetHostApiAdapter.postItem(host)
        }
    }

    /**
     * Moves the snippet from snippetForSave with this fragment as the strategy's callback.
     */
    private fun moveSnippetToVault(vaultFlowData: VaultFlowData) {
        CoroutineHelper.launchOnView(this) {
            val snippet = snippetForSave
            // A new snippet is handed to the move strategy directly, with no host writes.
            if (isNewSnippet) {
                moveFlowPresenter.moveToVault(
                    listOf(snippet),
                    targetVaultKeyId,
                    vaultFlowData.credentialsMode,
                    "editor_screen",
                    this@SnippetEditorScreen
                )
                return@launchOnView
            }

            // For a stored snippet, host links are written before the move: an empty form list
            // deletes every stored link, otherwise only the differences are applied.
            val savedHosts = loadSnippetHosts(snippet.idInDatabase)
            if (currentSnippetHosts.isNotEmpty()) {
                updateSnippetHosts(snippet, savedHosts)
            } else {
                for (host in savedHosts) {
                    snippetHostApiAdapter.deleteItem(host)
                }
            }
            moveFlowPresenter.moveToVault(
                listOf(snippet),
                targetVaultKeyId,
                vaultFlowData.credentialsMode,
                "editor_screen",
                this@SnippetEditorScreen
            )
        }
    }

    /**
     * A panel terminal closes through the activity's back handling; otherwise the view model
     * receives a Close action.
     */
    private fun closeScreen() {
        val activity = requireActivity()
        if (isPanelTerminal) {
            activity.onBackPressed()
        } else {
            viewModel.sendFragmentAction(SnippetEditorScreenViewModel.FragmentAction.Close)
        }
    }

    /**
     * Saves, then leaves the same way as closeScreen.
     */
    override fun onSaveClicked() {
        CoroutineHelper.launchOnView(this) {
            if (!validateAndSave()) {
                return@launchOnView
            }
            val activity = requireActivity()
            if (isPanelTerminal) {
                activity.onBackPressed()
            } else {
                // Reports the saved local id, or -1L when the view model holds no snippet.
                viewModel.sendFragmentAction(
                    SnippetEditorScreenViewModel.FragmentAction.Saved(
                        viewModel.existingSnippet?.idInDatabase ?: -1L
                    )
                )
            }
        }
    }

    private fun setupVariablesAdapter() {
        requireBinding.snippetVariablesLayout.snippetVariablesRecycler.adapter = variablesAdapter
    }

    private fun setupVariables() {
        setupVariablesAdapter()
        setupVariableInput()
        // The span watcher is added before populateFromSnippet fills the script field.
        requireBinding.snippetScriptEditText.addTextChangedListener(textWatcher)
        requireBinding.snippetVariablesLayout.addSnippetVariableButton.setOnClickListener { onAddVariableClicked() }
        requireBinding.snippetVariablesLayout.cancelVariableButton.setOnClickListener { clearVariableInput() }
    }

    /**
     * Both focus listeners keep the panel visible while focus moves between the script and the
     * name field, but only when the form is editable.
     */
    private fun setupVariableInput() {
        requireBinding.snippetVariablesLayout.snippetVariableEditText.setOnFocusChangeListener { _, hasFocus ->
            showVariablesPanel(isEditable && (hasFocus || requireBinding.snippetScriptEditText.hasFocus()))
        }
        // Accepts IME Done or an Enter key-down; any other action returns false so the default
        // handling goes on.
        requireBinding.snippetVariablesLayout.snippetVariableEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_DONE &&
                (event == null || event.action != KeyEvent.ACTION_DOWN || event.keyCode != KeyEvent.KEYCODE_ENTER)
            ) {
                return@setOnEditorActionListener false
            }
            onVariableNameEntered()
            true
        }
    }

    /**
     * Logs the click, then either opens the encryption upgrade screen or adds a variable.
     */
    private fun onAddVariableClicked() {
        val snippet = existingSnippet
        val snippetServerId = snippet?.idOnServer?.toString()
        Analytics.getInstance().sendAddSnippetVariableClicked(snippetServerId)
        // True only for a non-personal target vault when vaults are available and team encryption
        // is upgraded.
        val isTeamVaultWithUpgradedEncryption = termiusStorage.isVaultsAvailable() &&
            !targetVaultKeyId.isPersonal() && termiusStorage.isTeamEncryptionUpgraded()
        // A logged-in user without the new encryption is sent to NewCryptoActivity, unless the
        // target is such a team vault; logged-out users can always add variables.
        if (termiusStorage.isLoggedIn() && !termiusStorage.isNewCryptoEnabled() && !isTeamVaultWithUpgradedEncryption) {
            openNewCrypto()
            return
        }
        addVariableFromSelection()
    }

    private fun openNewCrypto() {
        startActivity(Intent(requireContext(), NewCryptoActivity::class.java))
    }

    // Turns the selected script text into a variable, or opens the variable name input when nothing is selected.
    private fun addVariableFromSelection() {
        // With a selection, the trimmed text becomes the variable name while the whole untrimmed
        // selection is replaced. Example: selecting "dir " gives "<dir>". A blank selection does
        // nothing and keeps the input hidden.
        val editable: CharSequence? = requireBinding.snippetScriptEditText.editableText
        val selectionStart = requireBinding.snippetScriptEditText.selectionStart
        val selectionEnd = requireBinding.snippetScriptEditText.selectionEnd
        if (selectionEnd > selectionStart) {
            val selected = editable?.subSequence(selectionStart, selectionEnd)?.toString()?.trim()
            if (!selected.isNullOrBlank()) {
                insertVariable(selectionStart, selectionEnd, selected)
            }
            return
        }
        showVariableInput(true)
        requireBinding.snippetVariablesLayout.snippetVariableEditText.requestFocus()
    }

    /**
     * An empty or whitespace name keeps the input open; a valid one is inserted at the script
     * cursor and the input is closed.
     */
    private fun onVariableNameEntered() {
        val name = requireBinding.snippetVariablesLayout.snippetVariableEditText.text?.trim()?.toString()
        if (!name.isNullOrEmpty()) {
            insertVariable(requireBinding.snippetScriptEditText.selectionEnd, variableName = name)
            clearVariableInput()
        }
    }

    private fun setupPackageAndHosts() {
        setupPackage()
        setupButtons()
    }

    private fun setupPackage() {
        requireBinding.packageLayout.visibility = View.VISIBLE
        requireBinding.packageEditText.setOnClickListener { openPackageSelection() }
        requireBinding.packageIconButton.setOnClickListener { openPackageSelection() }
    }

    /**
     * Requests the package picker for the vault shown in the selector; the choice comes back
     * either as a PackageSelected event or through the fragment result listener.
     */
    private fun openPackageSelection() {
        viewModel.sendFragmentAction(
            SnippetEditorScreenViewModel.FragmentAction.SelectPackage(requireBinding.vaultSelector.currentVaultKeyId)
        )
        viewModel.updateHasUnsavedChanges()
    }

    /**
     * The default vault is settled before the selector is initialized with the target vault; the
     * lock is applied afterwards.
     */
    private fun setupVaultSelector() {
        setupDefaultVault()
        VaultSelectorInitializer.setup(requireBinding.vaultSelector, targetVaultKeyId, listener = this)
        if (isNeedLockVaultSelectorOnStart) {
            requireBinding.vaultSelector.lockVault(initialVaultKeyId)
        }
    }

    /**
     * Only new snippets are affected, and only when AccountStateChecks allows preselecting a
     * vault.
     */
    private fun setupDefaultVault() {
        if (isNewSnippet && AccountStateChecks.shouldPreselectDefaultVault()) {
            if (isCreateFromPackage) {
                val packageModel = packageModel
                if (packageModel != null) {
                    targetVaultKeyId = packageModel.vaultKeyId
                    initialVaultKeyId = packageModel.vaultKeyId
                    return
                }
            } else if (targetVaultKeyId == VaultKeyId.personal() && !isNeedLockVaultSelectorOnStart) {
                // A personal target that is not locked is replaced by the repository's current
                // vault, and both ids take it.
                val vaultKeyId = VaultRepositories.getCurrentVaultKeyId()
                targetVaultKeyId = vaultKeyId
                initialVaultKeyId = vaultKeyId
            }
        }
    }

    /**
     * Listens under the request key for package picks and reads the id from the result bundle.
     */
    private fun registerPackageResultListener() {
        setFragmentResultListener("SELECT_PACKAGE_REQUEST_KEY") { _, bundle ->
            onPackageSelected(bundle.getLong("extraPackageIdKey"))
        }
    }

    /**
     * -1L means no selection and is ignored; any other id is stored and the label is refreshed.
     */
    private fun onPackageSelected(packageId: Long) {
        if (packageId == -1L) {
            return
        }
        localPackageId = packageId
        updatePackageLabel()
    }

    private fun setupButtons() {
        requireBinding.clearDefaultsImageButton.setOnClickListener { onClearHostsClicked() }
        requireBinding.defaultHostsLayout.setOnClickListener { onSaveHostsClicked() }

        updateHostsText()
    }

    /** The hosts picked on the default hosts screen replace the form's hosts. */
    private fun onDefaultHostsSelected(hostIds: List<Long>) {
        // Unsaved snippets use -1L here; saveSnippet later stamps the real id onto these links.
        // Each link takes the currently targeted vault.
        val snippetId = existingSnippet?.idInDatabase ?: -1L
        currentSnippetHosts.clear()
        for (hostId in hostIds) {
            val snippetHost = SnippetHostDBModel(snippetId, hostId)
            snippetHost.vaultKeyId = targetVaultKeyId
            currentSnippetHosts.add(snippetHost)
        }
        updateHostsText()
        viewModel.updateHasUnsavedChanges()
    }

    /**
     * Only the in-memory list changes; the stored links are updated on the next save or move.
     */
    private fun onClearHostsClicked() {
        currentSnippetHosts.clear()
        updateHostsText()
        viewModel.updateHasUnsavedChanges()
    }

    private fun onSaveHostsClicked() {
        sendHostsSelectionAction()
        viewModel.updateHasUnsavedChanges()
    }

    /**
     * Sends the current host ids with the target vault so the picker can preselect them; the
     * answer comes back as a DefaultHostsSelected event.
     */
    private fun sendHostsSelectionAction() {
        val hostIds = currentSnippetHosts.map { it.hostId }
        viewModel.sendFragmentAction(
            SnippetEditorScreenViewModel.FragmentAction.SelectHosts(targetVaultKeyId, hostIds)
        )
    }

    /**
     * The clear button follows the text, not the list, so hosts whose details are not found do not
     * show it.
     */
    private fun updateHostsText() {
        val hostsText = buildHostsText()
        requireBinding.defaultHostsEditText.setText(hostsText)
        showClearDefaultsButton(!hostsText.isBlank())
    }

    /**
     * Joins an alias, or the host when the alias is blank, for each host found. Example: "web"
     * with an alias, a missing host and "srv" without an alias give "web, srv".
     */
    private fun buildHostsText(): String {
        val builder = StringBuilder()
        for (host in currentSnippetHosts) {
            // Hosts the session manager does not know are skipped without adding a separator.
            val connection = connectionRepository.getHostDetails(host.hostId) ?: continue
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }
            val alias = connection.alias
            if (!alias.isNullOrBlank()) {
                builder.append(alias)
                continue
            }
            builder.append(connection.host)
        }
        return builder.toString()
    }

    /**
     * The panel shows while either the script or the variable name field has focus, and only when
     * the form is editable.
     */
    private fun setupScriptFocusListener() {
        requireBinding.snippetScriptEditText.setOnFocusChangeListener { _, hasFocus ->
            val isVariableInputFocused = requireBinding.snippetVariablesLayout.snippetVariableEditText.hasFocus()
            showVariablesPanel(isEditable && (hasFocus || isVariableInputFocused))
        }
    }

    private fun resetPackageSelection() {
        localPackageId = -1L
        updatePackageLabel()
    }

    /**
     * A blank label shows the add icon, which opens the picker; a label shows the remove icon,
     * which clears the package.
     */
    private fun updatePackageLabel() {
        val packageLabel = packageLabel

        requireBinding.packageEditText.setText(packageLabel)
        if (packageLabel.isNullOrBlank()) {
            setAddPackageIcon()
        } else {
            setRemovePackageIcon()
        }
    }

    /**
     * Removing the package also asks the view model to recompute unsaved changes.
     */
    private fun setRemovePackageIcon() {
        requireBinding.packageIconButton.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_package_remove)
        requireBinding.packageIconButton.setOnClickListener {
            resetPackageSelection()
            viewModel.updateHasUnsavedChanges()
        }
    }

    private fun setAddPackageIcon() {
        requireBinding.packageIconButton.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_package_full_icon)
        requireBinding.packageIconButton.setOnClickListener { openPackageSelection() }
    }

    /**
     * The single OK button just closes the dialog.
     */
    private fun showOwnerOnlyAlert() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.alert_edit_only_owner)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
