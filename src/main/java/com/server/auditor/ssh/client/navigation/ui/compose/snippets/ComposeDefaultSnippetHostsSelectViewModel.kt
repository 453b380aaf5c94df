/*
 * Backs a picker screen where the user chooses default target hosts for a snippet within the vault
 * named by targetVaultKeyId. Database rows loaded into _allHostsDBModels are combined with the
 * open group, the selection and the sort mode into a screen state, then filtered by the search
 * text and mapped into "Groups" and "Hosts" sections for the UI. Collecting _filteredItems starts
 * the chain, because its onStart calls updateList, which loads the rows; each new state also
 * refreshes the group breadcrumbs. Selection toggles live in _selectedHostsIds, and
 * onSetTargetDefaultsClick emits the chosen IDs through the onResult channel.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import teamaccess.TeamAccessChecks
import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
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
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import vault.VaultAccessState
import app.ui.hosticon.HostIcon
import app.hosts.search.HostListLoader
import app.hosts.search.HostListLoader.HostScreenDBItems
import java.text.MessageFormat
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.team.sync2.GetTeamAccessStatusUseCase
import usecases.GetConnectionTagsUseCase
import usecases.GetHostIconUseCase
import app.vaults.filter.VaultFilter
import db.models.VaultDbModel
import storage.VaultRepository
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks

class ComposeDefaultSnippetHostsSelectViewModel(
    private val initialSnippetHostsListIds: List<Long>,
    private val targetVaultKeyId: VaultKeyId,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Carries the constructor arguments into the view model, because the Application can only be
     * taken from CreationExtras at creation time.
     */
    class ViewModelFactory(
        private val targetVaultKeyId: VaultKeyId,
        private val initialSnippetHostsListIds: List<Long>
    ) : ViewModelProvider.Factory {
        /**
         * checkNotNull throws IllegalStateException when the extras hold no Application. The cast
         * to T is unchecked, so the factory must only be asked for this view model class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = checkNotNull(
            extras[APPLICATION_KEY]
        ).let {
            ComposeDefaultSnippetHostsSelectViewModel(
                initialSnippetHostsListIds = initialSnippetHostsListIds,
                targetVaultKeyId = targetVaultKeyId,
                application = it
            ) as T
        }
    }

    /**
     * Holds the running database load so that updateList can skip starting a second one while this
     * one is active.
     */
    private var dbFetchJob: Job? = null

    private val termiusStorage = TermiusStorage.getInstance()

    private val createGroupBreadcrumbsListUseCase = GroupPathLoader(
        groupDBAdapter = RepositoryProvider.getInstance().groupDBAdapter
    )

    private val keyValueRepository = termiusStorage.insensitiveKeyValueRepository

    private val vaultsRepository by lazy { VaultRepository.getInstance() }

    private val _isSearchMode = MutableStateFlow(false)

    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))

    private val _hostsSortingMode = MutableStateFlow(TermiusSortType.ByNameAscending)

    private val _groupItems = MutableStateFlow(emptyList<GroupListItem>())

    val groupItems: StateFlow<List<GroupListItem>>
        get() = _groupItems

    private val _showSortTypeSelector = MutableStateFlow(false)

    private val _showGroupBreadcrumbsSelector = MutableStateFlow(false)

    /**
     * Raw rows from the last database load; they stay empty until updateList's job completes.
     */
    private val _allHostsDBModels = MutableStateFlow(HostScreenDBItems())

    /**
     * The group currently opened in the picker; null means the top level.
     */
    private val _willingGroupId = MutableStateFlow<Long?>(null)

    /**
     * Starts from the IDs passed in, so previously chosen hosts show as selected on first display.
     */
    private val _selectedHostsIds = MutableStateFlow(initialSnippetHostsListIds)

    /**
     * Rebuilds the screen state whenever the rows, the group, the selection or the sort mode
     * changes. The sort value is ignored in the lambda, so a change only forces a rebuild. The
     * vault list is fetched again on every rebuild. The selected IDs are copied over the built
     * state, so a toggle marks hosts without needing a new database load.
     * getHostsScreenItemsUseCase is declared further down, but the lambda only reads it once
     * collection starts, after construction.
     */
    private val _fullContainersFlow =
        combine(
            _allHostsDBModels,
            _willingGroupId,
            _selectedHostsIds,
            _hostsSortingMode
        ) { dbItems: HostScreenDBItems,
            willingGroupId: Long?,
            selectedHostsIds: List<Long>,
            _ ->
            getHostsScreenItemsUseCase.buildScreenState(
                dbItems = dbItems,
                groupId = willingGroupId,
                searchActive = false,
                excludedHosts = emptyList(),
                pickerMode = false,
                strictFilter = false,
                hideBanners = true,
                excludeGroupId = null,
                vaultKeyIdSpecification = targetVaultKeyId.let { VaultUtils.toSpecification(it) },
                vaults = vaultsRepository.getAllVaultsOnce(),
                query = "",
            ).copy(selectedHostIds = selectedHostsIds)
        }

    /**
     * Enabled only when there is at least one ID and every ID is positive: [3, 7] gives true, []
     * gives false, and [0, 4] gives false. The initial value applies the same rule to the
     * constructor list, so the button state is right before the first emission.
     */
    val isSetTargetEnable: StateFlow<Boolean> = _selectedHostsIds
        .map { selectedHostsIds -> selectedHostsIds.isNotEmpty() && selectedHostsIds.all { it > 0 } }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = initialSnippetHostsListIds.isNotEmpty() && initialSnippetHostsListIds.all { it > 0 }
        )

    /**
     * A buffered channel keeps a result that is sent while no collector is attached, and
     * receiveAsFlow hands each result to only one collector.
     */
    private val _onResult = Channel<List<Long>>(Channel.BUFFERED)
    val onResult: Flow<List<Long>> = _onResult.receiveAsFlow()

    private val getHostIconUseCase = GetHostIconUseCase()
    private val getConnectionTagsUseCase = GetConnectionTagsUseCase()

    private val getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(termiusStorage)

    /**
     * Applies the search text to the container state. onStart kicks off the database load for the
     * current group whenever collection starts, and onEach reloads the breadcrumbs for the group
     * carried by every emitted state.
     */
    private val _filteredItems: StateFlow<HostsScreenViewModel.HostsScreenState> = combine(
        _fullContainersFlow,
        _searchQueryFieldValue
    ) { containersState, searchQuery ->
        getHostsScreenItemsUseCase.applySearch(containersState, searchQuery.text)
    }
        .onStart { updateList(_willingGroupId.value) }
        .onEach { updateGroupNavigation(it.groupId) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = HostsScreenViewModel.HostsScreenState()
        )

    /**
     * Converts the state into sections that keep their insertion order: "Groups" first, then
     * "Hosts". A section is left out when it has no items, so an empty result gives an empty map.
     */
    val filteredItems = _filteredItems
        .map { state ->
            val groupItemsMapped = state.items
                .filterIsInstance<GroupItem>()
                .map { groupItem ->
                    val group = groupItem.group
                    // Groups are never marked selected, because only host IDs are kept in the
                    // selection. The subtitle fills the count of nested hosts into the plural
                    // pattern through MessageFormat.
                    GroupHostItemData(
                        id = group.idInDatabase,
                        itemType = "GROUP_ITEM_TYPE",
                        title = group.title,
                        subtitle = MessageFormat.format(
                            application.resources.getString(R.string.hosts_plurals),
                            group.countAllNestedHosts
                        ),
                        hostIcon = HostIcon.GroupIcon.INSTANCE,
                        isSelected = false
                    )
                }
            val groupedItemsMapped = state.items
                .filterIsInstance<HostItem>()
                .map { hostItem ->
                    val host = hostItem.connection
                    // A host is marked selected when its id is in the state's selectedHostIds,
                    // which comes from _selectedHostsIds. A null headerText becomes an empty
                    // title.
                    GroupHostItemData(
                        id = host.id,
                        itemType = "HOST_ITEM_TYPE",
                        title = host.headerText.orEmpty(),
                        subtitle = getConnectionTagsUseCase.getConnectionTags(
                            context = application,
                            connection = host,
                            tags = state.tags,
                            tagHosts = state.tagHosts
                        ),
                        hostIcon = getHostIconUseCase.getHostIcon(host.osModelType),
                        isSelected = state.selectedHostIds.contains(host.id)
                    )
                }
            mutableMapOf<GroupsAndHostsHeader, List<GroupHostItemData>>().apply {
                if (groupItemsMapped.isNotEmpty()) this[GroupsAndHostsHeader("Groups")] = groupItemsMapped
                if (groupedItemsMapped.isNotEmpty()) this[GroupsAndHostsHeader("Hosts")] = groupedItemsMapped
            }.toMap()
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyMap()
        )

    private val vaultsFlow = vaultsRepository.observeVaults()

    private val _isHasTeam = MutableStateFlow(false)

    /**
     * onStart reads team membership from storage each time collection starts, so a change is seen
     * the next time the screen subscribes.
     */
    val isHasTeam = _isHasTeam
        .onStart { _isHasTeam.update { TermiusStorage.getInstance().isTeamMember() } }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )

    /**
     * Looks up the vault name only for team members; otherwise it stays null.
     */
    val vaultName = isHasTeam.map { hasTeam ->
        if (hasTeam) {
            VaultRepository.getVaultName(targetVaultKeyId)
        } else null
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null
    )

    /**
     * Takes only the first vault list from vaultsFlow on each state, and only checked vaults
     * count. A null vaultKey gives no edit permission, since only true passes the comparison.
     */
    val emptyScreenStateFlow = _filteredItems
        .map { containersState ->
            val vaults = vaultsFlow.first()
            determineEmptyScreenState(
                items = containersState.items,
                availableVaults = vaults.filter { it.isChecked },
                hasParent = containersState.groupId != null,
                hasEditPermissions = containersState.vaultKey == true,
                searchQuery = containersState.query,
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = VaultAccessState.Invisible.INSTANCE
        )

    private val getHostsScreenItemsUseCase = HostListLoader(
        hostsDBAdapter = RepositoryProvider.getInstance().hostDBAdapter,
        groupDBAdapter = RepositoryProvider.getInstance().groupDBAdapter,
        tagDBAdapter = RepositoryProvider.getInstance().tagDBAdapter,
        tagHostDBAdapter = RepositoryProvider.getInstance().tagHostDBAdapter,
        dbDispatcher = ServiceLocator.workerDispatcher,
        filterEntityHelper = VaultFilter.COMPANION.createVaultFilter(),
        termiusStorage = termiusStorage,
        getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(termiusStorage)
    )

    /**
     * A stored name that is not a TermiusSortType constant makes valueOf throw
     * IllegalArgumentException. A missing or null value falls back to the default sort type.
     */
    init {
        viewModelScope.launch {
            val defaultSortType = HostSortDefaults.DEFAULT_SORT_TYPE
            _hostsSortingMode.value = TermiusSortType.valueOf(
                keyValueRepository.getString(KEY_SELECT_DEFAULT_HOSTS_SORT_TYPE, defaultSortType.name)
                    ?: defaultSortType.name
            )
        }
    }

    /**
     * Any items hide the empty screen. When exactly one checked vault is available and it is the
     * local one, the team access status decides between the no-access state and the default state;
     * in every other case the default state is used.
     */
    private fun determineEmptyScreenState(
        items: List<HostGroupItem>,
        availableVaults: List<VaultDbModel>,
        hasParent: Boolean,
        hasEditPermissions: Boolean,
        searchQuery: String?,
    ): VaultAccessState = if (items.isNotEmpty()) {
        VaultAccessState.Invisible.INSTANCE
    } else if (availableVaults.size == 1 && VaultTypeChecks.isLocalVault(availableVaults.first())) {
        if (TeamAccessChecks.isNoTeamAccess(getTeamAccessStatusUseCase.getAccessStatus())) {
            VaultAccessState.NoAccessToTeamVault.INSTANCE
        } else {
            VaultAccessState.Default(hasParent, hasEditPermissions, searchQuery)
        }
    } else {
        VaultAccessState.Default(hasParent, hasEditPermissions, searchQuery)
    }

    /**
     * Loads the breadcrumb path for the group in a coroutine, so the caller never waits for the
     * lookup.
     */
    private fun updateGroupNavigation(groupId: Long?) {
        viewModelScope.launch {
            updateGroupItems(createGroupBreadcrumbsListUseCase.loadGroupPath(groupId))
        }
    }

    // Public
    fun onSelectHostId(hostId: Long) {
        viewModelScope.launch {
            // Toggles one ID: with [1, 2], selecting 2 gives [1], and selecting 5 gives [1, 2, 5].
            // The minus operator removes only the first matching occurrence.
            _selectedHostsIds.update { selectedHostsIds ->
                if (selectedHostsIds.contains(hostId)) {
                    selectedHostsIds - hostId
                } else {
                    selectedHostsIds + hostId
                }
            }
        }
    }

    /**
     * Emits the current selection, or an empty list when nothing is chosen; collectors of onResult
     * receive it.
     */
    fun onSetTargetDefaultsClick() {
        viewModelScope.launch {
            if (_selectedHostsIds.value.isNotEmpty()) {
                _onResult.send(_selectedHostsIds.value)
            } else {
                _onResult.send(emptyList())
            }
        }
    }

    fun updateGroupBreadcrumbBottomSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            _showGroupBreadcrumbsSelector.value = isVisible
        }
    }

    /**
     * Stores the breadcrumb path that updateGroupNavigation produces.
     */
    fun updateGroupItems(groupItems: List<GroupListItem>) {
        viewModelScope.launch {
            _groupItems.value = groupItems
        }
    }

    /**
     * The group change always applies and triggers a rebuild of _fullContainersFlow from the rows
     * already loaded. A new load starts only when dbFetchJob is null or completed: a null job
     * gives null != false, which is true, while a running job gives false and is skipped.
     */
    fun updateList(groupIdInDatabase: Long?) {
        viewModelScope.launch {
            _willingGroupId.update { groupIdInDatabase }
        }
        // Start a new database load only when no previous load is still running
        if (dbFetchJob?.isCompleted != false) {
            dbFetchJob = viewModelScope.launch {
                val dbItems = getHostsScreenItemsUseCase.loadDbItems()
                _allHostsDBModels.update { dbItems }
            }
        }
    }

    fun updateSearchMode(isOn: Boolean) {
        viewModelScope.launch {
            _isSearchMode.value = isOn
        }
    }

    fun updateSearchQuery(query: TextFieldValue) {
        viewModelScope.launch {
            _searchQueryFieldValue.value = query
        }
    }

    /**
     * Persists the sort type under the key that init reads, so the choice carries over to the next
     * time the screen opens, and then updates the flow to trigger a rebuild.
     */
    fun updateSelectGroupSortingMode(type: TermiusSortType) {
        viewModelScope.launch {
            keyValueRepository
                .edit()
                .putString(KEY_SELECT_DEFAULT_HOSTS_SORT_TYPE, type.name)
                .apply()
            _hostsSortingMode.value = type
        }
    }

    fun updateSortBottomSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            _showSortTypeSelector.value = isVisible
        }
    }

    /**
     * Exposed as a read-only view, so callers cannot change the sort mode except through
     * updateSelectGroupSortingMode.
     */
    val hostsSortingMode: StateFlow<TermiusSortType>
        get() = _hostsSortingMode.asStateFlow()

    val searchQueryFieldValue: StateFlow<TextFieldValue>
        get() = _searchQueryFieldValue

    val showGroupBreadcrumbsSelector: StateFlow<Boolean>
        get() = _showGroupBreadcrumbsSelector

    val showSortTypeSelector: StateFlow<Boolean>
        get() = _showSortTypeSelector

    val isSearchMode: StateFlow<Boolean>
        get() = _isSearchMode

    companion object {
        /**
         * The storage key shared by init, which reads the sort type, and
         * updateSelectGroupSortingMode, which writes it.
         */
        const val KEY_SELECT_DEFAULT_HOSTS_SORT_TYPE = "termius_select_default_hosts_sort_type"
    }
}
