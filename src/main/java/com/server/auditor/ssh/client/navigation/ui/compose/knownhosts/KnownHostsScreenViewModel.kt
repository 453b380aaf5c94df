package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts

import android.util.SparseBooleanArray
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.vaults.filter.VaultFilter
import com.server.auditor.ssh.client.fragments.hostngroups.HostSortDefaults
import com.server.auditor.ssh.client.models.KnownHost
import com.server.auditor.ssh.client.navigation.ui.compose.ContextAction
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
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
import kotlinx.coroutines.withContext
import storage.VaultRepository
import ui.KnownHostsAdapter
import ui.compose.components.ContextActionsState
import vault.VaultAccessState
import vault.VaultsSelectorState

/**
 * The state of the known hosts screen around its list (top bar mode, search, sort order, menus,
 * the empty state) and the messages between the compose screen and the list fragment:
 * [fragmentActions] from the list to the screen, [composeActions] from the screen to the list.
 * The list's rows are loaded by [updateList] into [filteredItems].
 */
class KnownHostsScreenViewModel : ViewModel() {

    /** The rows the list shows. */
    data class ContainersUpdate(val containers: List<KnownHostsAdapter.KnownHostItem>)

    /** A message to the screen ([fragmentActions]) or to the list ([composeActions]). */
    interface ScreenEvent {
        data class OpenHost(val destination: Any) : ScreenEvent
        data class ActionModeChanged(val actionMode: NavigationMode) : ScreenEvent
        /** Opens the host editor for a new host at the known host's address [value]. */
        data class EditHost(val value: String) : ScreenEvent

        data object FinishActionMode : ScreenEvent
        data class ContextItemSelected(val itemId: Int) : ScreenEvent
        data object ClearSelection : ScreenEvent
        data object RefreshList : ScreenEvent
        data class SearchActive(val active: Boolean) : ScreenEvent
        data object Other : ScreenEvent
    }

    /** What the list asks of the screen. */
    sealed class FragmentAction {
        data class AddHost(val query: String) : FragmentAction()
        data class Navigate(val route: Any) : FragmentAction()
        data class UpdateMode(val mode: NavigationMode) : FragmentAction()
    }

    /** What the screen asks of the list. */
    sealed class ComposeAction {
        data object Refresh : ComposeAction()
        data object ShowInviteTeamMember : ComposeAction()
        data object DetailPaneHidden : ComposeAction()
        data class ActionModeClick(val id: Int) : ComposeAction()
    }

    companion object {
        private const val SORT_TYPE_KEY = "termius_known_hosts_sort_type"

        /** The model of the screen on show; the list prefers it to an activity-scoped one. */
        @JvmStatic
        var activeInstance: KnownHostsScreenViewModel? = null
            private set

        /** The screen registers its model on each composition. */
        @JvmStatic
        fun register(viewModel: KnownHostsScreenViewModel) {
            activeInstance = viewModel
        }
    }

    /** The rows on show; the list's adapter reads this list. */
    val filteredContainers: MutableList<KnownHostsAdapter.KnownHostItem> = ArrayList()

    /** The selected rows' keys; kept here so they outlive the list's view. */
    val selectedItems = SparseBooleanArray()

    private var isSearchActive = false

    private val _filteredItems = MutableSharedFlow<ContainersUpdate>(replay = 1)
    val filteredItems: SharedFlow<ContainersUpdate> = _filteredItems.asSharedFlow()

    private val _fragmentActions = Channel<ScreenEvent>(Channel.BUFFERED)
    val fragmentActions: Flow<ScreenEvent> = _fragmentActions.receiveAsFlow()

    private val _composeActions = Channel<ScreenEvent>(Channel.BUFFERED)
    val composeActions: Flow<ScreenEvent> = _composeActions.receiveAsFlow()

    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode: StateFlow<Boolean> = _isSearchMode.asStateFlow()

    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    val searchQueryFieldValue: StateFlow<TextFieldValue> = _searchQueryFieldValue.asStateFlow()

    private val _actionMode = MutableStateFlow<NavigationMode>(NavigationMode.BaseMode.INSTANCE)
    val actionMode: StateFlow<NavigationMode> = _actionMode.asStateFlow()

    private val _knownHostsSortingMode = MutableStateFlow(storedSortType())
    val knownHostsSortingMode: StateFlow<TermiusSortType> = _knownHostsSortingMode.asStateFlow()

    private val _showContextActions = MutableStateFlow<ContextActionsState>(ContextActionsState.Hidden)
    val showContextActions: StateFlow<ContextActionsState> = _showContextActions.asStateFlow()

    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector: StateFlow<Boolean> = _showSortTypeSelector.asStateFlow()

    private val _emptyScreenStateFlow = MutableStateFlow<VaultAccessState>(VaultAccessState.Invisible.INSTANCE)
    val emptyScreenStateFlow: StateFlow<VaultAccessState> = _emptyScreenStateFlow.asStateFlow()

    private var vaultsSelectorState: VaultsSelectorState? = null

