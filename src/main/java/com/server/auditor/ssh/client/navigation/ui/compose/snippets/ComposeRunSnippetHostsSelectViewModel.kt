/*
 * Drives a screen for choosing the hosts a snippet runs on, with search, sorting, group browsing
 * and a prompt to restore an earlier choice. Items loaded by updateList are combined with the open
 * group id, the selected ids and the sort mode in HostListLoader.buildScreenState. The result then
 * passes through applySearch with the query, and finally becomes header-keyed sections and an
 * empty-screen state for the UI. Selection changes only touch _selectedHostsIds, so the list is
 * rebuilt without reloading the database. onSetTargetDefaultsClick emits the chosen ids once
 * through onResult and stores them for the snippet.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.beltetec.GroupPathLoader
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostSortDefaults
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.toVaultKeyIdSpecification
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import vault.VaultAccessState
import app.ui.hosticon.HostIcon
import usecases.GetConnectionTagsUseCase
import usecases.GetHostIconUseCase
import app.hosts.search.HostListLoader
import app.selection2.SelectedHostsStore
import app.selection2.SnippetCloseFlagReader
import app.selection2.SnippetHostSelectionStore
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.team.sync2.GetTeamAccessStatusUseCase
import teamaccess.TeamAccessChecks
import app.vaults.filter.VaultFilter
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import db.models.VaultDbModel
import storage.VaultRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.text.MessageFormat
import java.util.LinkedHashMap

/**
 * Takes the snippet id, the host ids the snippet already targets and the vault used to filter
 * hosts; ViewModelFactory below builds it and supplies the Application.
 */
