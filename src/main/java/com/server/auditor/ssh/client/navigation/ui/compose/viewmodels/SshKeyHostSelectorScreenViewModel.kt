/*
 * Backs a screen where the user picks a host for an SSH key, either to export a key to it, to
 * attach a stored key to it, or just to return the chosen host id. Optional key ids are loaded
 * into state flows and reduced to a SelectionType. That selection, a database snapshot, the
 * current group and the sort mode are combined into a screen state by HostsListBuilder, filtered
 * by the search query, and then mapped into header-to-items sections and an empty-screen state.
 * User choices leave through two buffered channels, and the sort mode is saved in preferences and
 * read back in init.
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

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostSortDefaults
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.sort.TermiusSortType

import teamaccess.hasNoTeamAccess
import app.di.RepositoryProvider
import app.di.ServiceLocator
import vault.VaultAccessState
import app.beltetec.GroupPathLoader
import app.assist.HostListConverter
import app.ui.hosticon.HostIcon
import usecases.GetConnectionTagsUseCase
import usecases.GetHostIconUseCase
import app.hosts.search.HostsListBuilder
import app.hosts.search.HostListLoader.HostScreenDBItems
import app.keys.HostIdentityLoader
import app.team.sync2.GetTeamAccessStatusUseCase
import vaultutils.isPersonal
import db.models.VaultDbModel
import storage.VaultRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import java.text.MessageFormat

/**
 * A non-null exportSshKeyId takes precedence over attachSshKeyId. When neither resolves to a
 * stored key, the screen only reports the picked host, using attachSshKeyVaultKeyId for vault
 * scoping.
 */
