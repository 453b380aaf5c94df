/*
 * Drives a screen that lists the groups and hosts of one vault so one can be picked as a port
 * forwarding host, with group navigation, search and a saved sort order. updateList loads host,
 * group and tag rows from the database into _allHostsDBModels. Those rows are combined with the
 * current group id and sort type into a screen state, which is then narrowed by the search query.
 * Each filtered state also refreshes the group breadcrumbs and feeds two UI outputs: a
 * header-to-rows map and the empty-screen state. The sort type is restored from preferences in
 * init and written back whenever the user changes it.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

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
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils.toSpecification
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import db.models.VaultDbModel
import vault.VaultAccessState
import app.ui.hosticon.HostIcon
import app.hosts.search.HostListLoader
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.team.sync2.GetTeamAccessStatusUseCase
import teamaccess.TeamAccessChecks
import usecases.GetConnectionTagsUseCase
import usecases.GetHostIconUseCase
import app.vaults.filter.VaultFilter
import storage.VaultRepository
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import java.text.MessageFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

/**
 * vaultKeyId is turned into a VaultKeyIdSpecification on every rebuild of the screen state. For
 * team members it is also used to look up the vault name in vaultName.
 */
class PortForwardingHostSelectorScreenViewModel(
    private val vaultKeyId: VaultKeyId?,
    application: Application,
) : AndroidViewModel(application) {

    private val termiusStorage = TermiusStorage.getInstance()

    /**
     * Turns a group id into the GroupListItem path shown as breadcrumbs; updateGroupNavigation
     * calls it.
     */
    private val createGroupBreadcrumbsListUseCase =
        GroupPathLoader(RepositoryProvider.getInstance().groupDBAdapter)

    /**
     * Handle of the database load started by updateList. While it is still running, further calls
     * only change the group id and start no second load.
     */
    private var dbFetchJob: Job? = null

    /**
     * Preferences store that holds the chosen sort type under KEY_SELECT_SORT_TYPE.
     */
    private val keyValueRepository = termiusStorage.preferences

    private val vaultsRepository: VaultRepository by lazy {
        VaultRepository.getInstance()
    }

    private val _isSearchMode = MutableStateFlow(false)
    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    private val _hostsSortingMode = MutableStateFlow(TermiusSortType.ByNameAscending)
    private val _groupItems = MutableStateFlow<List<GroupListItem>>(emptyList())

    private val _showSortTypeSelector = MutableStateFlow(false)
    private val _showGroupBreadcrumbsSelector = MutableStateFlow(false)

    private val _allHostsDBModels =
        MutableStateFlow(HostListLoader.HostScreenDBItems()) // raw data or avail-to-sort models

    /**
     * Group whose contents should be shown. updateList changes it, and the filtered flow reads it
     * back when it restarts so the same group is reloaded.
     */
    private val _willingGroupId = MutableStateFlow<Long?>(null)

    /**
     * Rebuilds the unsearched screen state whenever the loaded rows, the target group or the sort
     * type changes. The query is passed empty and search is off because _filteredItems applies the
     * search text afterwards; the other flags are fixed for this picker.
     */
    private val _fullContainersFlow = combine(
        _allHostsDBModels,
        _willingGroupId,
        _hostsSortingMode
    ) { allItems, willingGroupId, sortType ->
        val vaultKeyIdSpecification: VaultKeyIdSpecification = toSpecification(vaultKeyId)
        // getHostsScreenItemsUseCase is declared further down. This works because the lambda runs
        // only once the flow is collected, after construction, so any use of it must stay inside
        // such lambdas. The vault list is read afresh on each emission rather than observed.
        getHostsScreenItemsUseCase.buildScreenState(
            dbItems = allItems,
            groupId = willingGroupId,
            searchActive = false,
            excludedHosts = emptyList(),
            pickerMode = false,
            strictFilter = true,
            hideBanners = true,
            excludeGroupId = null,
            vaultKeyIdSpecification = vaultKeyIdSpecification,
            vaults = vaultsRepository.getAllVaultsOnce(),
            query = "",
            sortType = sortType,
        )
    }

    private val getHostIconUseCase = GetHostIconUseCase()

    private val getConnectionTagsUseCase = GetConnectionTagsUseCase()

    private val getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(termiusStorage)

    /**
     * Applies the search text to the latest screen state. Only query.text is used, so a cursor or
     * selection change alone re-runs the search with the same text.
     */
    private val _filteredItems = _fullContainersFlow.combine(_searchQueryFieldValue) { it, query ->
        getHostsScreenItemsUseCase.applySearch(it, query.text)
    }.onStart {
        // Each time collection starts, the rows are reloaded from the database for the group last
        // requested. This includes a restart after subscribers have been gone for more than 5
        // seconds.
        updateList(_willingGroupId.value)
    }.onEach {
        // Every emission reloads the breadcrumb path for the group in the emitted state, so
        // breadcrumbs follow navigation without a separate call.
        updateGroupNavigation(it.groupId)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        HostsScreenViewModel.HostsScreenState(),
    )

    /**
     * Turns the filtered state into sections for the UI. Group rows carry a formatted nested-host
     * count; host rows carry their tags as subtitle and an icon chosen from the OS model type.
     * Items that are neither GroupItem nor HostItem are dropped.
     */
    val filteredItems = _filteredItems.map { state ->
        val groups = state.items.filterIsInstance<GroupItem>().map { groupItem ->
            GroupHostItemData(
                id = groupItem.group.idInDatabase,
                itemType = "GROUP_ITEM_TYPE",
                title = groupItem.group.title,
                subtitle = MessageFormat.format(
                    application.resources.getString(R.string.hosts_plurals),
                    groupItem.group.countAllNestedHosts,
                ),
                hostIcon = HostIcon.GroupIcon.INSTANCE,
            )
        }

        val hosts = state.items.filterIsInstance<HostItem>().map { hostItem ->
            GroupHostItemData(
                id = hostItem.connection.id,
                itemType = "HOST_ITEM_TYPE",
                title = hostItem.connection.headerText.orEmpty(),
                subtitle = getConnectionTagsUseCase.getConnectionTags(
                    application,
                    hostItem.connection,
                    state.tags,
                    state.tagHosts,
                ),
                hostIcon = getHostIconUseCase.getHostIcon(hostItem.connection.osModelType),
            )
        }

        // mutableMapOf keeps insertion order, so Groups always comes before Hosts. An empty
        // section is left out, and with no items at all the map is empty.
        val map = mutableMapOf<GroupsAndHostsHeader, List<GroupHostItemData>>()

        if (groups.isNotEmpty()) {
            map[GroupsAndHostsHeader("Groups")] = groups
        }

        if (hosts.isNotEmpty()) {
            map[GroupsAndHostsHeader("Hosts")] = hosts
        }

        map.toMap()
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyMap()
    )

    private val vaultsFlow = vaultsRepository.observeVaults()

    private val _isHasTeam =
        MutableStateFlow(false)

    /**
     * Team membership is read from storage each time collection starts rather than observed, so a
     * change is only seen after a restart.
     */
    val isHasTeam = _isHasTeam
        .onStart { _isHasTeam.update { TermiusStorage.getInstance().isTeamMember() } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Gives the vault name only for team members with a non-null vaultKeyId, otherwise null.
     */
    val vaultName = isHasTeam.map {
        if (it) {
            vaultKeyId?.let { VaultRepository.getVaultName(it) }
        } else {
            null
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Maps each filtered state to what the empty screen should show. It passes only checked
     * vaults, whether a group is open, vaultKey == true as the edit flag, and the current query.
     */
    val emptyScreenStateFlow = _filteredItems.map {
        // Takes one snapshot of the vault list per state, so a vault change on its own does not
        // emit.
        val vaults = vaultsFlow.first()
        determineEmptyScreenState(
            it.items,
            vaults.filter { vault -> vault.isChecked },
            it.groupId != null,
            it.vaultKey == true,
            it.query
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        VaultAccessState.Invisible.INSTANCE
    )

    /**
     * Shared loader used for the database load, screen-state building and search alike.
     */
    private val getHostsScreenItemsUseCase = HostListLoader(
        hostsDBAdapter = RepositoryProvider.getInstance().hostDBAdapter,
        groupDBAdapter = RepositoryProvider.getInstance().groupDBAdapter,
        tagDBAdapter = RepositoryProvider.getInstance().tagDBAdapter,
        tagHostDBAdapter = RepositoryProvider.getInstance().tagHostDBAdapter,
        dbDispatcher = ServiceLocator.instance.workerDispatcher,
        filterEntityHelper = VaultFilter.COMPANION.createVaultFilter(),
        termiusStorage = termiusStorage,
        getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(termiusStorage),
    )

    /**
     * Restores the saved sort type, falling back to HostSortDefaults.DEFAULT_SORT_TYPE when
     * nothing is stored.
     */
    init {
        viewModelScope.launch {
            val sortingTypeName = keyValueRepository.getString(
                KEY_SELECT_SORT_TYPE,
                HostSortDefaults.DEFAULT_SORT_TYPE.name,
            )

            _hostsSortingMode.value =
                TermiusSortType.valueOf(sortingTypeName
                    ?: HostSortDefaults.DEFAULT_SORT_TYPE.name)
        }
    }

    val groupItems: StateFlow<List<GroupListItem>> get() = _groupItems

    val hostsSortingMode get() = _hostsSortingMode.asStateFlow()

    val searchQueryFieldValue: StateFlow<TextFieldValue> get() = _searchQueryFieldValue

    val isSearchMode: StateFlow<Boolean> get() = _isSearchMode

    val showSortTypeSelector: StateFlow<Boolean> get() = _showSortTypeSelector

    /**
     * Called for every filtered-state emission; the loaded path replaces _groupItems.
     */
    private fun updateGroupNavigation(groupId: Long?) {
        viewModelScope.launch {
            val groupBreadcrumbs = createGroupBreadcrumbsListUseCase.loadGroupPath(groupId)
            updateGroupItems(groupBreadcrumbs)
        }
    }

    val showGroupBreadcrumbsSelector: StateFlow<Boolean> get() = _showGroupBreadcrumbsSelector

    fun updateGroupBreadcrumbBottomSheetVisibility(visible: Boolean) {
        viewModelScope.launch { _showGroupBreadcrumbsSelector.value = visible }
    }

    fun updateGroupItems(groupItems: List<GroupListItem>) {
        viewModelScope.launch {
            _groupItems.value = groupItems
        }
    }

    /**
     * Example: opening group 7 while a load is running sets _willingGroupId to 7 and returns.
     * _fullContainersFlow then combines the running load's rows with group 7. With no load
     * running, all rows are fetched again.
     */
    fun updateList(groupId: Long?) {
        viewModelScope.launch {
            _willingGroupId.update { groupId }
        }

        // A job that is null or finished lets a new load start.
        if (dbFetchJob != null && dbFetchJob?.isCompleted == false) {
            // Prevent multiple fetches
            return
        }

        dbFetchJob = viewModelScope.launch {
            val result = getHostsScreenItemsUseCase.loadDbItems()
            _allHostsDBModels.update { result }
        }
    }

    fun updateSearchMode(visible: Boolean) {
        viewModelScope.launch { _isSearchMode.value = visible }
    }

    fun updateSearchQuery(query: TextFieldValue) {
        viewModelScope.launch {
            _searchQueryFieldValue.value = query
        }
    }

    /**
     * The choice is saved before the flow changes, so the next init restores it.
     */
    fun updateSelectGroupSortingMode(type: TermiusSortType) {
        viewModelScope.launch {
            keyValueRepository.edit {
                putString(KEY_SELECT_SORT_TYPE, type.name)
            }
            // The new value re-sorts the list through _fullContainersFlow.
            _hostsSortingMode.value = type
        }
    }

    fun updateSortBottomSheetVisibility(visible: Boolean) {
        viewModelScope.launch { _showSortTypeSelector.value = visible }
    }

    /**
     * Example: no items and exactly one checked vault that is a team vault without team access
     * gives NoAccessToTeamVault. No items with two checked vaults gives Default, and any item at
     * all gives Invisible.
     */
    private fun determineEmptyScreenState(
        items: List<HostGroupItem>,
        vaults: List<VaultDbModel>,
        isInsideGroup: Boolean,
        hasEditPermissions: Boolean,
        searchQuery: String,
    ): VaultAccessState {
        if (items.isNotEmpty()) {
            return VaultAccessState.Invisible.INSTANCE
        }
        return if (vaults.size == 1 && VaultTypeChecks.isTeamVault(vaults.first())) {
            val accessStatus = getTeamAccessStatusUseCase.getAccessStatus()
            if (TeamAccessChecks.isNoTeamAccess(accessStatus)) {
                VaultAccessState.NoAccessToTeamVault.INSTANCE
            } else {
                VaultAccessState.Default(isInsideGroup, hasEditPermissions, searchQuery)
            }
        } else {
            VaultAccessState.Default(isInsideGroup, hasEditPermissions, searchQuery)
        }
    }

    /**
     * Builds the view model with a given vaultKeyId, taking the Application from the creation
     * extras.
     */
    class VaultKeyIdViewModelFactory (
        private val vaultKeyId: VaultKeyId?,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: java.lang.Class<T>, extras: CreationExtras): T {
            // checkNotNull throws IllegalStateException when the extras carry no Application.
            val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            return PortForwardingHostSelectorScreenViewModel(
                vaultKeyId,
                application,
            ) as T
        }
    }

    companion object {
        /**
         * Preference key under which the sort type is stored and read back in init.
         */
        const val KEY_SELECT_SORT_TYPE =
            "key_select_port_forwarding_intermediate_hosts_sort_type"
    }

}
