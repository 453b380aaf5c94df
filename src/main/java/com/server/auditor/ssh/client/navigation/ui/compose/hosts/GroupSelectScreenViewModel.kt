/*
 * Backs a group picker screen: it loads hosts and groups from the database and derives the visible
 * items for the current group, sort mode and search query. The results are exposed as StateFlows
 * for Compose. Raw DB items, the current group id and the sort mode are combined into a screen
 * state, and the search query is then applied to it. Collecting that filtered flow starts the
 * first load and refreshes the breadcrumbs on every emission. GroupItemsFlow, EmptyScreenStateFlow
 * and VaultNameFlow read back into this model for its use cases, vaults and vault key
 * specification, and the sort type is restored from preferences in init.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import teamaccess.hasNoTeamAccess
import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.beltetec.GroupPathLoader
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupItem as HostsListItem
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.di.RepositoryProvider
import app.di.ServiceLocator
import vault.VaultAccessState
import usecases.GetConnectionTagsUseCase
import usecases.GetHostIconUseCase
import app.hosts.search.HostListLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.team.sync2.GetTeamAccessStatusUseCase
import app.vaults.filter.VaultFilter
import db.models.VaultDbModel
import app.vaults.ui.VaultKeyService
import storage.VaultRepository
import vaultutils.isPersonal

/**
 * initialPickerGroupId is passed to buildScreenState as excludeGroupId on every rebuild. It is
 * separate from the current group id, which changes through updateList.
 */
