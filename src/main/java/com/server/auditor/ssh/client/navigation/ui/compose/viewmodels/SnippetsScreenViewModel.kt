package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assist.SnippetListLoader
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.snippets.SnippetsPackagesAdapter
import app.vaults.filter.VaultFilter
import com.server.auditor.ssh.client.fragments.hostngroups.HostSortDefaults
import com.server.auditor.ssh.client.navigation.ui.compose.ContextAction
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsScreenFABVisibility
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesInteractor
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.navigation.ui.compose.TerminalSnippetsNavGraph
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import snippets.DiscardUnsavedChangesDialogState
import storage.VaultRepository
import ui.compose.components.ContextActionsState
import vault.VaultAccessState
import vault.VaultsSelectorState

/**
 * The state of the snippets screen around its list (the package open, top bar mode, search, sort
 * order, menus, the add button, the unsaved-changes dialog, the empty state) and the messages
 * between the compose screen and the list fragment: [fragmentActions] from the list to the screen,
 * [composeActions] from the screen to the list. The list's rows are loaded by [updateList] into
 * [filteredItems].
 */
class SnippetsScreenViewModel : ViewModel() {

    /**
     * What the list shows: its rows, the search they answer, the package open (-1 for the top
     * level) and whether that package's vault key can be used (null at the top level).
     */
    data class ScreenState(
        val containers: List<SnippetsPackagesAdapter.ListItem>,
        val searchString: String,
        val packageId: Long,
        val canUseVaultKey: Boolean?,
    )

    /** What the list asks of the screen. */
    sealed class FragmentAction {
        /** Opens [route] in the detail pane. */
        data class Navigate(val route: Any) : FragmentAction()

        /** Switches the top bar between its normal and its action (selection) mode. */
        data class ChangeNavigationMode(val mode: NavigationMode) : FragmentAction()

        /** A snippet was picked (the list as a picker). */
        data class SnippetSelected(val snippetId: Long) : FragmentAction()
    }

    /** The list's requests as the screen handles them. */
    sealed class FragmentEvent {
        data class Back(val value: Any) : FragmentEvent()
        data class Action(val value: NavigationMode) : FragmentEvent()
        data class Package(val value: Long) : FragmentEvent()
        data class SnippetSelected(val value: Long) : FragmentEvent()
    }

    /** What the screen asks of the list. */
    sealed class ComposeAction {
        data class SetPackage(val packageId: Long) : ComposeAction()
        data object RunSnippet : ComposeAction()
        data object ShowInviteTeamMember : ComposeAction()
        data class ActionModeClick(val id: Int) : ComposeAction()
        data object NewSnippet : ComposeAction()
        data object NewPackage : ComposeAction()
        /** Loads the package's snippets again (after the sort order changed). */
        data class RefreshSnippets(val packageId: Long) : ComposeAction()
    }

    /** The screen's requests as the list handles them. */
    sealed class UiEvent {
        data class ContextMenuItemSelected(val id: Int) : UiEvent()
        data object OpenNewPackage : UiEvent()
        data object OpenNewSnippet : UiEvent()
        data class RefreshList(val packageId: Long) : UiEvent()
        data object RefreshSelection : UiEvent()
        data object RunSelectedSnippet : UiEvent()
        data class SetSearchActive(val active: Boolean) : UiEvent()
        data object Share : UiEvent()
    }

    /** What the terminal's snippets panel hears from the list inside it. */
    sealed class Event {
        /** Run this script in the terminal and close the panel. */
        data class Close(val value: String) : Event()
        data class OpenVariables(val destination: Any) : Event()
        data class UpdatePackage(val packageId: Long) : Event()
    }

    private val _terminalEvents = Channel<Event>(Channel.UNLIMITED)
    val terminalEvents: Flow<Event> = _terminalEvents.receiveAsFlow()

    /**
     * A snippet tapped in the terminal's panel: one whose variables need values asks for them
     * first, any other is sent to the terminal as it is.
     */
    fun onTerminalSnippetItemClick(snippet: SnippetItem) {
        val checker = SnippetVariablesInteractor(TermiusStorage.getInstance())
        val complexVariables = checker.countVariables(checker.parseVariables(snippet.scriptStructure)) > 0
        val event = if (checker.hasVariables(snippet) && complexVariables) {
            Event.OpenVariables(TerminalSnippetsNavGraph.SnippetVariableSetup(snippet.id))
        } else {
            Event.Close(snippet.script)
        }
        _terminalEvents.trySend(event)
    }

