package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assist.PortForwardingRulesProvider
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.portforwarding.PortForwardingAdapter
import app.vaults.filter.VaultFilter
import com.server.auditor.ssh.client.fragments.hostngroups.HostSortDefaults
import com.server.auditor.ssh.client.navigation.ui.compose.ContextAction
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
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
 * The state of the port forwarding rules screen around its grid (top bar mode, search, sort
 * order, menus, the unsaved-changes dialog, the empty state) and the messages between the compose
 * screen and the grid fragment: [fragmentActions] from the grid to the screen, [composeActions]
 * from the screen to the grid. The grid's rows are loaded by [updateList] into [filteredItems].
 */
class PortForwardingScreenViewModel : ViewModel() {

    /** The rules a search found, with the query that found them. */
    data class SearchResult(
        val displayed: List<PortForwardingAdapter.SelectedItem>,
        val lastUserSearch: String,
    )

    /** The rows the grid shows. */
    data class ContainersState(val containers: List<PortForwardingAdapter.SelectedItem>)

    /** What the grid asks of the screen. */
    sealed class Action {
        /** Opens [route] in the detail pane. */
        data class NavigateTo(val route: Any) : Action()

        /** Switches the top bar between its normal and its action (selection) mode. */
        data class SetNavigationMode(val mode: NavigationMode) : Action()
    }

    /** The grid's requests as the screen handles them. */
    sealed class FragmentAction {
        data class Navigate(val contentKey: Any) : FragmentAction()
        data class ActionMode(val value: NavigationMode) : FragmentAction()
    }

    /** What the screen asks of the grid. */
    sealed class ComposeAction {
        data object RefreshList : ComposeAction()
        data object InviteTeamMember : ComposeAction()
        data object AddNewRule : ComposeAction()
        data class ActionModeItemClick(val id: Int) : ComposeAction()
    }

    /** The screen's requests as the grid handles them. */
    sealed class Event {
        data object ResetSelection : Event()
        data class ContextMenuItemClick(val itemId: Int) : Event()
        data object RefreshList : Event()
        data class SearchActiveChanged(val isActive: Boolean) : Event()
        data object AddClick : Event()
        data object ShareClick : Event()
    }

    companion object {
        private const val SORT_TYPE_KEY = "termius_port_forwarding_sort_type"

        /** The model of the screen on show; the grid prefers it to an activity-scoped one. */
        @JvmStatic
        var current: PortForwardingScreenViewModel? = null
            private set

        /** The screen registers its model on each composition. */
        @JvmStatic
        fun register(viewModel: PortForwardingScreenViewModel) {
            current = viewModel
        }
    }

    private val rulesProvider by lazy {
        val vaultRepository = VaultRepository.getInstance()
        PortForwardingRulesProvider(
            RepositoryProvider.getInstance().getPFRulesDBAdapter(),
            Dispatchers.IO,
            VaultFilter(vaultRepository),
            ServiceLocator.instance.getKeyValueSettingsRepository(),
            vaultRepository,
        )
    }

    /** The rows on show; the grid's adapter reads this list. */
    val filteredContainers: MutableList<PortForwardingAdapter.SelectedItem> = ArrayList()

    /** The positions selected in the grid; kept here so they outlive the grid's view. */
    val selectedItems: MutableList<Int> = ArrayList()

    /** The id of the vault move/copy flow in progress, for its analytics events. */
    var vaultWizardId: String? = null

    private var isSearchActive = false

    private val _filteredItems = MutableSharedFlow<ContainersState>(replay = 1)
    val filteredItems: SharedFlow<ContainersState> = _filteredItems.asSharedFlow()

    private val _fragmentActions = Channel<FragmentAction>(Channel.BUFFERED)
    val fragmentActions: Flow<FragmentAction> = _fragmentActions.receiveAsFlow()

    private val _composeActions = Channel<Event>(Channel.BUFFERED)
    val composeActions: Flow<Event> = _composeActions.receiveAsFlow()

    private val _editingState = MutableStateFlow(SessionUiState())
    val editingState: StateFlow<SessionUiState> = _editingState.asStateFlow()

    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode: StateFlow<Boolean> = _isSearchMode.asStateFlow()

    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    val searchQueryFieldValue: StateFlow<TextFieldValue> = _searchQueryFieldValue.asStateFlow()

    private val _isFabVisible = MutableStateFlow(true)
    val isFabVisible: StateFlow<Boolean> = _isFabVisible.asStateFlow()

    private val _actionMode = MutableStateFlow<NavigationMode>(NavigationMode.BaseMode.INSTANCE)
    val actionMode: StateFlow<NavigationMode> = _actionMode.asStateFlow()

    private val _portForwardingSortingMode = MutableStateFlow(storedSortType())
    val portForwardingSortingMode: StateFlow<TermiusSortType> = _portForwardingSortingMode.asStateFlow()

    private val _showContextActions = MutableStateFlow<ContextActionsState>(ContextActionsState.Hidden)
    val showContextActions: StateFlow<ContextActionsState> = _showContextActions.asStateFlow()

    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector: StateFlow<Boolean> = _showSortTypeSelector.asStateFlow()