    private var updateListJob: Job? = null

    private fun storedSortType(): TermiusSortType {
        val name = ServiceLocator.instance.getKeyValueSettingsRepository()
            .getString(SORT_TYPE_KEY, HostSortDefaults.DEFAULT_SORT_TYPE.name)
        return TermiusSortType.entries.firstOrNull { it.name == name } ?: HostSortDefaults.DEFAULT_SORT_TYPE
    }

    /**
     * Loads the readable known hosts whose address contains the search text (all
     * while no search is active), sorted by the chosen order, and publishes them; none show the
     * empty state.
     */
    fun updateList() {
        val query = if (isSearchActive || _isSearchMode.value) _searchQueryFieldValue.value.text.trim() else ""
        val sortType = _knownHostsSortingMode.value
        updateListJob?.cancel()
        updateListJob = viewModelScope.launch {
            val items = withContext(Dispatchers.IO) {
                val vaultRepository = VaultRepository.getInstance()
                val vaults = vaultRepository.getAllVaultsOnce()
                val hostAddresses = RepositoryProvider.getInstance().getHostsDBAdapter().getItemListWhichNotDeleted()
                    .mapNotNull { it.address }.toSet()
                val knownHosts = RepositoryProvider.getInstance().getKnownHostsDBAdapter().getAllItems()
                    .filter { it.status != com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract.STATUS_DELETED }
                    .map { model -> KnownHost(model).also { it.isInHosts = hostAddresses.contains(addressOf(it.host)) } }
                val found = VaultFilter(vaultRepository).filterKnownHosts(vaults, knownHosts)
                    .filter { query.isEmpty() || it.host.contains(query, ignoreCase = true) }
                val sorted = when (sortType) {
                    TermiusSortType.ByNameAscending -> found.sortedBy { it.host.lowercase() }
                    TermiusSortType.ByNameDescending -> found.sortedByDescending { it.host.lowercase() }
                    TermiusSortType.ByDateAscending -> found.sortedBy { it.id }
                    TermiusSortType.ByDateDescending -> found.sortedByDescending { it.id }
                }
                sorted.map { KnownHostsAdapter.KnownHostItem(it, null) }
            }
            _filteredItems.emit(ContainersUpdate(items))
            _emptyScreenStateFlow.value = if (items.isEmpty()) {
                VaultAccessState.Default(false, true, query)
            } else {
                VaultAccessState.Invisible.INSTANCE
            }
        }
    }

    /** The address of a known_hosts entry: "[host]:port" and "host" both give host. */
    private fun addressOf(entry: String): String =
        if (entry.startsWith("[")) entry.substring(1, entry.indexOf(']').takeIf { it > 0 } ?: entry.length) else entry

    fun setSearchActive(active: Boolean) {
        isSearchActive = active
    }

    fun sendFragmentAction(action: FragmentAction) {
        val event = when (action) {
            is FragmentAction.AddHost -> ScreenEvent.EditHost(action.query)
            is FragmentAction.Navigate -> ScreenEvent.OpenHost(action.route)
            is FragmentAction.UpdateMode -> ScreenEvent.ActionModeChanged(action.mode)
        }
        _fragmentActions.trySend(event)
    }

    fun sendComposeAction(action: ComposeAction) {
        val event = when (action) {
            ComposeAction.Refresh -> ScreenEvent.RefreshList
            ComposeAction.ShowInviteTeamMember -> ScreenEvent.Other
            ComposeAction.DetailPaneHidden -> ScreenEvent.ClearSelection
            is ComposeAction.ActionModeClick -> ScreenEvent.ContextItemSelected(action.id)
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
            updateList()
        }
    }

    fun updateSearchQuery(query: TextFieldValue) {
        val textChanged = query.text != _searchQueryFieldValue.value.text
        _searchQueryFieldValue.value = query
        if (textChanged) _composeActions.trySend(ScreenEvent.RefreshList)
    }

    fun updateSearchMode(isSearchMode: Boolean) {
        _isSearchMode.value = isSearchMode
        _composeActions.trySend(ScreenEvent.SearchActive(isSearchMode))
    }

    fun updateKnownHostsSortingMode(sortType: TermiusSortType) {
        ServiceLocator.instance.getKeyValueSettingsRepository().edit().putString(SORT_TYPE_KEY, sortType.name).apply()
        _knownHostsSortingMode.value = sortType
        _showSortTypeSelector.value = false
    }

    fun updateSortTypeSelectorVisibility(isVisible: Boolean) {
        _showSortTypeSelector.value = isVisible
    }

    fun updateActionMode(actionMode: NavigationMode) {
        _actionMode.value = actionMode
        if (actionMode !is NavigationMode.ActionMode) {
            _showContextActions.value = ContextActionsState.Hidden
        }
    }

    /** Leaves action mode: the list ends its selection. */
    fun dismissActionMode() {
        updateActionMode(NavigationMode.BaseMode.INSTANCE)
        _composeActions.trySend(ScreenEvent.FinishActionMode)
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
}