    override fun onCleared() {
        if (instance === this) instance = null
        super.onCleared()
    }

    companion object {
        private const val SORT_TYPE_KEY = "termius_snippets_list_sort_type"
        private const val ROOT_PACKAGE_ID = -1L

        private var instance: SnippetsScreenViewModel? = null

        /** The model of the screen on show; the list prefers it to an activity-scoped one. */
        @JvmStatic
        fun getInstance(): SnippetsScreenViewModel? = instance

        /** The screen registers its model on each composition. */
        @JvmStatic
        fun setInstance(viewModel: SnippetsScreenViewModel) {
            instance = viewModel
        }
    }

    private val listLoader by lazy {
        val vaultRepository = VaultRepository.getInstance()
        SnippetListLoader(
            RepositoryProvider.getInstance().getSnippetDBAdapter(),
            RepositoryProvider.getInstance().getSnippetPackageDBAdapter(),
            Dispatchers.IO,
            VaultFilter(vaultRepository),
            ServiceLocator.instance.getKeyValueSettingsRepository(),
            vaultsRepository = vaultRepository,
        )
    }

    /** The rows on show; the list's adapter reads this list. */
    val filteredContainers: MutableList<SnippetsPackagesAdapter.ListItem> = ArrayList()

    /** The positions selected in the list; kept here so they outlive the list's view. */
    val selectedItems: MutableList<Int> = ArrayList()

    /** The id of the vault move/copy flow in progress, for its analytics events. */
    var vaultWizardId: String? = null

    /** Whether the list picks a snippet for another screen instead of running it. */
    var isSnippetsPicker: Boolean = false

    private var currentPackageId = ROOT_PACKAGE_ID
    private var listJob: Job? = null
    private var isSearchActive = false
    private var selectedItemsCount = 0
    private var isOnlySnippetSelected = false
    private var isDetailPaneActive = false
    private var vaultsSelectorState: VaultsSelectorState? = null

    private val _filteredItems = MutableSharedFlow<ScreenState>(replay = 1)
    val filteredItems: SharedFlow<ScreenState> = _filteredItems.asSharedFlow()

    private val _fragmentActions = Channel<FragmentEvent>(Channel.BUFFERED)
    val fragmentActions: Flow<FragmentEvent> = _fragmentActions.receiveAsFlow()

    private val _composeActions = Channel<UiEvent>(Channel.BUFFERED)
    val composeActions: Flow<UiEvent> = _composeActions.receiveAsFlow()

    private val _editingState = MutableStateFlow(SnippetEditingState())
    val editingState: StateFlow<SnippetEditingState> = _editingState.asStateFlow()

    private val _currentPackageName = MutableStateFlow("")
    val currentPackageName: StateFlow<String> = _currentPackageName.asStateFlow()

    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode: StateFlow<Boolean> = _isSearchMode.asStateFlow()

    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    val searchQueryFieldValue: StateFlow<TextFieldValue> = _searchQueryFieldValue.asStateFlow()

    private val _actionMode = MutableStateFlow<NavigationMode>(NavigationMode.BaseMode.INSTANCE)
    val actionMode: StateFlow<NavigationMode> = _actionMode.asStateFlow()

    private val _fabVisibilityState = MutableStateFlow(SnippetsScreenFABVisibility.VISIBLE_ADD)
    val fabVisibilityState: StateFlow<SnippetsScreenFABVisibility> = _fabVisibilityState.asStateFlow()

    private val _snippetsScreenSortingMode = MutableStateFlow(storedSortType())
    val snippetsScreenSortingMode: StateFlow<TermiusSortType> = _snippetsScreenSortingMode.asStateFlow()

    private val _showContextActions = MutableStateFlow<ContextActionsState>(ContextActionsState.Hidden)
    val showContextActions: StateFlow<ContextActionsState> = _showContextActions.asStateFlow()

    private val _showAddEntityActions = MutableStateFlow(false)
    val showAddEntityActions: StateFlow<Boolean> = _showAddEntityActions.asStateFlow()

    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector: StateFlow<Boolean> = _showSortTypeSelector.asStateFlow()

    private val _discardChangesDialog =
        MutableStateFlow<DiscardUnsavedChangesDialogState>(DiscardUnsavedChangesDialogState.Hidden)
    val discardChangesDialog: StateFlow<DiscardUnsavedChangesDialogState> = _discardChangesDialog.asStateFlow()