class GroupSelectScreenViewModel(
    val vaultKeyIdSpecification: VaultKeyIdSpecification,
    private val initialPickerGroupId: Long? = null,
    application: Application,
) : AndroidViewModel(application) {
    companion object {
        /**
         * Holds the sort type's enum name; init parses it back with valueOf.
         */
        const val KEY_SELECT_GROUP_SORT_TYPE = "termius_select_group_sort_type"
    }

    // Job поточного DB fetch
    private var dbFetchJob: Job? = null

    private val termiusStorage = TermiusStorage.getInstance()

    /**
     * Turns a group id into its breadcrumb path, used by updateGroupNavigation.
     */
    private val createGroupBreadcrumbsListUseCase = GroupPathLoader(
        RepositoryProvider.getInstance().groupDBAdapter,
    )

    private val keyValueRepository = termiusStorage.preferences

    /**
     * Lazy, so the repository singleton is first fetched when the vault helper, vaultsFlow or the
     * combine lambda needs it.
     */
    private val vaultsRepository by lazy {
        VaultRepository.getInstance()
    }

    // ───────────────────────────────────────────────────────────────────────
    // Flow для стану пошуку
    // ───────────────────────────────────────────────────────────────────────

    /**
     * true якщо search bar відкритий
     */
    private val _isSearchMode =
        kotlinx.coroutines.flow.MutableStateFlow(
            false,
        )

    /**
     * EmptyScreenStateCollector reads this value as a snapshot instead of collecting it, so
     * toggling search mode alone does not recompute the empty state.
     */
    val isSearchMode: StateFlow<Boolean>
        get() = _isSearchMode

    // ───────────────────────────────────────────────────────────────────────
    // Flow для базових даних
    // ───────────────────────────────────────────────────────────────────────

    /**
     * Поточний пошуковий запит
     */
    private val _searchQueryFieldValue =
        kotlinx.coroutines.flow.MutableStateFlow(
            TextFieldValue(""),
        )

    val searchQueryFieldValue: StateFlow<TextFieldValue>
        get() = _searchQueryFieldValue

    /**
     * Тип сортування (за замовчуванням ByNameAscending)
     */
    private val _hostsSortingMode =
        kotlinx.coroutines.flow.MutableStateFlow(
            TermiusSortType.ByNameAscending,
        )

    val hostsSortingMode: StateFlow<TermiusSortType>
        get() = _hostsSortingMode.asStateFlow()

    /**
     * Breadcrumb items для навігації
     */
    private val _groupItems =
        kotlinx.coroutines.flow.MutableStateFlow<List<GroupListItem>>(
            emptyList(),
        )

    /**
     * isFabVisible treats the last breadcrumb as the current group.
     */
    val groupItems: StateFlow<List<GroupListItem>>
        get() = _groupItems

    /**
     * Видимість sort type selector
     */
    private val _showSortTypeSelector =
        kotlinx.coroutines.flow.MutableStateFlow(
            false,
        )

    val showSortTypeSelector: StateFlow<Boolean>
        get() = _showSortTypeSelector

    /**
     * Видимість breadcrumbs selector
     */
    private val _showGroupBreadcrumbsSelector =
        kotlinx.coroutines.flow.MutableStateFlow(
            false,
        )

    val showGroupBreadcrumbsSelector: StateFlow<Boolean>
        get() = _showGroupBreadcrumbsSelector

    // ───────────────────────────────────────────────────────────────────────
    // Flow з даними хостів та груп
    // ───────────────────────────────────────────────────────────────────────

    /**
     * Raw DB items, завантажені через getHostsScreenItemsUseCase
     */
    private val _allHostsDBModels =
        kotlinx.coroutines.flow.MutableStateFlow(
            HostListLoader.HostScreenDBItems(),
        )

    /**
     * Поточний ID групи, всередині якої ми перебуваємо (null для root level)
     */
    private val _willingGroupId =
        kotlinx.coroutines.flow.MutableStateFlow<Long?>(
            null,
        )

    // ───────────────────────────────────────────────────────────────────────
    // Головний трансформуючий Flow
    // ───────────────────────────────────────────────────────────────────────

    /**
     * Головний пайплайн трансформації: DB items → HostsScreenState
     */
    private val _fullContainersFlow =
        combine(
            _allHostsDBModels,
            _willingGroupId,
            _hostsSortingMode,
        ) {
                // Any change to the DB items, the current group id or the sort mode re-runs this
                // lambda. Vaults are fetched once per run, so a vault change alone does not
                // rebuild the state.
                rawHostsItems,
                currentGroupId,
                userChoseSortingMode,
            ->
            val vaultItems =
                vaultsRepository.getAllVaultsOnce()
            // getHostsScreenItemsUseCase is declared further down, but this lambda only runs once
            // a subscriber starts a WhileSubscribed stateIn, which happens after construction, so
            // the property is initialized by then. Search is switched off and the query is empty
            // here because search is applied in the next stage.
            getHostsScreenItemsUseCase.buildScreenState(
                dbItems = rawHostsItems,
                groupId = currentGroupId,
                searchActive = false,
                excludedHosts = emptyList(),
                pickerMode = true,
                strictFilter = false,
                hideBanners = true,
                excludeGroupId = initialPickerGroupId,
                vaultKeyIdSpecification = vaultKeyIdSpecification,
                vaults = vaultItems,
                query = "",
            )
        }

    private val vaultsPermissionsHelper = VaultKeyService(vaultsRepository)
    /**
     * Public because GroupItemsCollector calls these two use cases through the model.
     */
    val getHostIconUseCase = GetHostIconUseCase()
    val getConnectionTagsUseCase = GetConnectionTagsUseCase()
    private val getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(termiusStorage)

    // State filtered by the search query
    private val _filteredItems =
        _fullContainersFlow
            .combine(_searchQueryFieldValue) { state, query ->
                getHostsScreenItemsUseCase.applySearch(state, query.text)
            }.onStart {
                // The first subscriber triggers the initial DB load for the current group id,
                // which is null at the root. onEach then reloads breadcrumbs for every emitted
                // state, including each search keystroke. WhileSubscribed(5_000) keeps the
                // pipeline alive for five seconds after the last subscriber leaves, so a quick
                // resubscribe reuses the state and a later one reloads.
                updateList(_willingGroupId.value)
            }.onEach { state ->
                updateGroupNavigation(state.groupId)
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000),
                HostsScreenViewModel.HostsScreenState(),
            )

    // Items grouped by headers for display
    val filteredItems: StateFlow<Map<GroupsAndHostsHeader, List<GroupHostItemData>>> =
        GroupItemsFlow(_filteredItems, application, this)
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000),
                emptyMap(),
            )

    // List of vaults from repository (reactive flow)
    val vaultsFlow =
        vaultsRepository
            .observeVaults()

    private val _isHasTeam = MutableStateFlow(false)
    /**
     * _isHasTeam is private and set only in this onStart, so membership is re-read from storage
     * each time collection starts and does not otherwise change.
     */
    val isHasTeam: StateFlow<Boolean> =
        _isHasTeam
            .onStart {
                _isHasTeam.update { TermiusStorage.getInstance().isTeamMember() }
            }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    /**
     * Null for non-members. For team members it is the name of the selected vault, or Personal.
     */
    val vaultName: StateFlow<String?> =
        VaultNameFlow(isHasTeam, this).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Empty screen state for the Select group screen.
     */
    val emptyScreenStateFlow =
        EmptyScreenStateFlow(_filteredItems, this).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            VaultAccessState.Invisible.INSTANCE,
        )

    /**
     * Example: no items and one checked non-personal vault with no team access gives
     * NoAccessToTeamVault. No items and two checked vaults give Default. Any non-empty items give
     * Invisible.
     */
    fun determineEmptyScreenState(
        items: List<HostsListItem>,
        vaultsList: List<VaultDbModel>,
        isInsideGroup: Boolean,
        isSearchMode: Boolean,
        searchQuery: String?,
    ): VaultAccessState =
        if (items.isNotEmpty()) {
            VaultAccessState.Invisible.INSTANCE
        } else {
            // The team-access check applies only when exactly one checked vault exists and it is
            // not personal; an empty vault list falls through to Default.
            if (vaultsList.size == 1 && !vaultsList.first().isPersonal()) {
                if (getTeamAccessStatusUseCase.getAccessStatus().hasNoTeamAccess()) {
                    VaultAccessState.NoAccessToTeamVault.INSTANCE
                } else {
                    VaultAccessState.Default(
                        isInsideGroup,
                        isSearchMode,
                        searchQuery,
                    )
                }
            } else {
                VaultAccessState.Default(isInsideGroup, isSearchMode, searchQuery)
            }
        }

    /**
     * This is its own GetTeamAccessStatusUseCase instance, separate from the one used for the
     * empty-state and FAB checks.
     */
    private val getHostsScreenItemsUseCase =
        HostListLoader(
            hostsDBAdapter = RepositoryProvider.getInstance().hostsDBAdapter,
            groupDBAdapter = RepositoryProvider.getInstance().groupDBAdapter,
            tagDBAdapter = RepositoryProvider.getInstance().tagDBAdapter,
            tagHostDBAdapter = RepositoryProvider.getInstance().tagHostDBAdapter,
            dbDispatcher = ServiceLocator.getWorkerDispatcher(),
            filterEntityHelper = VaultFilter.COMPANION.createVaultFilter(),
            termiusStorage = termiusStorage,
            getTeamAccessStatusUseCase =
                GetTeamAccessStatusUseCase(
                    termiusStorage,
                ),
        )

    /**
     * FAB visibility. With a single checked personal vault it depends on team access,
     * otherwise on the write permission for the vault of the last breadcrumb group.
     * @return True when no breadcrumb group is found.
     */
    val isFabVisible =
        combine(_groupItems, vaultsFlow) { groupItems, vaults ->
            val checkedVaults = vaults.filter(VaultDbModel::isChecked)
            if (checkedVaults.size == 1 && checkedVaults.first().isPersonal()) {
                return@combine !getTeamAccessStatusUseCase.getAccessStatus().hasNoTeamAccess()
            }
            val groupId = groupItems.lastOrNull()?.id ?: return@combine true
            // The group is looked up synchronously inside the combine lambda each time breadcrumbs
            // or vaults change.
            val group =
                RepositoryProvider.getInstance().groupDBAdapter.getItemByLocalId(groupId) as GroupDBModel?
                    ?: return@combine true
            // Otherwise visibility follows whether VaultKeyService allows use of the group's vault
            // key.
            vaultsPermissionsHelper.canUseVaultKey(group.vaultKeyId)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            false,
        )

    init {
        // Завантажуємо збережений sort type
        viewModelScope.launch {
            // getString receives the default name, and the elvis falls back to that same default
            // if null still comes back.
            val savedSortType =
                keyValueRepository.getString(
                    KEY_SELECT_GROUP_SORT_TYPE,
                    com.server.auditor.ssh.client.fragments.hostngroups.HostSortDefaults.DEFAULT_SORT_TYPE
                        .name,
                )
            val sortType = savedSortType ?: com.server.auditor.ssh.client.fragments.hostngroups.HostSortDefaults.DEFAULT_SORT_TYPE.name
            // The stored string must match a TermiusSortType constant name, because valueOf throws
            // IllegalArgumentException for any other value.
            _hostsSortingMode.value = com.server.auditor.ssh.client.utils.sort.TermiusSortType
                .valueOf(sortType)
        }
    }

    /**
     * Reloads groups and hosts list from database with provided group id.
     *
     * @param id Group id to search children hosts and groups by.
     */
    fun updateList(id: Long?) {
        // Setting the group id re-runs the combine on the DB items already loaded, so navigation
        // updates even when the reload below is skipped.
        viewModelScope.launch {
            _willingGroupId.update { id }
        }

        // Перевірка чи поточний job ще виконується
        if (dbFetchJob != null && !dbFetchJob!!.isCompleted) {
            // While a previous load is still running, no new one starts, so rapid calls share one
            // load. loadDbItems takes no group id, so that load's result still serves the latest
            // group id.
            return
        }
        // Новий job
        dbFetchJob =
            viewModelScope.launch {
                // Publishing the new items re-triggers the combine, which builds the state for
                // whatever group id is current at that moment.
                getHostsScreenItemsUseCase
                    .loadDbItems()
                    .let { dbItems ->
                        _allHostsDBModels.update { dbItems }
                    }
            }
    }

    /**
     * Reloads the breadcrumbs for the given group.
     *
     * @param groupId Parent group id to run search by.
     */
    private fun updateGroupNavigation(groupId: Long?) {
        // Runs asynchronously, so breadcrumbs can briefly lag behind the emitted state.
        // updateGroupItems then sets them in another coroutine.
        viewModelScope.launch {
            val modifiedItems =
                createGroupBreadcrumbsListUseCase
                    .loadGroupPath(groupId)
            updateGroupItems(modifiedItems)
        }
    }

    /**
     * Shows or hides the group breadcrumbs bottom sheet.
     *
     * @param visible Should display the bottom sheet or keep it hidden.
     */
    fun updateGroupBreadcrumbBottomSheetVisibility(visible: Boolean) {
        viewModelScope.launch {
            _showGroupBreadcrumbsSelector.value = visible
        }
    }

    /**
     * Updates breadcrumb items.
     *
     * @param groupItems Items to display as actual breadcrumbs.
     */
    fun updateGroupItems(groupItems: List<GroupListItem>) {
        viewModelScope.launch {
            _groupItems.value = groupItems
        }
    }

    fun updateSortBottomSheetVisibility(visible: Boolean) {
        viewModelScope.launch {
            _showSortTypeSelector.value = visible
        }
    }

    /**
     * Updates the search query.
     *
     * @param query Search query field value.
     */
    fun updateSearchQuery(query: TextFieldValue) {
        // Each change re-runs applySearch on the last built state through the combine in
        // _filteredItems, without reading the database again.
        viewModelScope.launch {
            _searchQueryFieldValue.value = query
        }
    }

    /**
     * Updates search mode, activates search bar over toolbar or turns off it.
     *
     * @param isSearchMode Enables or disables search bar.
     */
    fun updateSearchMode(isSearchMode: Boolean) {
        viewModelScope.launch {
            _isSearchMode.value = isSearchMode
        }
    }

    fun updateSelectGroupSortingMode(type: com.server.auditor.ssh.client.utils.sort.TermiusSortType) {
        viewModelScope.launch {
            // The KTX edit defaults to commit=false, so the write is applied asynchronously, and
            // the flow updates without waiting for disk.
            keyValueRepository.edit {
                this.putString(KEY_SELECT_GROUP_SORT_TYPE, type.name)
            }
            // Setting the sort mode re-runs the combine in _fullContainersFlow.
            _hostsSortingMode.value = type
        }
    }

    class ViewModelFactory(
        private val vaultKeyIdSpecification: VaultKeyIdSpecification,
        private val groupId: Long?,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras,
        ): T {
            // checkNotNull throws IllegalStateException when the extras lack the Application. The
            // cast assumes the requested class is this view model.
            @Suppress("UNCHECKED_CAST")
            return GroupSelectScreenViewModel(
                vaultKeyIdSpecification = vaultKeyIdSpecification,
                initialPickerGroupId = groupId,
                application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]),
            ) as T
        }
    }
}
