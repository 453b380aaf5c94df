/*
 * Backs a new-connection screen: host, group and tag rows are loaded from the database into a
 * state flow and combined with the getBelteTec() flow, the chosen group, the sort mode and the
 * checked vaults into a screen state. That state is filtered by the quick-connect text and mapped
 * into grouped hosts for the UI. The same text is parsed as a connection URI on every change, and
 * a connect click re-parses it, enqueues a terminal session and signals the dialog to close. The
 * sort mode is saved in SharedPreferences and restored in init. Each filtered state also reloads
 * the group breadcrumb path for its group.
 */
package com.server.auditor.ssh.client.ui.connections.domain

import android.app.Application
import android.content.SharedPreferences
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.hostngroups.HostSortDefaults
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.vaults.filter.VaultFilter
import usecases.GetConnectionTagsUseCase
import usecases.GetHostIconUseCase
import app.hosts.search.HostListLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import storage.LastConnectionsDaoRepository
import storage.VaultRepository
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.team.sync2.GetTeamAccessStatusUseCase
import app.beltetec.GroupPathLoader
import app.beltetec.HostsListMapper
import app.beltetec.QuickConnectParser
import app.beltetec.BelteTecBuilder

/**
 * Holds every piece of screen state as a private MutableStateFlow and exposes it read-only. All
 * public update methods change state by launching in viewModelScope.
 */