class ComposeRunSnippetHostsSelectViewModel(
    private val snippetId: Long,
    private val initialSnippetHostsListIds: List<Long>,
    private val targetVaultKeyId: VaultKeyId,
    application: Application
) : AndroidViewModel(application) {

    companion object {
        /**
         * Preference key holding the sort type's enum name; init reads it and
         * updateSelectGroupSortingMode writes it.
         */
        const val KEY_SELECT_EXECUTE_HOSTS_SORT_TYPE = "termius_select_execute_hosts_sort_type"
    }

    /**
     * Last database load started by updateList, kept so that a load still running blocks a second
     * one.
     */
    private var dbFetchJob: Job? = null

    private val termiusStorage = TermiusStorage.getInstance()
    private val createGroupBreadcrumbsListUseCase = GroupPathLoader(RepositoryProvider.getInstance().getGroupDBAdapter())
    private val keyValueRepository = termiusStorage.getInsensitiveKeyValueRepository()
    private val vaultsRepository by lazy { VaultRepository.getInstance() }

    // ---------------------------------------------------
    // UI STATES & SEARCH
    // ---------------------------------------------------
    private val _isSearchMode = MutableStateFlow(false)
    /**
     * The search text is kept as a TextFieldValue so cursor and selection stay with it; only its
     * text reaches applySearch.
     */
    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    /**
     * Holds ByNameAscending only until init replaces it with the stored type.
     */
    private val _hostsSortingMode = MutableStateFlow(TermiusSortType.ByNameAscending)
    private val _groupItems = MutableStateFlow<List<GroupListItem>>(emptyList())
    private val _showSortTypeSelector = MutableStateFlow(false)
    private val _showGroupBreadcrumbsSelector = MutableStateFlow(false)

    /**
     * Read-only views handed to the UI; writes go only through the update functions below.
     */
    val isSearchMode: StateFlow<Boolean> = _isSearchMode
    val searchQueryFieldValue: StateFlow<TextFieldValue> = _searchQueryFieldValue
    val hostsSortingMode: StateFlow<TermiusSortType>
        get() = _hostsSortingMode.asStateFlow()
    val groupItems: StateFlow<List<GroupListItem>> = _groupItems
    val showSortTypeSelector: StateFlow<Boolean> = _showSortTypeSelector
    val showGroupBreadcrumbsSelector: StateFlow<Boolean> = _showGroupBreadcrumbsSelector

    // ---------------------------------------------------
    // DATA SOURCES
    // ---------------------------------------------------
    private val _allHostsDBModels = MutableStateFlow(HostListLoader.HostScreenDBItems())
    /**
     * Id of the group being browsed; null means no group is open, which determineEmptyScreenState
     * receives as isInsideGroup.
     */
    private val _willingGroupId = MutableStateFlow<Long?>(null)
    /**
     * Starts from the snippet's current targets; the combine below copies it into every rebuilt
     * screen state, so toggling a host rebuilds from the items already loaded.
     */
    private val _selectedHostsIds = MutableStateFlow(initialSnippetHostsListIds)

    // The sort type is read by the loader itself through the preference key
    private val _fullContainersFlow = combine(
        _allHostsDBModels, _willingGroupId, _selectedHostsIds, _hostsSortingMode,
    ) { allHosts, groupId, selectedIds, _ ->
        getHostsScreenItemsUseCase.buildScreenState(
            allHosts,
            groupId = groupId,
            searchActive = false,
            excludedHosts = emptyList(),
            pickerMode = false,
            strictFilter = false,
            hideBanners = true,
            excludeGroupId = null,
            vaultKeyIdSpecification = targetVaultKeyId.toVaultKeyIdSpecification(),
            vaults = vaultsRepository.getAllVaultsOnce(),
            query = "",
        ).copy(selectedHostIds = selectedIds)
    }

    // ---------------------------------------------------
    // SELECTION & PREVIOUS STATE
    // ---------------------------------------------------
    private val getSnippetCloseAfterRunningValue: SnippetCloseFlagReader =
        SnippetCloseFlagReader(RepositoryProvider.getInstance().getSnippetDBAdapter(), Dispatchers.IO)
    /**
     * Loads the ids stored for this snippet from an earlier run, used by the restore prompt; the
     * store below writes them.
     */
    private val getSnippetPreviouslySelectedHostIds: SelectedHostsStore =
        SelectedHostsStore(TermiusStorage.getInstance().getInsensitiveKeyValueRepository(), RepositoryProvider.getInstance().getHostDBAdapter(), Dispatchers.IO)
    private val storeSnippetSelectedHostIds: SnippetHostSelectionStore =
        SnippetHostSelectionStore(TermiusStorage.getInstance().getInsensitiveKeyValueRepository())

    // Close session after running toggle
    private val _closeSessionAfterRunning = MutableStateFlow(false)
    /**
     * Eager sharing runs the onStart read of the snippet's stored close-after-run default at
     * construction; a later updateCloseSessionAfterRunning call replaces the value.
     */
    val closeSessionAfterRunning: StateFlow<Boolean> = _closeSessionAfterRunning
        .onStart { _closeSessionAfterRunning.update { getSnippetCloseAfterRunningValue.readCloseAfterRunDefault(snippetId) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // "Restore previous" block state
    private val _dismissedRestorePreviousSelectedHosts =
        MutableStateFlow(initialSnippetHostsListIds.isNotEmpty() && initialSnippetHostsListIds.all { hostId -> hostId > 0 })
    /**
     * Filled from storage when previousSelectedHostsCount starts; onRestoreClick copies it into
     * the selection.
     */
    private val _previousSelectedHostsIds = MutableStateFlow<Set<Long>>(emptySet())

    /**
     * Count shown on the restore prompt, forced to 0 once the prompt is dismissed. The dismissed
     * flag starts true when the snippet already has valid targets: initial ids [3, 7] give 0
     * whatever is stored, while [] shows the stored count, e.g. 4. Eager sharing loads the stored
     * ids at construction.
     */
    val previousSelectedHostsCount: StateFlow<Int> = combine(
        _previousSelectedHostsIds
            .onStart { _previousSelectedHostsIds.update { getSnippetPreviouslySelectedHostIds.loadPreviouslySelectedHostIds(snippetId) } }
            .map { ids -> ids.size },
        _dismissedRestorePreviousSelectedHosts
    ) { count, restoreDismissed ->
        if (restoreDismissed) 0 else count
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Enables the confirm action only for a non-empty selection of positive ids: [5, 9] gives
     * true, [] or [5, -1] gives false. The initial value applies the same test to the constructor
     * list.
     */
    val isSetTargetEnable: StateFlow<Boolean> = _selectedHostsIds
        .map { ids -> ids.isNotEmpty() && ids.all { hostId -> hostId > 0 } }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            initialSnippetHostsListIds.isNotEmpty() && initialSnippetHostsListIds.all { hostId -> hostId > 0 }
        )

    // ---------------------------------------------------
    // ONE-TIME EVENTS / ACTIONS
    // ---------------------------------------------------
    private val _onResult = Channel<List<Long>>(Channel.BUFFERED)
    /**
     * A buffered channel exposed as a flow: a result sent while nothing collects waits in the
     * buffer, and each result reaches one collector only.
     */
    val onResult = _onResult.receiveAsFlow()

    private val getHostIconUseCase = GetHostIconUseCase()
    private val getConnectionTagsUseCase = GetConnectionTagsUseCase()
    private val getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(termiusStorage)

    // ---------------------------------------------------
    // FILTERED ITEMS & UI STATE
    // ---------------------------------------------------
    private val _filteredItems: StateFlow<HostsScreenViewModel.HostsScreenState> =
        combine(_fullContainersFlow, _searchQueryFieldValue) { state, query ->
            getHostsScreenItemsUseCase.applySearch(state, query.text)
        }
            .onStart { updateList(_willingGroupId.value) }
            .onEach { state -> updateGroupNavigation(state.groupId) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = HostsScreenViewModel.HostsScreenState()
            )

    /**
     * _filteredItems above rebuilds on each screen-state or query change. Its onStart calls
     * updateList, so the first subscriber triggers a database load, and it refreshes breadcrumbs
     * for every emitted group id. Here its items are split into a group section and a host
     * section.
     */
    val filteredItems: StateFlow<Map<GroupsAndHostsHeader, List<GroupHostItemData>>> = _filteredItems
        .map { state ->
            val groups = state.items.filterIsInstance<GroupItem>().map { groupItem ->
                val hostsCountText = MessageFormat.format(
                    application.resources.getString(R.string.hosts_plurals),
                    groupItem.group.countAllNestedHosts
                )
                // Groups are never marked selected; only hosts take part in the selection. The
                // subtitle is the hosts_plurals pattern formatted with the group's nested host
                // count.
                GroupHostItemData(
                    groupItem.group.idInDatabase,
                    "GROUP_ITEM_TYPE",
                    groupItem.group.title,
                    hostsCountText,
                    HostIcon.GroupIcon.INSTANCE,
                    false
                )
            }
            // Hosts show their tags as subtitle and an icon chosen from the OS model; the selected
            // flag comes from the ids copied into the state.
            val hosts = state.items.filterIsInstance<HostItem>().map { hostItem ->
                GroupHostItemData(
                    hostItem.connection.id,
                    "HOST_ITEM_TYPE",
                    hostItem.connection.headerText.orEmpty(),
                    getConnectionTagsUseCase.execute(application, hostItem.connection, state.tags, state.tagHosts),
                    getHostIconUseCase.execute(hostItem.connection.osModelType),
                    state.selectedHostIds.contains(hostItem.connection.id)
                )
            }
            // LinkedHashMap keeps Groups before Hosts; a section with no items is left out, so an
            // empty result gives an empty map.
            val sections = LinkedHashMap<GroupsAndHostsHeader, List<GroupHostItemData>>()
            if (groups.isNotEmpty()) {
                sections[GroupsAndHostsHeader("Groups")] = groups
            }
            if (hosts.isNotEmpty()) {
                sections[GroupsAndHostsHeader("Hosts")] = hosts
            }
            // toMap copies into a read-only map that keeps the insertion order.
            sections.toMap()
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())

    // ---------------------------------------------------
    // VAULTS & TEAM
    // ---------------------------------------------------
    private val vaultsFlow = vaultsRepository.observeVaults()

    private val _isHasTeam = MutableStateFlow(false)
    /**
     * Team membership is read again whenever sharing restarts after the five-second stop timeout.
     */
    val isHasTeam: StateFlow<Boolean> = _isHasTeam
        .onStart { _isHasTeam.update { TermiusStorage.getInstance().isTeamMember() } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
    /**
     * The vault name is looked up only for team members; everyone else gets null.
     */
    val vaultName: StateFlow<String?> = isHasTeam
        .map { value -> if (value) VaultRepository.getVaultName(targetVaultKeyId) else null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    // Empty screen state
    val emptyScreenStateFlow: StateFlow<VaultAccessState> = _filteredItems
        .map { state ->
            val visibleVaults = vaultsFlow.first().filter { vault -> vault.isChecked }
            // Takes one snapshot of the vault list per emitted state and keeps only checked
            // vaults; the group flag is true while a group is open and the search flag while the
            // query text is non-empty.
            determineEmptyScreenState(
                state.items,
                visibleVaults,
                state.groupId != null,
                state.query.isNotEmpty(),
                state.query
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), VaultAccessState.Invisible.INSTANCE)

    /**
     * Declared after the flows whose lambdas call it; those lambdas run only once collected, after
     * the constructor has finished.
     */
    private val getHostsScreenItemsUseCase = HostListLoader(
        RepositoryProvider.getInstance().getHostDBAdapter(),
        RepositoryProvider.getInstance().getGroupDBAdapter(),
        RepositoryProvider.getInstance().getTagDBAdapter(),
        RepositoryProvider.getInstance().getTagHostDBAdapter(),
        ServiceLocator.ioDispatcher,
        VaultFilter.COMPANION.createVaultFilter(),
        termiusStorage,
        getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(termiusStorage)
    )

    // ---------------------------------------------------
    // INIT BLOCK
    // ---------------------------------------------------
    init {
        viewModelScope.launch {
            // Restores the saved sort type and falls back to the default's name when nothing is
            // stored; a stored name that matches no constant makes valueOf throw.
            _hostsSortingMode.value =
                TermiusSortType.valueOf(keyValueRepository.getString(KEY_SELECT_EXECUTE_HOSTS_SORT_TYPE, HostSortDefaults.DEFAULT_SORT_TYPE.name) ?: HostSortDefaults.DEFAULT_SORT_TYPE.name)
        }
    }

    /**
     * Chooses what the empty-list placeholder shows. Any item hides it. With exactly one checked
     * vault that is a team vault, restricted team access gives NoAccessToTeamVault. Every other
     * case, such as two checked vaults or one non-team vault, gives Default.
     */
    private fun determineEmptyScreenState(
        hostGroupItems: List<HostGroupItem>,
        vaultDbModels: List<VaultDbModel>,
        isInsideGroup: Boolean,
        isSearchResult: Boolean,
        currentVaultName: String?
    ): VaultAccessState =
        when {
            hostGroupItems.isNotEmpty() -> VaultAccessState.Invisible.INSTANCE
            vaultDbModels.size == 1 && VaultTypeChecks.isTeamVault(vaultDbModels.first()) -> {
                if (TeamAccessChecks.hasRestrictedAccess(getTeamAccessStatusUseCase.getAccessStatus())) VaultAccessState.NoAccessToTeamVault.INSTANCE
                else VaultAccessState.Default(isInsideGroup, isSearchResult, currentVaultName)
            }
            else -> {
                VaultAccessState.Default(isInsideGroup, isSearchResult, currentVaultName)
            }
        }

    /**
     * Loads the breadcrumb path for the group in a coroutine and publishes it through
     * updateGroupItems.
     */
    private fun updateGroupNavigation(groupId: Long?) {
        viewModelScope.launch {
            val breadcrumbs = createGroupBreadcrumbsListUseCase.loadGroupPath(groupId)
            updateGroupItems(breadcrumbs)
        }
    }

    // ---------------------------------------------------
    // PUBLIC API
    // ---------------------------------------------------
    fun updateCloseSessionAfterRunning(value: Boolean) {
        // Changes the value only in memory; nothing here writes it back to the snippet.
        viewModelScope.launch { _closeSessionAfterRunning.value = value }
    }

    fun updateSearchMode(value: Boolean) {
        viewModelScope.launch { _isSearchMode.value = value }
    }

    fun updateSearchQuery(query: TextFieldValue) {
        // A new query reruns applySearch on the already built state without touching the database.
        viewModelScope.launch { _searchQueryFieldValue.value = query }
    }

    fun updateSortBottomSheetVisibility(value: Boolean) {
        viewModelScope.launch { _showSortTypeSelector.value = value }
    }

    fun updateGroupBreadcrumbBottomSheetVisibility(value: Boolean) {
        viewModelScope.launch { _showGroupBreadcrumbsSelector.value = value }
    }

    /**
     * Also called by updateGroupNavigation with each loaded breadcrumb path.
     */
    fun updateGroupItems(groupItems: List<GroupListItem>) {
        viewModelScope.launch { _groupItems.value = groupItems }
    }

    fun onRestoreClick() {
        viewModelScope.launch {
            // The stored set becomes the selection in the set's iteration order and replaces any
            // hosts picked so far.
            _selectedHostsIds.value = _previousSelectedHostsIds.value.toList()
            // Hides the restore prompt, so previousSelectedHostsCount drops to 0.
            _dismissedRestorePreviousSelectedHosts.value = true
        }
    }

    fun onSelectHostId(id: Long) {
        viewModelScope.launch {
            val currentList = _selectedHostsIds.value
            // Toggles the id: with [1, 2], selecting 2 gives [1] and selecting 3 gives [1, 2, 3].
            _selectedHostsIds.value = if (currentList.contains(id)) currentList - id else currentList + id
            // Any manual pick also dismisses the restore prompt.
            _dismissedRestorePreviousSelectedHosts.value = true
        }
    }

    fun onSetTargetDefaultsClick() {
        viewModelScope.launch {
            if (_selectedHostsIds.value.isNotEmpty()) {
                // The result is sent before the ids are saved; saving them as a set drops
                // duplicates before the next restore prompt.
                _onResult.send(_selectedHostsIds.value)
                storeSnippetSelectedHostIds.saveHostIds(snippetId, _selectedHostsIds.value.toSet())
            } else {
                // An empty selection still produces a result, an empty list, and leaves the stored
                // ids untouched.
                _onResult.send(emptyList<Long>())
            }
        }
    }

    fun updateList(parentId: Long?) {
        viewModelScope.launch {
            // The group id is set even when the reload below is skipped, so navigation still
            // rebuilds the state from the items already loaded.
            _willingGroupId.value = parentId
        }

        // Skip reloading while a previous fetch is still running
        if (dbFetchJob?.isCompleted == false) return

        // dbFetchJob is null on the first call, and null == false is false, so the first call
        // always loads.
        dbFetchJob = viewModelScope.launch {
            // Replacing the loaded items reruns buildScreenState for the current group, selection
            // and sort mode.
            _allHostsDBModels.value = getHostsScreenItemsUseCase.loadDbItems()
        }
    }

    fun updateSelectGroupSortingMode(type: TermiusSortType) {
        viewModelScope.launch {
            // The key is written before the flow is set, so the rebuild triggered by the new sort
            // mode runs after the stored name has changed.
            keyValueRepository.edit { putString(KEY_SELECT_EXECUTE_HOSTS_SORT_TYPE, type.name) }
            _hostsSortingMode.value = type
        }
    }

    /**
     * Its constructor takes the vault id before the initial ids and passes them on in the view
     * model's order.
     */
    class ViewModelFactory(
        private val snippetId: Long,
        private val targetVaultKeyId: VaultKeyId,
        private val initialSnippetHostsListIds: List<Long>
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // The Application comes from the creation extras; if it is absent, checkNotNull throws
            // IllegalStateException.
            val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            // The unchecked cast assumes that modelClass is this view model.
            return ComposeRunSnippetHostsSelectViewModel(snippetId, initialSnippetHostsListIds, targetVaultKeyId, application) as T
        }
    }
}