    private val _discardChangesDialog =
        MutableStateFlow<DiscardUnsavedChangesDialogState>(DiscardUnsavedChangesDialogState.Hidden)
    val discardChangesDialog: StateFlow<DiscardUnsavedChangesDialogState> = _discardChangesDialog.asStateFlow()

    private val _emptyScreenStateFlow = MutableStateFlow<VaultAccessState>(VaultAccessState.Invisible.INSTANCE)
    val emptyScreenStateFlow: StateFlow<VaultAccessState> = _emptyScreenStateFlow.asStateFlow()

    private var vaultsSelectorState: VaultsSelectorState? = null

    private fun storedSortType(): TermiusSortType {
        val name = ServiceLocator.instance.getKeyValueSettingsRepository()
            .getString(SORT_TYPE_KEY, HostSortDefaults.DEFAULT_SORT_TYPE.name)
        return TermiusSortType.entries.firstOrNull { it.name == name } ?: HostSortDefaults.DEFAULT_SORT_TYPE
    }

    /**
     * Loads the rules matching the search text (all while no search is active), with the running
     * ones marked active, and publishes them; no rules show the empty state.
     */
    fun updateList() {
        val query = if (isSearchActive || _isSearchMode.value) _searchQueryFieldValue.value.text else ""
        viewModelScope.launch {
            val activeIds = SessionManager.getInstance().getPFSessionsIds().map { it.toLong() }
            val result = rulesProvider.searchRules(query, activeIds)
            _filteredItems.emit(ContainersState(result.displayed))
            _emptyScreenStateFlow.value = if (result.displayed.isEmpty()) {
                VaultAccessState.Default(false, true, result.lastUserSearch)
            } else {
                VaultAccessState.Invisible.INSTANCE
            }
        }
    }

    fun setSearchActive(active: Boolean) {
        isSearchActive = active
    }

    fun sendFragmentAction(action: Action) {
        when (action) {
            is Action.NavigateTo -> _fragmentActions.trySend(FragmentAction.Navigate(action.route))
            is Action.SetNavigationMode -> _fragmentActions.trySend(FragmentAction.ActionMode(action.mode))
        }
    }

    fun sendComposeAction(action: ComposeAction) {
        val event = when (action) {
            ComposeAction.RefreshList -> Event.RefreshList
            ComposeAction.InviteTeamMember -> Event.ShareClick
            ComposeAction.AddNewRule -> Event.AddClick
            is ComposeAction.ActionModeItemClick -> Event.ContextMenuItemClick(action.id)
        }
        _composeActions.trySend(event)
    }

    fun onVaultsModeUpdated(state: VaultsSelectorState?) {
        vaultsSelectorState = state
    }

    /** Checks the personal vault alone and reloads the rules. */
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
            updateList()
        }
    }

    fun updateSearchQuery(query: TextFieldValue) {
        val textChanged = query.text != _searchQueryFieldValue.value.text
        _searchQueryFieldValue.value = query
        if (textChanged) _composeActions.trySend(Event.RefreshList)
    }

    fun updateSearchMode(isSearchMode: Boolean) {
        _isSearchMode.value = isSearchMode
        _composeActions.trySend(Event.SearchActiveChanged(isSearchMode))
    }

    fun updatePortForwardingSortingMode(sortType: TermiusSortType) {
        ServiceLocator.instance.getKeyValueSettingsRepository().edit().putString(SORT_TYPE_KEY, sortType.name).apply()
        _portForwardingSortingMode.value = sortType
        _showSortTypeSelector.value = false
    }

    fun updateSortTypeSelectorVisibility(isVisible: Boolean) {
        _showSortTypeSelector.value = isVisible
    }

    /** The FAB hides while the top bar is in action mode. */
    fun updateActionMode(actionMode: NavigationMode) {
        _actionMode.value = actionMode
        _isFabVisible.value = actionMode !is NavigationMode.ActionMode
        if (actionMode !is NavigationMode.ActionMode) {
            _showContextActions.value = ContextActionsState.Hidden
        }
    }

    /** Leaves action mode: the grid clears its selection. */
    fun dismissActionMode() {
        updateActionMode(NavigationMode.BaseMode.INSTANCE)
        _composeActions.trySend(Event.ResetSelection)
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
    fun showDiscardChangesDialog(contentKey: Any) {
        _discardChangesDialog.value = DiscardUnsavedChangesDialogState.Visible(contentKey)
    }

    fun dismissDiscardChangesDialog() {
        _discardChangesDialog.value = DiscardUnsavedChangesDialogState.Hidden
    }

    /** The rule [editingId] is open in the editor (null: a new rule). */
    fun updateEditingId(editingId: Long?) {
        _editingState.value = SessionUiState(editingId, editingId != null, true)
    }

    /** No editor is open any more. */
    fun resetEditing() {
        _editingState.value = SessionUiState()
    }
}