    private val _emptyScreenStateFlow = MutableStateFlow<VaultAccessState>(VaultAccessState.Invisible.INSTANCE)
    val emptyScreenStateFlow: StateFlow<VaultAccessState> = _emptyScreenStateFlow.asStateFlow()

    private fun storedSortType(): TermiusSortType {
        val name = ServiceLocator.instance.getKeyValueSettingsRepository()
            .getString(SORT_TYPE_KEY, HostSortDefaults.DEFAULT_SORT_TYPE.name)
        return TermiusSortType.entries.firstOrNull { it.name == name } ?: HostSortDefaults.DEFAULT_SORT_TYPE
    }

    fun getCurrentPackageId(): Long = currentPackageId

    /**
     * Loads the packages and snippets of [packageId] (-1: the top level) matching the search text
     * (all while no search is active) and publishes them; no rows show the empty state.
     */
    fun updateList(packageId: Long) {
        val query = if (isSearchActive || _isSearchMode.value) _searchQueryFieldValue.value.text else ""
        // The latest request wins: an earlier load finishing later would show its package again.
        listJob?.cancel()
        listJob = viewModelScope.launch {
            val state = listLoader.buildScreenState(packageId, query, false, null)
            _filteredItems.emit(state)
            _emptyScreenStateFlow.value = if (state.containers.isEmpty()) {
                VaultAccessState.Default(packageId != ROOT_PACKAGE_ID, state.canUseVaultKey ?: true, query)
            } else {
                VaultAccessState.Invisible.INSTANCE
            }
        }
    }

    fun setSearchActive(active: Boolean) {
        isSearchActive = active
    }

    /** The list shows another package than the screen: the screen follows it. */
    fun updatePackageNavigation(packageId: Long) {
        _fragmentActions.trySend(FragmentEvent.Package(packageId))
    }

    /** The package open in the list is [packageId]; its name titles the screen ("" at the top). */
    fun updateCurrentPackage(packageId: Long) {
        // A package other than the list's (back out of a package) makes the list follow.
        if (packageId != currentPackageId) _composeActions.trySend(UiEvent.RefreshList(packageId))
        currentPackageId = packageId
        _currentPackageName.value = if (packageId == ROOT_PACKAGE_ID) {
            ""
        } else {
            RepositoryProvider.getInstance().getSnippetPackageDBAdapter().getItemByLocalId(packageId)?.label.orEmpty()
        }
    }

    fun sendFragmentAction(action: FragmentAction) {
        val event = when (action) {
            is FragmentAction.Navigate -> FragmentEvent.Back(action.route)
            is FragmentAction.ChangeNavigationMode -> FragmentEvent.Action(action.mode)
            is FragmentAction.SnippetSelected -> FragmentEvent.SnippetSelected(action.snippetId)
        }
        _fragmentActions.trySend(event)
    }

    fun sendComposeAction(action: ComposeAction) {
        val event = when (action) {
            is ComposeAction.SetPackage -> UiEvent.RefreshList(action.packageId)
            is ComposeAction.RefreshSnippets -> UiEvent.RefreshList(action.packageId)
            ComposeAction.RunSnippet -> UiEvent.RunSelectedSnippet
            ComposeAction.ShowInviteTeamMember -> UiEvent.Share
            is ComposeAction.ActionModeClick -> UiEvent.ContextMenuItemSelected(action.id)
            ComposeAction.NewSnippet -> UiEvent.OpenNewSnippet
            ComposeAction.NewPackage -> UiEvent.OpenNewPackage
        }
        if (action is ComposeAction.NewSnippet || action is ComposeAction.NewPackage) {
            _showAddEntityActions.value = false
        }
        _composeActions.trySend(event)
    }

    fun onVaultsModeUpdated(state: VaultsSelectorState?) {
        vaultsSelectorState = state
    }

    /** Checks the personal vault alone and reloads the list. */
    fun onBackToPersonalVaultClick() {
        viewModelScope.launch {
            val repository = VaultRepository.getInstance()
            val vaults = repository.getAllVaults()
            repository.updateVaults(vaults.map { vault ->
                db.models.VaultDbModel(
                    vault.localId, vault.name, vault.remoteId, vault.originalKey, vault.role,
                    vault.isDefault, VaultTypeChecks.isPersonal(vault),
                )
            })
            updateList(currentPackageId)
        }
    }

