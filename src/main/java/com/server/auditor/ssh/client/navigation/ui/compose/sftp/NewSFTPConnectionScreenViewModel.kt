/*
 * Drives a screen that lists the groups and hosts of the checked vaults, with group navigation,
 * search and sorting. It loads hosts, groups and tags from the database as one snapshot and then
 * derives everything else reactively. The snapshot, the chosen group id, the sort mode and the
 * vault list feed fullContainersFlow, and search text is applied on top in filteredContainersFlow.
 * Two Flow adapters turn each resulting state into the sectioned item map and the empty-screen
 * state the UI observes. Screen-only flags such as search mode and the two bottom sheets are plain
 * state flows set through the update methods, and the sort type is persisted in preferences and
 * read back in init.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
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
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.di.RepositoryProvider
import app.di.ServiceLocator
import vault.VaultAccessState
import app.ui.hosticon.HostIcon
import usecases.GetConnectionTagsUseCase
import usecases.GetHostIconUseCase
import app.hosts.search.HostListLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.team.sync2.GetTeamAccessStatusUseCase
import teamaccess.hasNoTeamAccess
import vaultutils.isPersonal
import app.vaults.filter.VaultFilter
import db.models.VaultDbModel
import storage.VaultRepository
import java.text.MessageFormat

class NewSFTPConnectionScreenViewModel(
    application: Application,
) : AndroidViewModel(application) {
    /**
     * Holds the running database load so updateList can skip starting a second one while it is
     * still active.
     */
    private var dbFetchJob: Job? = null

    private val termiusStorage = TermiusStorage.getInstance()

    private val createGroupBreadcrumbsListUseCase =
        GroupPathLoader(RepositoryProvider.getInstance().groupDBAdapter)

    private val keyValueRepository = termiusStorage.preferences
    private val vaultsRepository by lazy { VaultRepository.getInstance() }

    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode = _isSearchMode.asStateFlow()

    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    val searchQueryFieldValue = _searchQueryFieldValue.asStateFlow()

    private val _hostsSortingMode = MutableStateFlow(TermiusSortType.ByNameAscending)
    val hostsSortingMode = _hostsSortingMode.asStateFlow()

    private val _groupItems = MutableStateFlow<List<GroupListItem>>(emptyList())
    val groupItems = _groupItems.asStateFlow()

    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector = _showSortTypeSelector.asStateFlow()

    private val _showGroupBreadcrumbsSelector = MutableStateFlow(false)
    val showGroupBreadcrumbsSelector = _showGroupBreadcrumbsSelector.asStateFlow()

    /**
     * Latest database snapshot; each completed load in updateList replaces it wholesale.
     */
    private val _allHostsDBModels = MutableStateFlow(HostListLoader.HostScreenDBItems())

    /**
     * Group being shown, null for the root level; updateList sets it even when the database load
     * is skipped, so navigation still takes effect through fullContainersFlow.
     */
    private val _willingGroupId = MutableStateFlow<Long?>(null)

    /**
     * Vault observation collected by fullContainersFlow and, one emission per state, by
     * EmptyScreenStateCollector.
     */
    private val vaultsFlow = getVaultsRepository().observeVaults()

    /**
     * A new value from any of the four inputs rebuilds the state, with an empty query and only
     * checked vaults; search is applied later. The lambda uses getHostsScreenItemsUseCase,
     * declared further down, which works only because the flow body runs at collection, after
     * construction has finished.
     */
    private val fullContainersFlow = combine(
        _allHostsDBModels, _willingGroupId, _hostsSortingMode, vaultsFlow
    ) { allHostsDBItems, filteredGroupId, sortingMode, vaultsList ->

        getHostsScreenItemsUseCase.buildScreenState(
            dbItems = allHostsDBItems,
            groupId = filteredGroupId,
            searchActive = false,
            excludedHosts = emptyList(),
            pickerMode = false,
            strictFilter = true,
            hideBanners = true,
            excludeGroupId = null,
            vaultKeyIdSpecification = VaultKeyIdSpecification.getSpecified(),
            vaults = vaultsList.filter { vault -> vault.isChecked == true },
            query = ""
        )
    }

    private val getHostIconUseCase = GetHostIconUseCase()

    private val getConnectionTagsUseCase = GetConnectionTagsUseCase()

    private val getTeamAccessStatusUseCase: GetTeamAccessStatusUseCase =
        GetTeamAccessStatusUseCase(termiusStorage)

    // Reloads the list when collection starts and keeps the breadcrumbs in sync with the shown group
    private val filteredContainersFlow =
        fullContainersFlow.combine(_searchQueryFieldValue) { allHostsState, searchQuery ->
            getHostsScreenItemsUseCase.applySearch(allHostsState, searchQuery.text)
        }.onStart {
            // Starting collection, on the first subscriber or again after the one-second stop
            // timeout, triggers a fresh database load for the group already chosen.
            updateList(_willingGroupId.value)
        }.onEach { state ->
            updateGroupNavigation(state.groupId)
        }.stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(1000),
            HostsScreenViewModel.HostsScreenState()
        )

    /**
     * GroupedHostsFlow turns each state into ordered sections; sharing stops five seconds after
     * the last subscriber leaves.
     */
    val filteredItems: StateFlow<Map<GroupsAndHostsHeader, List<GroupHostItemData>>> =
        GroupedHostsFlow(filteredContainersFlow, application, this).stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5000),
            initialValue = emptyMap()
        )

    private val _isHasTeam = MutableStateFlow(false)

    /**
     * Team membership is read from storage each time collection starts rather than observed, so a
     * later change shows only after resubscribing.
     */
    val isHasTeam: StateFlow<Boolean> = _isHasTeam.onStart {
        _isHasTeam.update { TermiusStorage.getInstance().isTeamMember() }
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    /**
     * Recomputed only when filteredContainersFlow emits; toggling search mode alone does not
     * produce a new value.
     */
    val emptyScreenStateFlow: StateFlow<VaultAccessState> =
        EmptyScreenStateFlow(filteredContainersFlow, this).stateIn(
            scope = viewModelScope, started = SharingStarted.WhileSubscribed(5000),
            initialValue = VaultAccessState.Invisible.INSTANCE
        )

    /**
     * Used by the combine lambdas and by updateList; it has to be initialized before any of those
     * flows is collected.
     */
    private val getHostsScreenItemsUseCase = HostListLoader(
        RepositoryProvider.getInstance().hostDBAdapter,
        RepositoryProvider.getInstance().groupDBAdapter,
        RepositoryProvider.getInstance().tagDBAdapter,
        RepositoryProvider.getInstance().tagHostDBAdapter,
        ServiceLocator.ioDispatcher,
        VaultFilter.COMPANION.createVaultFilter(),
        termiusStorage,
        getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(termiusStorage),
    )

    init {
        viewModelScope.launch {
            // Restores the persisted sort type. valueOf throws on text that is not a
            // TermiusSortType name; values written by updateSelectGroupSortingMode are enum names
            // and so round-trip.
            _hostsSortingMode.value = TermiusSortType.valueOf(
                keyValueRepository.getString(
                    KEY_SELECT_SORT_TYPE, HostSortDefaults.DEFAULT_SORT_TYPE.name
                ) ?: HostSortDefaults.DEFAULT_SORT_TYPE.name
            )
        }
    }

    /**
     * Records the target group and starts a database reload unless one is still running. Example:
     * two quick calls with groups 5 then 7 set the id to 7 and run only the first call's load, yet
     * the list still shows group 7 because the id feeds fullContainersFlow.
     */
    fun updateList(groupId: Long?) {

        viewModelScope.launch {
            _willingGroupId.value = groupId
        }

        // A null job, as on the first call, or a completed one falls through to a new load.
        dbFetchJob?.let {
            if (!it.isCompleted) {
                return
            }
        }

        dbFetchJob = viewModelScope.launch {
            // Replacing the snapshot re-runs fullContainersFlow and everything derived from it.
            _allHostsDBModels.value =
                getHostsScreenItemsUseCase.loadDbItems()
        }
    }

    /**
     * Loads the breadcrumb path for the shown group in its own coroutine and publishes it through
     * updateGroupItems.
     */
    private fun updateGroupNavigation(groupId: Long?) {
        viewModelScope.launch {
            updateGroupItems(createGroupBreadcrumbsListUseCase.loadGroupPath(groupId))
        }
    }

    /**
     * Chooses which notice, if any, the screen shows for the current state.
     */
    private fun determineEmptyScreenState(
        groups: List<HostGroupItem>,
        vaultsList: List<VaultDbModel>,
        isInGroup: Boolean,
        isSearchModeActive: Boolean,
        searchQuery: String,
    ): VaultAccessState {
        // Despite its name, this flag is true when the state has items, and any item hides the
        // notice.
        val shouldShowEmptyScreen = groups.isNotEmpty()
        if (shouldShowEmptyScreen) {
            return VaultAccessState.Invisible.INSTANCE
        }
        // When exactly one checked vault is selected and it is not the personal one, team access
        // decides the state. A missing team access shows NoTeamAccess instead of the default empty
        // screen.
        return if (vaultsList.size == 1 && !vaultsList.first().isPersonal()) {
            if (getTeamAccessStatusUseCase.getAccessStatus().hasNoTeamAccess()) {
                VaultAccessState.NoAccessToTeamVault.INSTANCE
            } else VaultAccessState.Default(
                isInGroup, isSearchModeActive, searchQuery
            )
        } else if (!isInGroup && searchQuery.isEmpty()) {
            // Reached with several or no checked vaults or a single personal one. Example: no
            // items, two checked vaults, groupId null and query "" give Invisible, while the same
            // inside a group gives Default with isInGroup true.
            VaultAccessState.Invisible.INSTANCE
        } else {
            VaultAccessState.Default(
                isInGroup, isSearchModeActive, searchQuery
            )
        }
    }

    /**
     * Accessor for the lazy repository; its first call, from the vaultsFlow initializer, creates
     * the instance during construction.
     */
    @JvmName("vaultsRepositoryOrCreate")
    private fun getVaultsRepository(): VaultRepository = vaultsRepository

    fun updateGroupItems(groupItems: List<GroupListItem>) {
        viewModelScope.launch {
            _groupItems.value = groupItems
        }
    }

    fun updateSearchQuery(query: TextFieldValue) {
        viewModelScope.launch {
            _searchQueryFieldValue.value = query
        }
    }

    fun updateSearchMode(isSearchMode: Boolean) {
        viewModelScope.launch {
            _isSearchMode.value = isSearchMode
        }
    }

    fun updateSelectGroupSortingMode(type: TermiusSortType) {
        viewModelScope.launch {
            // The preference is written before the flow changes, so the sort type restored in init
            // matches the one last shown.
            keyValueRepository.edit {
                putString(KEY_SELECT_SORT_TYPE, type.name)
            }
            _hostsSortingMode.value = type
        }
    }

    fun updateSortBottomSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            _showSortTypeSelector.value = isVisible
        }
    }

    fun updateGroupBreadcrumbBottomSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            _showGroupBreadcrumbsSelector.value = isVisible
        }
    }

    companion object {
        /**
         * Fixed id for the discover-devices row, so the row keeps the same identity across
         * emissions.
         */
        private const val DISCOVER_DEVICES_ACTION_STABLE_ID = -1L
        /**
         * Preference key holding the sort type for this screen only.
         */
        private const val KEY_SELECT_SORT_TYPE = "key_select_new_sftp_hosts_sort_type"
    }

    /**
     * Flow adapter that re-emits each screen state as the section map built by
     * GroupedHostsCollector.
     */
    private class GroupedHostsFlow(
        private val filteredContainersFlow: StateFlow<HostsScreenViewModel.HostsScreenState>,
        private val application: Application,
        private val viewModel: NewSFTPConnectionScreenViewModel
    ) : Flow<Map<GroupsAndHostsHeader, List<GroupHostItemData>>> {
        override suspend fun collect(
            collector: FlowCollector<Map<GroupsAndHostsHeader, List<GroupHostItemData>>>
        ) {
            filteredContainersFlow
                .collect(GroupedHostsCollector(collector, application, viewModel))
        }
    }

    private class GroupedHostsCollector(
        private val collector: FlowCollector<Map<GroupsAndHostsHeader, List<GroupHostItemData>>>,
        private val application: Application,
        private val viewModel: NewSFTPConnectionScreenViewModel
    ) : FlowCollector<HostsScreenViewModel.HostsScreenState> {
        /**
         * Builds group rows, then host rows, then the section map. Groups show a nested-host count
         * formatted with hosts_plurals; hosts show their connection tags and an icon chosen from
         * the OS model type.
         */
        override suspend fun emit(value: HostsScreenViewModel.HostsScreenState) {
            val groupItems = value.items.filterIsInstance<GroupItem>();
            val groupsAndHostsItems = groupItems.map { host ->
                GroupHostItemData(
                    id = host.group.idInDatabase,
                    itemType = "GROUP_ITEM_TYPE",
                    title = host.group.title,
                    subtitle = MessageFormat.format(
                        application.resources.getString(R.string.hosts_plurals),
                        host.group.countAllNestedHosts
                    ),
                    hostIcon = HostIcon.GroupIcon.INSTANCE
                )
            }

            val hostItems = value.items.filterIsInstance<HostItem>();
            val hostsAndGroupsItems = hostItems.map { host ->
                GroupHostItemData(
                    id = host.connection.id,
                    itemType = "HOST_ITEM_TYPE",
                    title = host.connection.headerText.orEmpty(),
                    subtitle = viewModel.getConnectionTagsUseCase.getConnectionTags(
                        application,
                        host.connection,
                        value.tags,
                        value.tagHosts
                    ),
                    hostIcon = viewModel.getHostIconUseCase.getIcon(host.connection.osModelType)
                )
            }

            // mutableMapOf keeps insertion order and toMap preserves it, so sections appear as
            // discover action, Groups, Hosts. Example: at the root with 2 groups and no hosts the
            // map has two keys, the blank header and Groups.
            collector.emit(mutableMapOf<GroupsAndHostsHeader, List<GroupHostItemData>>().apply {

                // The discover-devices row appears only at the root level.
                if (value.groupId == null) {
                    this.put(
                        GroupsAndHostsHeader(""),
                        listOf(
                            GroupHostItemData(
                                id = DISCOVER_DEVICES_ACTION_STABLE_ID,
                                itemType = "DISCOVER_DEVICES_ACTION_ITEM_TYPE",
                                title = application.getString(R.string.discover_local_hosts),
                                subtitle = "",
                                hostIcon = HostIcon.DefaultIcon.INSTANCE
                            )
                        )
                    )
                }

                // Empty sections are left out rather than shown with no rows.
                if (groupsAndHostsItems.isNotEmpty()) {
                    this.put(GroupsAndHostsHeader("Groups"), groupsAndHostsItems)
                }

                if (hostsAndGroupsItems.isNotEmpty()) {
                    this.put(GroupsAndHostsHeader("Hosts"), hostsAndGroupsItems)
                }

            }.toMap())
        }

    }

    /**
     * Flow adapter mapping each screen state to a VaultAccessState through
     * EmptyScreenStateCollector.
     */
    private class EmptyScreenStateFlow(
        private val filteredContainersFlow: StateFlow<HostsScreenViewModel.HostsScreenState>,
        private val viewModel: NewSFTPConnectionScreenViewModel
    ) : Flow<VaultAccessState> {
        override suspend fun collect(collector: FlowCollector<VaultAccessState>) {
            filteredContainersFlow.collect(EmptyScreenStateCollector(collector, viewModel))
        }
    }

    private class EmptyScreenStateCollector(
        private val collector: FlowCollector<VaultAccessState>,
        private val viewModel: NewSFTPConnectionScreenViewModel
    ) : FlowCollector<HostsScreenViewModel.HostsScreenState> {
        override suspend fun emit(value: HostsScreenViewModel.HostsScreenState) {
            // Includes every item, not only groups, so a single host also hides the notice.
            val groups = value.items
            // Reads one emission of the vault list for each state and keeps only vaults whose
            // isChecked is true, matching the filter in fullContainersFlow.
            val vaults = viewModel.vaultsFlow.first().filter { vault -> vault.isChecked == true }
            val isInGroup = value.groupId != null
            // Read as a snapshot, so the value is whatever search mode was when this state
            // arrived.
            val isSearchModeActive = viewModel.isSearchMode.value == true
            val searchQuery = value.query
            val emptyScreenState = viewModel.determineEmptyScreenState(
                groups, vaults, isInGroup, isSearchModeActive, searchQuery
            )
            collector.emit(emptyScreenState)
        }

    }
}