class SshKeyHostSelectorScreenViewModel(
    private val exportSshKeyId: Long?,
    private val attachSshKeyId: Long?,
    private val attachSshKeyVaultKeyId: VaultKeyId,
    private val isAttachBiometric: Boolean,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Passes the screen arguments into the view model, because ViewModelProvider cannot supply
     * them.
     */
    class ViewModelFactory(
        private val exportSshKeyId: Long?,
        private val attachSshKeyId: Long?,
        private val attachSshKeyVaultKeyId: VaultKeyId,
        private val isAttachBiometric: Boolean,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: this factory always builds SshKeyHostSelectorScreenViewModel,
         * whatever modelClass is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T {
            // checkNotNull throws IllegalStateException if the extras carry no Application.
            val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            return SshKeyHostSelectorScreenViewModel(
                exportSshKeyId,
                attachSshKeyId,
                attachSshKeyVaultKeyId,
                isAttachBiometric,
                application
            ) as T
        }
    }

    private val termiusStorage = TermiusStorage.getInstance()

    private val createGroupBreadcrumbsListUseCase = GroupPathLoader(
        RepositoryProvider.getInstance().getGroupDBAdapter()
    )

    private val keyValueRepository = termiusStorage.preferences
    private val vaultsRepository: VaultRepository by lazy {
        VaultRepository.getInstance()
    }

    /**
     * Emits exactly one value per upstream start: the key row for exportSshKeyId, or null without
     * a database call when the id is null. WhileSubscribed(5_000) keeps the result for 5 seconds
     * after the last subscriber leaves, so a later restart queries again.
     */
    private val _exportSshKeyModel = flow {
        emit(
            exportSshKeyId?.let {
                RepositoryProvider.getInstance().getSshKeyDBAdapter().getItemByLocalId(it)
            },
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Works like _exportSshKeyModel, but for attachSshKeyId.
     */
    private val _attachSshKeyModel = flow {
        emit(
            attachSshKeyId?.let {
                RepositoryProvider.getInstance().getSshKeyDBAdapter().getItemByLocalId(it)
            },
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * The stored team flag is written here only from isHasTeam's onStart. attachVaultName combines
     * this backing flow, so it sees false until isHasTeam has been collected at least once.
     */
    private val _isHasTeam = MutableStateFlow(false)
    val isHasTeam = _isHasTeam
        .onStart {
            _isHasTeam.update { TermiusStorage.getInstance().isTeamMember() }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * Precedence example: export id 5 found and attach id 7 found gives Export. If the export row
     * is missing, that yields null and Attach is chosen. If both are missing, SelectHostForAttach
     * is chosen. Collectors see the SelectHostForAttach initial value until both key loads emit.
     */
    private val _selectionType: StateFlow<SelectionType> = combine(
        _exportSshKeyModel,
        _attachSshKeyModel,
    ) { exportSshKeyData, attachSshKeyData ->
        when {
            exportSshKeyData != null ->
                SelectionType.Export(
                    keyModel = exportSshKeyData,
                )

            attachSshKeyData != null ->
                SelectionType.Attach(
                    keyModel = attachSshKeyData,
                    isBiometric = isAttachBiometric,
                )

            else ->
                SelectionType.SelectHostForAttach(
                    vaultKeyId = attachSshKeyVaultKeyId,
                )
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        SelectionType.SelectHostForAttach(
            vaultKeyId = attachSshKeyVaultKeyId,
        ),
    )

    /**
     * Null unless the user is a team member. Otherwise the vault key comes from the loaded key
     * model, or from the constructor argument when no key model applies.
     */
    val attachVaultName: StateFlow<String?> = combine(
        _selectionType,
        _isHasTeam,
    ) { selectionType, isHasTeam ->
        if (isHasTeam) {
            val vaultKeyId = when (selectionType) {
                is SelectionType.Attach -> selectionType.keyModel.vaultKeyId
                is SelectionType.Export -> selectionType.keyModel.vaultKeyId
                is SelectionType.SelectHostForAttach -> attachSshKeyVaultKeyId
            }
            VaultRepository.getVaultName(vaultKeyId)
        } else {
            null
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * The three modes onSelectHostId and the vault lookups branch on; the when expressions over it
     * are exhaustive, so adding a case forces updates there.
     */
    sealed interface SelectionType {
        data class Export(
            val keyModel: SshKeyDBModel,
        ) : SelectionType

        data class Attach(
            val keyModel: SshKeyDBModel,
            val isBiometric: Boolean,
        ) : SelectionType

        data class SelectHostForAttach(
            val vaultKeyId: VaultKeyId,
        ) : SelectionType
    }

    /**
     * BUFFERED lets send return without waiting for a collector until the buffer fills.
     * receiveAsFlow hands each value to a single collector. Values are either a selected host id
     * or -1L from the identity loader callback.
     */
    private val _onAttachedToHostResult = Channel<Long>(Channel.BUFFERED)
    val onAttachedToHostResult = _onAttachedToHostResult.receiveAsFlow()

    /**
     * Each element is the key's idInDatabase paired with the selected host id.
     */
    private val _onNavigateToExportAction = Channel<Pair<Long, Long>>(Channel.BUFFERED)
    val onNavigateToExportAction = _onNavigateToExportAction.receiveAsFlow()

    /**
     * ByNameAscending only lasts until init replaces it with the saved preference or
     * HostSortDefaults.DEFAULT_SORT_TYPE.
     */
    private val _hostsSortingMode = MutableStateFlow(TermiusSortType.ByNameAscending)
    val hostsSortingMode: StateFlow<TermiusSortType>
        get() = _hostsSortingMode.asStateFlow()

    private val _groupItems = MutableStateFlow(emptyList<GroupListItem>())
    val groupItems: StateFlow<List<GroupListItem>>
        get() = _groupItems

    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    val searchQueryFieldValue: StateFlow<TextFieldValue>
        get() = _searchQueryFieldValue

    /**
     * Tracks the running snapshot load so updateList does not start overlapping loads.
     */
    private var dbFetchJob: Job? = null

    private val _showGroupBreadcrumbsSelector =
        MutableStateFlow(false)

    val showGroupBreadcrumbsSelector: StateFlow<Boolean>
        get() = _showGroupBreadcrumbsSelector

    private val _showSortTypeSelector =
        MutableStateFlow(false)

    val showSortTypeSelector: StateFlow<Boolean>
        get() = _showSortTypeSelector

    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode: StateFlow<Boolean>
        get() = _isSearchMode

    /**
     * Replaced by updateList with a fresh database snapshot; the empty default yields an empty
     * list until the first load finishes.
     */
    private val _allHostsDBModels =
        MutableStateFlow(HostScreenDBItems())

    /**
     * The group being browsed; null means no group, which determineEmptyScreenState treats as not
     * inside a group.
     */
    private val _willingGroupId = MutableStateFlow<Long?>(null)

    /**
     * Rebuilds the screen state whenever the snapshot, group, selection or sort mode changes. The
     * sort mode value itself is not passed; its change only reruns the builder, which receives the
     * preference key instead.
     */
    private val _fullContainersFlow = combine(
        _allHostsDBModels,
        _willingGroupId,
        _selectionType,
        _hostsSortingMode,
    ) { allHosts, groupId, selectionType, hostsSortingMode ->
        val vaultKeyId = when (selectionType) {
            is SelectionType.Export -> selectionType.keyModel.vaultKeyId
            is SelectionType.Attach -> selectionType.keyModel.vaultKeyId
            is SelectionType.SelectHostForAttach -> attachSshKeyVaultKeyId
        }
        // The vault list is re-read on every recomputation rather than observed.
        val vaults = vaultsRepository.getAllVaultsOnce()
        getHostsScreenItemsUseCase.buildScreenState(
            allHosts,
            groupId,
            vaultKeyId,
            vaults,
            KEY_SELECT_SORT_TYPE,
        )
    }

    /**
     * Used only by determineEmptyScreenState; HostsListBuilder below gets its own instance.
     */
    private val getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(
        termiusStorage
    )

    /**
     * Applies the search text to the latest built state, so typing reruns only the filter and not
     * the database-backed build.
     */
    private val _filteredItems = combine(
        _fullContainersFlow,
        _searchQueryFieldValue
    ) { screenState, query ->
        getHostsScreenItemsUseCase.applySearchQuery(
            screenState,
            query.text
        )
    }.onStart {
        // Each new upstream start reloads the snapshot for the current group, so returning to the
        // screen after the 5 second window shows fresh data.
        updateList(_willingGroupId.value)
    }.onEach {
        // Breadcrumbs follow the groupId of every emitted state, including states caused only by
        // query changes.
        updateGroupNavigation(it.groupId)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        HostsScreenViewModel.HostsScreenState()
    )

    /**
     * Converts each filtered state into ordered Groups and Hosts sections; starts as an empty map.
     */
    val filteredItems: StateFlow<Map<GroupsAndHostsHeader, List<GroupHostItemData>>> =
        GroupsAndHostsFlow(
            _filteredItems,
            this,
            application
        ).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            mapOf()
        )

    /**
     * Read with first() per emission in EmptyScreenStateCollector, not collected continuously.
     */
    private val vaultsFlow = vaultsRepository.observeVaults()

    /**
     * Starts as Invisible, so no empty-screen message shows before the first filtered state
     * arrives.
     */
    val emptyScreenStateFlow = EmptyScreenStateFlow(
        _filteredItems,
        this
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        VaultAccessState.Invisible.INSTANCE
    )

    /**
     * Any item hides the empty screen. With no items, a lone non-personal vault yields
     * NoAccessToTeamVault when team access is missing; every other case yields Default. Example:
     * no items and vaults = [team vault] without access gives NoAccessToTeamVault, while two
     * checked vaults give Default.
     */
    private fun determineEmptyScreenState(
        groupHostItems: List<HostGroupItem>,
        vaults: List<VaultDbModel>,
        isInsideGroup: Boolean,
        isSearchMode: Boolean,
        searchQuery: String?
    ): VaultAccessState {
        if (groupHostItems.isNotEmpty()) {
            return VaultAccessState.Invisible.INSTANCE
        }
        return if (vaults.size == 1 && !vaults.first().isPersonal()) {
            if (getTeamAccessStatusUseCase.accessStatus.hasNoTeamAccess()) {
                VaultAccessState.NoAccessToTeamVault.INSTANCE
            } else {
                VaultAccessState.Default(isInsideGroup, isSearchMode, searchQuery.orEmpty())
            }
        } else {
            VaultAccessState.Default(isInsideGroup, isSearchMode, searchQuery.orEmpty())
        }
    }

    private val getHostIconUseCase = GetHostIconUseCase()

    private val getConnectionTagsUseCase = GetConnectionTagsUseCase()

    /**
     * Referenced by flow lambdas declared above it. Those lambdas run only once a subscriber
     * starts the flows, which cannot happen before construction has finished.
     */
    private val getHostsScreenItemsUseCase = HostsListBuilder(
        hostsDBAdapter = RepositoryProvider.getInstance().getHostDBAdapter(),
        hostDBRepositoryOptimized = HostListConverter(),
        groupDBAdapter = RepositoryProvider.getInstance().getGroupDBAdapter(),
        tagDBAdapter = RepositoryProvider.getInstance().getTagDBAdapter(),
        tagHostDBAdapter = RepositoryProvider.getInstance().getTagHostDBAdapter(),
        dbDispatcher = ServiceLocator.workerDispatcher,
        getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(
            termiusStorage
        )
    )

    /**
     * After an attach, the loader's identity callback reports completion by sending -1L rather
     * than a host id.
     */
    private val attachKeyInteractor = HostIdentityLoader(
        RepositoryProvider.getInstance().getIdentityDBAdapter(),
        RepositoryProvider.getInstance().getSshConfigIdentityDBAdapter(),
        RepositoryProvider.getInstance().getSharedSshConfigIdentityDBAdapter(),
        RepositoryProvider.getInstance().getSessionManager(),
        RepositoryProvider.getInstance().getSshKeyDBAdapter(),
        RepositoryProvider.getInstance().getHostManager(
            RepositoryProvider.getInstance().getSyncServiceHelper()
        ),
        object : HostIdentityLoader.IdentityListCallback {
            override fun onIdentitiesLoaded(list: java.util.ArrayList<Any>) {
                // Launched because Channel.send is a suspend function and the callback is not.
                viewModelScope.launch {
                    _onAttachedToHostResult.send(-1L)
                }
            }
        }
    )

    /**
     * Loads the breadcrumb path for the group off the caller's frame and publishes it through
     * updateGroupItems.
     */
    private fun updateGroupNavigation(
        currentGroupId: Long?
    ) {
        viewModelScope.launch {
            val breadcrumbs = createGroupBreadcrumbsListUseCase.loadGroupPath(currentGroupId)
            updateGroupItems(breadcrumbs)
        }
    }

    /**
     * Reads the selection at call time. If the key rows are still loading, it is the
     * SelectHostForAttach initial value, and the host id is sent straight back.
     */
    fun onSelectHostId(selectedHostId: Long) {
        viewModelScope.launch {
            when (val selectionType = _selectionType.value) {
                is SelectionType.Attach -> {
                    // The key's database id is passed as an Int. Completion comes later through
                    // the identity callback, not from this call.
                    attachKeyInteractor.assignSshKeyToHost(
                        selectedHostId,
                        selectionType.keyModel.idInDatabase.toInt(),
                        isAttachBiometric,
                    )
                }

                is SelectionType.Export -> {
                    // Export does not happen here; the collector of onNavigateToExportAction
                    // performs it with the key and host ids.
                    _onNavigateToExportAction.send(Pair(selectionType.keyModel.idInDatabase, selectedHostId))
                }

                is SelectionType.SelectHostForAttach ->
                    _onAttachedToHostResult.send(selectedHostId)
            }
        }
    }

    /**
     * Only flips the flag that controls the breadcrumb bottom sheet; the items come from
     * updateGroupItems.
     */
    fun updateGroupBreadcrumbBottomSheetVisibility(
        isVisible: Boolean,
    ) {
        viewModelScope.launch {
            _showGroupBreadcrumbsSelector.value = isVisible
        }
    }

    fun updateGroupItems(
        groupItems: List<GroupListItem>,
    ) {
        viewModelScope.launch {
            _groupItems.value = groupItems
        }
    }

    /**
     * The group id is always applied, but the database reload is skipped while an earlier load
     * runs. Example: two quick calls for groups 3 and 4 both set the group, yet only the first
     * starts a load; the combine still rebuilds for group 4 from the snapshot that load delivers.
     */
    fun updateList(groupId: Long?) {
        viewModelScope.launch {
            viewModelScope.launch {
                _willingGroupId.update { groupId }
            }
        }
        // Skip while a previous database fetch is still running
        if (dbFetchJob != null && dbFetchJob?.isCompleted != true) return
        // Replacing the snapshot reruns _fullContainersFlow and everything downstream.
        dbFetchJob = viewModelScope.launch {
            val items = getHostsScreenItemsUseCase.loadDatabaseSnapshot()
            _allHostsDBModels.update { items }
        }
    }

    /**
     * The emptyScreenStateFlow collector reads this value only when a filtered state arrives, so
     * changing it alone does not recompute the empty-screen state.
     */
    fun updateSearchMode(
        isSearchMode: Boolean,
    ) {
        viewModelScope.launch {
            _isSearchMode.value = isSearchMode
        }
    }

    /**
     * Stores the whole TextFieldValue so the field keeps its selection; only its text is used for
     * filtering.
     */
    fun updateSearchQuery(
        query: TextFieldValue
    ) {
        viewModelScope.launch {
            _searchQueryFieldValue.value = query
        }
    }

    /**
     * Saves the enum name before updating the flow, so init can restore it with valueOf on the
     * next creation.
     */
    fun updateSelectGroupSortingMode(
        type: TermiusSortType,
    ) {
        viewModelScope.launch {
            keyValueRepository.edit {
                putString(KEY_SELECT_SORT_TYPE, type.name)
            }
            _hostsSortingMode.value = type
        }
    }

    fun updateSortBottomSheetVisibility(
        isVisible: Boolean,
    ) {
        viewModelScope.launch {
            _showSortTypeSelector.value = isVisible
        }
    }

    /**
     * TermiusSortType.valueOf throws IllegalArgumentException if the stored name matches no
     * constant. The elvis fallback covers only a null result.
     */
    init {
        viewModelScope.launch {
            _hostsSortingMode.value = keyValueRepository.getString(
                KEY_SELECT_SORT_TYPE,
                HostSortDefaults.DEFAULT_SORT_TYPE.name,
            )?.let {
                TermiusSortType.valueOf(it)
            } ?: HostSortDefaults.DEFAULT_SORT_TYPE
        }
    }

    /**
     * Maps one screen state to a map with a Groups section followed by a Hosts section. Empty
     * sections are left out, so a state with no items emits an empty map.
     */
    private class GroupsAndHostsCollector(
        private val collector: FlowCollector<Map<GroupsAndHostsHeader, List<GroupHostItemData>>>,
        private val vm: SshKeyHostSelectorScreenViewModel,
        private val app: Application,
    ) : FlowCollector<HostsScreenViewModel.HostsScreenState> {

        override suspend fun emit(value: HostsScreenViewModel.HostsScreenState) {
            val groups = value.items.filterIsInstance<GroupItem>()
                .map {
                    // The subtitle fills the plural pattern resource through MessageFormat with
                    // the group's count of all nested hosts.
                    GroupHostItemData(
                        id = it.group.idInDatabase,
                        itemType = "GROUP_ITEM_TYPE",
                        title = it.group.title,
                        subtitle = MessageFormat.format(
                            TermiusApplication.getInstance()
                                .getResources()
                                .getString(R.string.hosts_plurals),
                            it.group.countAllNestedHosts
                        ),
                        hostIcon = HostIcon.GroupIcon.INSTANCE
                    )
                }
            val hosts = value.items.filterIsInstance<HostItem>()
                .map {
                    // Host subtitles are connection tags built from the tag and tag-host lists
                    // carried in the same state.
                    val connectionTags = vm.getConnectionTagsUseCase.getConnectionTags(
                        app,
                        it.connection,
                        value.tags,
                        value.tagHosts,
                    )

                    val hostIcon = vm.getHostIconUseCase.getIcon(it.connection.osModelType)

                    GroupHostItemData(
                        id = it.connection.id,
                        itemType = "HOST_ITEM_TYPE",
                        title = it.connection.headerText.orEmpty(),
                        subtitle = connectionTags,
                        hostIcon = hostIcon,
                    )
                }
            // LinkedHashMap keeps insertion order, so Groups always precedes Hosts when both are
            // present.
            val result = LinkedHashMap<GroupsAndHostsHeader, List<GroupHostItemData>>()
            if (groups.isNotEmpty()) {
                result[GroupsAndHostsHeader("Groups")] = groups
            }
            if (hosts.isNotEmpty()) {
                result[GroupsAndHostsHeader("Hosts")] = hosts
            }
            // toMap gives a read-only copy that keeps the same order.
            collector.emit(result.toMap())
        }
    }

    /**
     * A cold wrapper: each collect subscribes to the source again and routes its states through a
     * new GroupsAndHostsCollector.
     */
    private class GroupsAndHostsFlow(
        private val flow: Flow<HostsScreenViewModel.HostsScreenState>,
        private val vm: SshKeyHostSelectorScreenViewModel,
        private val app: Application,
    ) : Flow<Map<GroupsAndHostsHeader, List<GroupHostItemData>>> {
        override suspend fun collect(
            collector: FlowCollector<Map<GroupsAndHostsHeader, List<GroupHostItemData>>>
        ) {
            flow.collect(GroupsAndHostsCollector(collector, vm, app))
        }
    }

    /**
     * A cold wrapper that turns each filtered state into a VaultAccessState via
     * EmptyScreenStateCollector.
     */
    private class EmptyScreenStateFlow(
        private val flow: Flow<HostsScreenViewModel.HostsScreenState>,
        private val vm: SshKeyHostSelectorScreenViewModel,
    ) : Flow<VaultAccessState> {
        override suspend fun collect(collector: FlowCollector<VaultAccessState>) {
            flow.collect(EmptyScreenStateCollector(collector, vm))
        }
    }

    private class EmptyScreenStateCollector(
        private val collector: FlowCollector<VaultAccessState>,
        private val vm: SshKeyHostSelectorScreenViewModel,
    ) : FlowCollector<HostsScreenViewModel.HostsScreenState> {

        override suspend fun emit(value: HostsScreenViewModel.HostsScreenState) {
            val screenItems = value
            // Only vaults whose isChecked is true count; a null isChecked is excluded like false.
            val vaults = vm.vaultsFlow.first().filter { it.isChecked == true }
            val state = vm.determineEmptyScreenState(
                screenItems.items,
                vaults,
                screenItems.groupId != null,
                vm.isSearchMode.value == true,
                screenItems.query
            )
            collector.emit(state)
        }
    }

    companion object {

        /**
         * Serves both as the preferences key for the sort mode and as the value passed to
         * HostsListBuilder.buildScreenState.
         */
        const val KEY_SELECT_SORT_TYPE = "key_select_ssh_key_export_hosts_sort_type"
        const val SSH_KEY_HOST_SELECTOR_SCREEN_RESULT_HOST_ID = "SSH_KEY_HOST_SELECTOR_SCREEN_RESULT_HOST_ID"
    }
}