    fun updateSearchQuery(query: TextFieldValue) {
        val textChanged = query.text != _searchQueryFieldValue.value.text
        _searchQueryFieldValue.value = query
        if (textChanged) _composeActions.trySend(UiEvent.RefreshList(currentPackageId))
    }

    fun updateSearchMode(isSearchMode: Boolean) {
        _isSearchMode.value = isSearchMode
        _composeActions.trySend(UiEvent.SetSearchActive(isSearchMode))
    }

    fun updateSnippetsScreenSortingMode(sortType: TermiusSortType) {
        ServiceLocator.instance.getKeyValueSettingsRepository().edit().putString(SORT_TYPE_KEY, sortType.name).apply()
        _snippetsScreenSortingMode.value = sortType
        _showSortTypeSelector.value = false
    }

    fun updateSortTypeSelectorVisibility(isVisible: Boolean) {
        _showSortTypeSelector.value = isVisible
    }

    fun updateAddEntitySelectorVisibility(isVisible: Boolean) {
        _showAddEntityActions.value = isVisible
    }

    fun updateActionMode(actionMode: NavigationMode) {
        _actionMode.value = actionMode
        if (actionMode !is NavigationMode.ActionMode) {
            _showContextActions.value = ContextActionsState.Hidden
        }
        updateFabVisibility()
    }

    /** Leaves action mode: the list clears its selection. */
    fun dismissActionMode() {
        updateActionMode(NavigationMode.BaseMode.INSTANCE)
        _composeActions.trySend(UiEvent.RefreshSelection)
    }

    fun updateSelectedItemsCount(count: Int) {
        selectedItemsCount = count
        updateFabVisibility()
    }

    fun updateOnlySnippetSelected(onlySnippet: Boolean) {
        isOnlySnippetSelected = onlySnippet
        updateFabVisibility()
    }

    fun updateIsDetailPaneActive(isActive: Boolean) {
        isDetailPaneActive = isActive
        _editingState.value = _editingState.value.copy(isDetailPaneActive = isActive)
        updateFabVisibility()
    }

    /**
     * The add button shows in the normal mode; in action mode one selected snippet shows the run
     * button instead, anything else no button; an open detail pane hides it.
     */
    private fun updateFabVisibility() {
        _fabVisibilityState.value = when {
            isDetailPaneActive -> SnippetsScreenFABVisibility.HIDDEN
            _actionMode.value !is NavigationMode.ActionMode -> SnippetsScreenFABVisibility.VISIBLE_ADD
            selectedItemsCount == 1 && isOnlySnippetSelected -> SnippetsScreenFABVisibility.VISIBLE_RUN
            else -> SnippetsScreenFABVisibility.HIDDEN
        }
    }

    /**
     * Shows (or hides) the menu of the action mode's further options: those the top bar's More
     * button hands on (the options themselves, whatever the screen's callback type names them).
     */
    fun updateShowContextActions(show: Boolean, actions: List<*> = emptyList<ContextAction>()) {
        _showContextActions.value = if (show) {
            ContextActionsState.ContextActionsMenuItem(actions.filterIsInstance<ContextAction>())
        } else {
            ContextActionsState.Hidden
        }
    }

    /** Asks before leaving an editor with unsaved changes for [contentKey]. */
    fun updateShowDiscardChangesDialog(contentKey: Any) {
        _discardChangesDialog.value = DiscardUnsavedChangesDialogState.Visible(contentKey)
    }

    fun dismissDiscardChangesDialog() {
        _discardChangesDialog.value = DiscardUnsavedChangesDialogState.Hidden
    }

    /** The entity [editingId] is open in the editor (null: a new one). */
    fun updateEditingId(editingId: Long?) {
        _editingState.value = _editingState.value.copy(editingId = editingId, isEditing = true)
    }

    fun updateHasUnsavedChanges(hasUnsavedChanges: Boolean) {
        _editingState.value = _editingState.value.copy(hasUnsavedChanges = hasUnsavedChanges)
    }

    /** No editor is open any more. */
    fun resetEditing() {
        _editingState.value = SnippetEditingState(isDetailPaneActive = isDetailPaneActive)
    }
}

/**
 * The editing state the snippets list shows: the id of the entity open in the editor (null when
 * none), whether an editor is open, whether it holds unsaved changes, and whether the detail pane
 * beside the list is active.
 */
data class SnippetEditingState(
    val editingId: Long? = null,
    val isEditing: Boolean = false,
    val hasUnsavedChanges: Boolean = false,
    val isDetailPaneActive: Boolean = false,
)