class NewConnectionScreenViewModel(
    application: Application,
) : AndroidViewModel(application) {

    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()
    private val keyValueRepository: SharedPreferences = termiusStorage.preferences
    /**
     * Although declared lazy, vaultsFlow below reads it while the object is built, so the instance
     * is fetched at construction.
     */
    private val vaultsRepository: VaultRepository by lazy {
        VaultRepository.getInstance()
    }

    /**
     * One loader serves three steps: loadDbItems fills _allHostsDBModels, buildScreenState makes
     * the unfiltered state, and applySearch filters it by text.
     */
    private val getHostsScreenItemsUseCase = HostListLoader(
        hostsDBAdapter = RepositoryProvider.getInstance().hostDBAdapter,
        groupDBAdapter = RepositoryProvider.getInstance().groupDBAdapter,
        tagDBAdapter = RepositoryProvider.getInstance().tagDBAdapter,
        tagHostDBAdapter = RepositoryProvider.getInstance().tagHostDBAdapter,
        dbDispatcher = ServiceLocator.ioDispatcher,
        filterEntityHelper = VaultFilter.COMPANION.createVaultFilter(),
        termiusStorage = termiusStorage,
        getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(termiusStorage)
    )

    private val createGroupBreadcrumbsListUseCase = GroupPathLoader(
        RepositoryProvider.getInstance().groupDBAdapter
    )

    private val _isSearchMode = MutableStateFlow(false)
    private val _hostsSortingMode = MutableStateFlow(TermiusSortType.ByNameAscending)
    private val _groupItems = MutableStateFlow<List<GroupListItem>>(emptyList())
    val isSearchMode = _isSearchMode.asStateFlow()
    val hostsSortingMode = _hostsSortingMode.asStateFlow()
    val groupItems = _groupItems.asStateFlow()
    /**
     * The last load launched by updateList. A new load starts only when this is null or completed,
     * so a call made while a load runs does not start a second one.
     */
    private var dbFetchJob: Job? = null

    private val loadBelteTecUseCase = BelteTecBuilder(
        LastConnectionsDaoRepository.create(),
        RepositoryProvider.getInstance().getSessionManager()
    )

    private val _belteTec = loadBelteTecUseCase.getBelteTec()

    /**
     * Empty until the first loadDbItems finishes, so the first combined state has no database
     * rows.
     */
    private val _allHostsDBModels =
        MutableStateFlow(HostListLoader.HostScreenDBItems())
    /**
     * Null until updateList sets it. It is passed as groupId to buildScreenState, and the
     * resulting state's groupId goes to loadGroupPath.
     */
    private val _willingGroupId = MutableStateFlow<Long?>(null)
    /**
     * Feeds the combine below. Any change in its five inputs rebuilds the state with search off,
     * an empty query and only checked vaults. Text filtering happens later in _filteredItems.
     */
    private val vaultsFlow = vaultsRepository.observeVaults()

    // Основной Flow, который объединяет все данные
    private val _fullContainersFlow = combine(
        _allHostsDBModels,
        _belteTec,
        _willingGroupId,
        _hostsSortingMode,
        vaultsFlow
    ) { items, recent, willingGroupId, sortingMod, vaults ->
        getHostsScreenItemsUseCase.buildScreenState(
            dbItems = items,
            recents = recent,
            groupId = willingGroupId,
            searchActive = false,
            excludedHosts = emptyList(),
            pickerMode = false,
            strictFilter = false,
            hideBanners = true,
            excludeGroupId = null,
            vaultKeyIdSpecification = VaultKeyIdSpecification.defaultSpecified(),
            vaults = vaults.filter { it.isChecked() },
            query = ""
        )
    }

    /**
     * Its text is used twice: as the search text passed to applySearch and as the URI checked by
     * validateQuickConnectUri.
     */
    private val _quickConnectInput =
        MutableStateFlow(TextFieldValue(""))
    private val _isValidUri = MutableStateFlow(false)
    /**
     * Set only when the parse fails and the input is not blank. An empty or whitespace field
     * therefore shows no error even though it is invalid.
     */
    private val _quickConnectError = MutableStateFlow<String?>(null)
    val quickConnectInput = _quickConnectInput.asStateFlow()
    val isValidUri = _isValidUri.asStateFlow()

    private val parseConnectionUriUseCase: QuickConnectParser = QuickConnectParser()

    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector = _showSortTypeSelector.asStateFlow()

    private val _showGroupBreadcrumbsSelector = MutableStateFlow(false)
    val showGroupBreadcrumbsSelector = _showGroupBreadcrumbsSelector.asStateFlow()

    // Основной Flow, который объединяет все данные и применяет фильтрацию
    private val _filteredItems = combine(
        _fullContainersFlow, _quickConnectInput
    ) { fullContainer, quickConnectInput ->
        getHostsScreenItemsUseCase.applySearch(fullContainer, quickConnectInput.text)
    }
        .onStart { updateList(_willingGroupId.value) }
        .onEach { state -> updateGroupNavigation(state.groupId) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(1000),
            initialValue = HostsScreenViewModel.HostsScreenState()
        )

    private val newConnectionFilterItemsUseCase = HostsListMapper(
        GetHostIconUseCase(), GetConnectionTagsUseCase(), application
    )
    /**
     * Its source, _filteredItems, calls updateList with the current group id in onStart. So the
     * database load starts when the first collector arrives and runs again whenever sharing
     * restarts after stopping. That source stops 1 s after its last subscriber, and this mapped
     * flow stops after 5 s.
     */
    val filteredItems = _filteredItems.map {
        newConnectionFilterItemsUseCase.buildGroupedHosts(it)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyMap()
    )

    /**
     * BUFFERED, so the send in onConnectClick does not suspend when no one is collecting yet.
     * receiveAsFlow hands each signal to only one collector.
     */
    private val _dismissDialog = Channel<Unit>(Channel.BUFFERED)
    val dismissDialog = _dismissDialog.receiveAsFlow()

    // The paywall icon is hidden while pro mode is active
    val isPaywallIconVisible: StateFlow<Boolean> = TermiusStorage.getInstance()
        .isProModeActiveLiveData
        .asFlow()
        .map { isProModeActive -> isProModeActive != true }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            !TermiusStorage.getInstance().isProModeActive
        )

    /**
     * onStart rereads team membership from storage each time collection starts. A change after
     * that is not seen until sharing restarts.
     */
    private val _isHasTeam = MutableStateFlow(false)
    val isHasTeam = _isHasTeam
        .onStart { _isHasTeam.update { TermiusStorage.getInstance().isTeamMember() } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * The stored name falls back to DEFAULT_SORT_TYPE when missing. valueOf throws if the stored
     * name matches no TermiusSortType constant.
     */
    init {
        viewModelScope.launch {
            val selectGroupSortValueName = keyValueRepository.getString(
                KEY_SELECT_SORT_TYPE, HostSortDefaults.DEFAULT_SORT_TYPE.name
            )
            _hostsSortingMode.value = TermiusSortType.valueOf(
                selectGroupSortValueName ?: HostSortDefaults.DEFAULT_SORT_TYPE.name
            )
        }
    }

    /**
     * Runs for every emitted filtered state and is not cancelled by the next one, so several
     * breadcrumb loads can be in flight together.
     */
    private fun updateGroupNavigation(groupId: Long?) {
        viewModelScope.launch {
            val groups = createGroupBreadcrumbsListUseCase.loadGroupPath(groupId)
            updateGroupItems(groups)
        }
    }

    /**
     * For example, an empty input gives a null error whatever isValid returns. A non-blank invalid
     * input stores result.error.
     */
    private suspend fun validateQuickConnectUri(input: String) {
        val result = parseConnectionUriUseCase.parse(input)
        _isValidUri.value = result.isValid()
        _quickConnectError.value = if (!result.isValid() && input.isNotBlank()) {
            result.error
        } else {
            null
        }
    }

    /**
     * The cached validity is checked first, and the text is then parsed again. If the parse is
     * valid but connection is null, nothing is sent and the dialog stays open.
     */
    fun onConnectClick() {
        viewModelScope.launch {
            val uri = _quickConnectInput.value.text
            if (!_isValidUri.value) return@launch

            val result = parseConnectionUriUseCase.parse(uri)

            if (!result.isValid()) {
                _quickConnectError.value = result.error
            } else {
                result.connection?.let { connection ->
                    // here process connection and start terminal
                    TerminalConnectionManager.enqueueStartTerminalSession(connection)
                    _dismissDialog.send(Unit)
                }
            }
        }
    }

    /**
     * Setting _willingGroupId rebuilds the state through combine for the new group. The database
     * is reloaded only when no earlier load is still running.
     */
    fun updateList(
        groupId: Long?,
    ) {
        viewModelScope.launch {
            _willingGroupId.value = groupId
        }
        if (dbFetchJob == null || dbFetchJob?.isCompleted == true) {
            dbFetchJob = viewModelScope.launch {
                _allHostsDBModels.value = getHostsScreenItemsUseCase.loadDbItems()
            }
        }
    }

    /**
     * apply() writes the preference asynchronously. The new value reaches the combine at once, so
     * the list is resorted without waiting for the write.
     */
    fun updateSelectGroupSortingMode(type: TermiusSortType) {
        viewModelScope.launch {
            keyValueRepository.edit().putString(KEY_SELECT_SORT_TYPE, type.name).apply()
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

    /**
     * Called from updateGroupNavigation with the loaded path, and may also be called directly.
     */
    fun updateGroupItems(groupItems: List<GroupListItem>) {
        viewModelScope.launch {
            _groupItems.value = groupItems
        }
    }

    /**
     * Two independent coroutines. The first updates the text that drives the search filter, and
     * the second updates _isValidUri and _quickConnectError for the same text.
     */
    fun updateQuickConnectInput(input: TextFieldValue) {
        viewModelScope.launch {
            _quickConnectInput.value = input
        }

        // Validate URI in real-time
        viewModelScope.launch {
            validateQuickConnectUri(input.text)
        }
    }

    fun updateSearchMode(isSearchMode: Boolean) {
        viewModelScope.launch {
            _isSearchMode.value = isSearchMode
        }
    }

    companion object {
        /**
         * Read in init and written by updateSelectGroupSortingMode.
         */
        private const val KEY_SELECT_SORT_TYPE =
            "key_select_new_connection_hosts_sort_type"
    }
}
