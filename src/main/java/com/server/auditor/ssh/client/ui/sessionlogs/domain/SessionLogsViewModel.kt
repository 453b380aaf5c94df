/*
 * Drives the session logs screen by keeping a single SessionLogsUiState that several flow
 * collectors started in init each update in their own fields. Stored logs are filtered by the
 * checked vaults, grouped under date headers, mapped to rows and then filled in with user avatars
 * in a second pass. The checked vaults also pick the empty-screen variant from each vault's
 * logging setting and team access. Storage size together with pro mode picks the promotion banner,
 * and column expansion is read from and saved to a store. One-off navigation and link events go
 * out through a buffered channel instead of the state.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

import repository.IsLoginedRepository
import repository.IsProModeActiveRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.team.AvatarRepository
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.GetOrDownloadUserAvatarUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase
import com.server.auditor.ssh.client.interactors.PrepareVaultsSelectorStateUseCase
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.ui.util.DataSizeUnit
import com.server.auditor.ssh.client.utils.analytics.Analytics
import app.sync.crypto.CryptoUtils
import storage.SessionLogsAndLastConnectionsRepository
import storage.TeamDevicesRepository
import storage.VaultRepository
import app.ui.events.DataSize
import db.models.SessionLogAndLastConnection
import db.models.VaultDbModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.vault.settings.AccountDataState
import app.vault.settings.LogsSettingAvailability
import app.vault.settings.Promotion
import app.vault.settings.SessionLogHeader
import app.vault.settings.SessionLogItem
import models.SessionLogsScreenAction
import app.vault.settings.SessionLogsTableData
import app.helpers.PreferenceStore
import promotions.PromotionsRepository
import app.assist.SyncServiceWatchRepository
import app.assist.UserFullNameRepository
import vault.VaultsSelectorState
import app.sessionlogs.DurationFormatter
import app.sessionlogs.HistoryConnectionFilter
import app.sessionlogs.HistoryDeviceInfoProvider
import app.sessionlogs.SessionLogColumnsStore
import app.sessionlogs.SessionLogDateFormatter
import app.sessionlogs.SessionLogIconResolver
import app.sessionlogs.SessionLogItemMapper
import app.sessionlogs.SessionLogTagsFormatter
import app.sessionlogs.SessionLogsStorageRepository
import app.assist.AvatarsCacheRepository
import app.sessionlogs.StatusCodeValidator
import app.sessionlogs.SyncEligibilityChecker
import app.sessionlogs.VaultLogsSettingsChecker
import app.team.sync2.GetTeamAccessStatusUseCase
import app.team.sync2.GetTeamDevicesUseCase
import app.team.sync2.ShouldShowTeamPromotionUseCase
import app.team.sync2.TeamUsersCacheReader
import teamaccess.TeamAccessChecks
import sessionlogs.presentation.SessionLogsUiState
import usecases.GetConnectionTagsUseCase
import usecases.GetHostIconUseCase
import app.vaults.filter.VaultFilter
import app.vaults.filter.VaultsInteractor
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks

class SessionLogsViewModel(
    application: Application,
) : AndroidViewModel(application) {

    companion object {
        /**
         * Minimum time isRefreshing stays true after the sync request; without it a StateFlow
         * collector could miss the true value, because StateFlow conflates the quick
         * true-then-false pair.
         */
        private const val PULL_TO_REFRESH_WORKAROUND_DELAY = 50L
    }

    private val termiusStorage = TermiusStorage.getInstance()
    private val avoAnalytics by lazy { Analytics.getInstance() }
    private val syncServiceWatchRepository by lazy {
        SyncServiceWatchRepository(
            helper = RepositoryProvider.getInstance().syncServiceHelper,
        )
    }
    private val isLoginedRepository by lazy { IsLoginedRepository(storage = termiusStorage) }
    /**
     * Source of raw logs with their last connections; its flow feeds both the filtered list and
     * the storage-size recalculation.
     */
    private val sessionLogsAndLastConnectionsDaoRepository = SessionLogsAndLastConnectionsRepository.getInstance()
    private val promotionsRepository = PromotionsRepository(
        insensitiveKeyValueStorage = termiusStorage.insensitiveKeyValueRepository
    )
    private val vaultsInteractor = VaultsInteractor(repository = VaultRepository.getInstance())
    /**
     * Turns each stored log into a display row, including icons, tags, duration, device info and
     * cached team users, so rows must be rebuilt when the team users cache changes.
     */
    private val prepareSessionLogItemUseCase by lazy {
        SessionLogItemMapper(
            termiusStorage = termiusStorage,
            avatarsCacheRepository = AvatarsCacheRepository(
                ServiceLocator.ioDispatcher),
            getUserAvatarInitialsUseCase = GetUserAvatarInitialsUseCase(),
            getUserAvatarColorUseCase = GetUserAvatarColorUseCase(),
            getHostIconForSessionLogUseCase = SessionLogIconResolver(
                GetHostIconUseCase(),
            ),
            getSessionLogDurationTimeUseCase = DurationFormatter(),
            getHostTagsForSessionLogUseCase = SessionLogTagsFormatter(
                GetConnectionTagsUseCase()
            ),
            getDeviceInfoForSessionLogUseCase = HistoryDeviceInfoProvider(
                termiusStorage = TermiusStorage.getInstance(),
                getTeamDeviceInfoUseCase = GetTeamDevicesUseCase(
                    TeamDevicesRepository.obtain()
                ),
            ),
            getCachedTeamUsersUseCase = TeamUsersCacheReader(
                termiusStorage.keyValueStorage,
                ServiceLocator.jsonSerializer
            ),
            userFullNameRepository = UserFullNameRepository(
                termiusStorage.insensitiveKeyValueRepository
            )
        )
    }
    /**
     * Resolves avatars only for rows whose user has no avatarUri yet, either from the avatar cache
     * or by downloading.
     */
    private val getOrDownloadUserAvatarUseCase by lazy {
        GetOrDownloadUserAvatarUseCase(
            avatarsCacheRepository = AvatarsCacheRepository(
                ServiceLocator.ioDispatcher),
            avatarRepository = AvatarRepository(
                ServiceLocator.backupSyncApiClientFactory,
                networkDispatcher = ServiceLocator.ioDispatcher
            ),
            userAvatarDownloadAttemptTimestampRepository = UserAvatarDownloadAttemptTimestampRepository(
                ServiceLocator.jsonSerializer,
                termiusStorage.insensitiveKeyValueRepository
            )
        )
    }
    /**
     * Persists the column list; only onSessionLogsColumnClicked writes to it, while
     * updateSessionLogsTableColumnStates reads it.
     */
    private val sessionLogsTableColumnsStatesInteractor by lazy {
        SessionLogColumnsStore(
            ServiceLocator
                .jsonSerializer,
            termiusStorage.insensitiveKeyValueRepository
        )
    }
    /**
     * Restricts history to the vaults passed in and sorts it; the grouping further down keeps this
     * order.
     */
    private val filterSessionLogsUseCase by lazy {
        HistoryConnectionFilter(
            sessionManager = SessionManager.getInstance(),
            filterEntityHelper = VaultFilter(VaultRepository.getInstance())
        )
    }
    private val getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(
        termiusStorage
    )
    private val prepareVaultsSelectorStateUseCase = PrepareVaultsSelectorStateUseCase(
        termiusStorage = termiusStorage,
        vaultsInteractor = vaultsInteractor,
        promotionsRepository = promotionsRepository,
        getTeamAccessStatusUseCase = getTeamAccessStatusUseCase,
        shouldShowTeamPromotionUseCase = ShouldShowTeamPromotionUseCase(
            termiusStorage,
            promotionsRepository,
            getTeamAccessStatusUseCase,
        )
    )
    /**
     * Decides whether the storage size, in whole megabytes, warrants the oversized-storage
     * promotion.
     */
    private val isLogsStorageOversizedUseCase by lazy {
        StatusCodeValidator()
    }
    /**
     * Tells whether a vault can sync, which becomes the flag inside the logs-disabled empty
     * states.
     */
    private val canChangeVaultLogsSettingUseCase by lazy {
        SyncEligibilityChecker(termiusStorage)
    }
    private val isVaultLogsSettingEnabledUseCase by lazy {
        VaultLogsSettingsChecker(
            vaultLogsSettingsDaoRepository = SessionLogsDomain.create()
        )
    }
    private val prepareSessionLogsHeaderUseCase by lazy {
        SessionLogDateFormatter()
    }
    private val sessionLogsStorageRepository by lazy {
        SessionLogsStorageRepository()
    }
    private val isProModeActiveRepository by lazy {
        IsProModeActiveRepository(profileStore = ServiceLocator.profileStore)
    }
    private val isLoginedFlow = isLoginedRepository
        .observe()
    private val isProModeActiveFlow = isProModeActiveRepository
        .observeProMode()
        .distinctUntilChanged()
    private val vaultsFlow = vaultsInteractor
        .getVaultsFlow()
    val vaultsSelectorState = combine(
        flow = vaultsFlow,
        flow2 = isProModeActiveFlow,
        transform = { vaults, isProModeActive ->
            prepareVaultsSelectorStateUseCase.prepare(
                isProModeActive = isProModeActive,
                vaults = vaults
            )
        }
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), VaultsSelectorState())
    /**
     * distinctUntilChanged drops re-emissions of an equal list so filtering, mapping and size
     * reads are not redone for nothing.
     */
    private val sessionLogsAndLastConnectionsFlow = sessionLogsAndLastConnectionsDaoRepository.observeLogsWithLastConnections()
        .distinctUntilChanged()
    /**
     * Only vaults marked isChecked take part in filtering; the result is deduplicated again
     * because different inputs can filter to the same list.
     */
    private val filteredLastConnectionsFlow = combine(
        flow = sessionLogsAndLastConnectionsFlow,
        flow2 = vaultsFlow,
        transform = { sessionLogs, vaults ->
            val checkedVaults = vaults.filter { it.isChecked }
            filterSessionLogsUseCase.filterAndSortHistory(
                databaseVaults = checkedVaults,
                databaseHistory = sessionLogs,
            )
        }
    ).distinctUntilChanged()
    /**
     * Last measured size of stored logs in bytes, starting at 0 until the first logs emission
     * triggers a measurement.
     */
    private val logsStorageSizeBytesFlow = MutableStateFlow(0L)
    /**
     * Starts false; being a StateFlow, it emits that value at once, so the collector in init loads
     * columns once even before any screen-size report.
     */
    private val isTabletFlow = MutableStateFlow(false)
    /**
     * Signals only that the team users cache changed; the payload is ignored. Buffered so the
     * preference observer rarely suspends on send.
     */
    private val teamMembersCacheChangedEvent = Channel<Any>(Channel.BUFFERED)
    private val _uiState = MutableStateFlow(SessionLogsUiState())
    /**
     * onStart reloads column states each time the upstream starts, meaning the first subscription
     * and any resubscription after the five-second timeout.
     */
    val uiState = _uiState.onStart {
        updateSessionLogsTableColumnStates()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), SessionLogsUiState())
    /**
     * Buffered channel exposed as a flow: each action goes to exactly one collector, and actions
     * sent while no one collects wait in the buffer rather than being dropped.
     */
    private val _screenActionFlow = Channel<SessionLogsScreenAction>(capacity = Channel.BUFFERED)
    private val screenActionFlow = _screenActionFlow.receiveAsFlow()

    /**
     * All observers are tied to viewModelScope, so they stop when the ViewModel is cleared.
     */
    init {
        observeProModeState()
        observeVaults()
        observeSessionLogs()
        observeLogsStorageSize()
        observePromotions()
        observeTeamMembersCache()
        isTabletFlow.onEach {
            updateSessionLogsTableColumnStates()
        }.launchIn(scope = viewModelScope)
    }

    /**
     * Callers pass only checked vaults, so the count below is the number of selected vaults.
     * Examples: two vaults with logging on in one gives SelectedMultipleVaults; two with logging
     * off in both gives LogsDisabledInVaults(true) only if both can sync; no vaults gives Common.
     */
    private suspend fun determineEmptyScreenState(
        vaults: List<VaultDbModel>,
    ): LogsSettingAvailability {
        val checkedVaultsCount = vaults.size
        return when {
            checkedVaultsCount > 1 -> {
                when {
                    vaults.any { vaultModel ->
                        isVaultLogsSettingEnabledUseCase.checkLoggingEnabled(vault = vaultModel)
                    } -> LogsSettingAvailability.SelectedMultipleVaults.INSTANCE
                    else -> LogsSettingAvailability.LogsDisabledInVaults(
                        vaults.all { vaultModel ->
                            canChangeVaultLogsSettingUseCase.canSyncVault(vaultModel)
                        }
                    )
                }
            }
            checkedVaultsCount == 1 -> {
                val currentVault = vaults[0]
                when {
                    // Team access is checked before the logging setting, so a team vault with
                    // unavailable access shows NoAccessToTeamVault whatever its logging setting
                    // is.
                    VaultTypeChecks.isTeamVault(vault = currentVault) && TeamAccessChecks.isUnavailable(accessStatus = getTeamAccessStatusUseCase.getAccessStatus()) -> {
                        LogsSettingAvailability.NoAccessToTeamVault.INSTANCE
                    }
                    else -> {
                        when {
                            isVaultLogsSettingEnabledUseCase.checkLoggingEnabled(vault = currentVault) -> {
                                LogsSettingAvailability.Common.INSTANCE
                            }
                            else -> LogsSettingAvailability.LogsDisabledInVault(
                                canChangeVaultLogsSettingUseCase.canSyncVault(currentVault)
                            )
                        }
                    }
                }
            }
            else -> LogsSettingAvailability.Common.INSTANCE
        }
    }

    /**
     * A pull-to-refresh does nothing beyond toggling the indicator when sync is turned off in
     * storage.
     */
    private suspend fun requestFullSync() {
        if (termiusStorage.isSyncEnabled) {
            syncServiceWatchRepository.requestSync()
        }
    }

    /**
     * Runs on the IO dispatcher and starts one coroutine per row inside each header group;
     * awaitAll keeps the original row order, and if one lookup fails the others are cancelled and
     * the error is rethrown.
     */
    private suspend fun loadSessionLogAvatars(
        sessionLogsTableData: SessionLogsTableData,
    ): SessionLogsTableData = withContext(Dispatchers.IO) {
        sessionLogsTableData.copy(
            data = sessionLogsTableData.data.mapValues { entry ->
                val sessionLogItems = entry.value
                sessionLogItems.map { item ->
                    async {
                        item.withAvatar()
                    }
                }.awaitAll()
            }
        )
    }

    /**
     * A row keeps its instance when it has no account data or already has an avatarUri; only
     * AccountData with a null avatarUri leads to a lookup.
     */
    private suspend fun SessionLogItem.withAvatar(): SessionLogItem = when (val user = user) {
        is AccountDataState.AccountData -> when {
            user.avatarUri != null -> this
            else -> copy(
                user = user.copy(
                    avatarUri = getOrDownloadUserAvatarUseCase.getOrDownload(
                        context = getApplication(),
                        userId = user.userId,
                    )
                )
            )
        }
        is AccountDataState.NoAccountData -> this
        else -> this
    }

    private fun loadUserAvatars() {
        viewModelScope.launch {
            // update may run its block again if the state changed in the meantime, so avatars are
            // resolved against whichever table data is current when the swap succeeds.
            _uiState.update {
                it.copy(
                    sessionLogsTableData = loadSessionLogAvatars(sessionLogsTableData = it.sessionLogsTableData)
                )
            }
        }
    }

    /**
     * Re-measures storage on every distinct logs emission, because any insert or delete in the log
     * table can change the size on disk.
     */
    private fun observeLogsStorageSize() = sessionLogsAndLastConnectionsFlow
        .onEach {
            val sizeInBytes = sessionLogsStorageRepository.getLogsSize(
                context = getApplication()
            )
            logsStorageSizeBytesFlow.update { sizeInBytes }
        }
        .launchIn(scope = viewModelScope)

    /**
     * Pull to refresh is offered only while pro mode is active.
     */
    private fun observeProModeState() = isProModeActiveFlow
        .onEach { isProModeActive ->
            _uiState.update { state ->
                state.copy(canPullToRefresh = isProModeActive)
            }
        }
        .launchIn(scope = viewModelScope)

    /**
     * Pro mode always yields ContactUs; otherwise the banner is LogsStorageOversized only when
     * isValidStatusCode accepts the megabyte count, else null, which hides it.
     */
    private fun observePromotions() = combine(
        flow = logsStorageSizeBytesFlow,
        flow2 = isProModeActiveFlow,
        transform = { logsStorageSizeBytes, isProModeActive ->
            val sizeInMegabytes = DataSize(logsStorageSizeBytes * DataSizeUnit.BYTES.bytes)
                .toMegabytes()
                .toInt()
            when {
                isProModeActive -> Promotion.ContactUs
                else -> {
                    when {
                        isLogsStorageOversizedUseCase.isValidStatusCode(sizeInMegabytes) -> Promotion.LogsStorageOversized(megabytes = sizeInMegabytes)
                        else -> null
                    }
                }
            }
        }
    )
        .onEach { promotion ->
            _uiState.update { it.copy(promotion = promotion) }
        }
        .launchIn(scope = viewModelScope)

    /**
     * combine emits only after both inputs have produced a value, so the list stays empty until
     * the first cache-change event arrives; later events re-map the same history so rows pick up
     * fresh team user data.
     */
    private fun observeSessionLogs() = combine(
        flow = filteredLastConnectionsFlow,
        flow2 = teamMembersCacheChangedEvent.receiveAsFlow(),
        transform = { logsWithLastConnections, _ ->
            logsWithLastConnections
        }
    ).onEach { history ->
        val sessionLogItemsData =
            withContext(Dispatchers.IO) { history.groupLogsByHeader() }
        // Only the grouped data is replaced; columns already in the table data are kept.
        _uiState.update { state ->
            state.copy(
                sessionLogsTableData = state.sessionLogsTableData.copy(
                    data = sessionLogItemsData
                )
            )
        }
        // Rows are published first without missing avatars, then a second state update fills them
        // in, so the list appears without waiting for downloads.
        loadUserAvatars()
    }.launchIn(scope = viewModelScope)

    /**
     * groupBy keeps headers in order of first appearance and rows in input order, so the sorted
     * history from the filter stays sorted under each header; rows are mapped concurrently within
     * one scope.
     */
    private suspend fun List<SessionLogAndLastConnection>.groupLogsByHeader(): Map<SessionLogHeader, List<SessionLogItem>> {
        return coroutineScope {
            this@groupLogsByHeader
                .groupBy { logAndLastConnections ->
                    prepareSessionLogsHeaderUseCase.toSessionLogDate(logAndLastConnections)
                }
                .mapValues { logsForHeader ->
                    logsForHeader.value.map { log ->
                        async {
                            prepareSessionLogItemUseCase.toSessionLogItem(
                                context = getApplication(),
                                sessionLog = log
                            )
                        }
                    }.awaitAll()
                }
        }
    }

    private fun observeTeamMembersCache() {
        val currentStorage = TermiusStorage.getInstance()
        val preferenceStore = PreferenceStore(
            currentStorage.keyValueStorage.preferences,
            CoroutineScope(Dispatchers.IO)
        )
        // The preference key is the SHA-256 of a fixed constant, so it must match whatever code
        // writes the team members cache under the same hashed key.
        val key = CryptoUtils.getSHA256("7465616D5F6D656D626572735F6F6E6C696E655F6361636865")
        // The default value is used when the key is absent; each distinct stored value sends one
        // event, which re-triggers row mapping in observeSessionLogs.
        preferenceStore.stringPreference(key, "")
            .asFlow()
            .distinctUntilChanged()
            .onEach { teamMembersCacheChangedEvent.send(Any()) }
            .launchIn(scope = viewModelScope)
    }

    /**
     * Recomputes the empty-screen variant whenever the vault list changes, using only the checked
     * vaults.
     */
    private fun observeVaults() = vaultsFlow
        .distinctUntilChanged()
        .onEach { vaults ->
            _uiState.update { state ->
                val emptyScreenState: LogsSettingAvailability = determineEmptyScreenState(
                    vaults = vaults.filter { it.isChecked },
                )
                state.copy(
                    emptyState = emptyScreenState
                )
            }
        }
        .launchIn(scope = viewModelScope)

    fun getScreenActionFlow(): Flow<SessionLogsScreenAction> = screenActionFlow

    fun onBackToPersonalVaultClick() {
        viewModelScope.launch {
            // Long.MIN_VALUE stands for the personal vault
            vaultsInteractor.selectVault(vaultId = Long.MIN_VALUE)
        }
    }

    fun onContactUsClick() {
        viewModelScope.launch {
            // When no API key is stored, an empty username is passed into the contact URL
            // template.
            val apiKey: ApiKey? = termiusStorage.getApiKey()
            val url = getApplication<Application>().getString(
                R.string.session_logs_contact_us_url,
                apiKey?.username ?: ""
            )
            // The action is sent before the analytics call, so the screen receives it even if
            // tracking is slow.
            _screenActionFlow.send(SessionLogsScreenAction.ContactUs(url))
            avoAnalytics.contactUsClicked()
        }
    }

    fun onManageLogsClick() {
        viewModelScope.launch {
            _screenActionFlow.send(SessionLogsScreenAction.ManageLogs)
            avoAnalytics.manageLogsClicked()
        }
    }

    /**
     * The refresh indicator is set, the sync request made, and the indicator cleared after the
     * short delay; requestFullSync returning does not mean the sync has finished.
     */
    fun onPullToRefreshTriggered() {
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(isRefreshing = true)
            }
            requestFullSync()
            delay(timeMillis = PULL_TO_REFRESH_WORKAROUND_DELAY)
            _uiState.update { state ->
                state.copy(isRefreshing = false)
            }
        }
    }

    fun onScreenOpened() {
        viewModelScope.launch {
            avoAnalytics.screenOpened()
        }
    }

    /**
     * Changing the flag re-runs column loading through the collector set up in init.
     */
    fun onScreenStateChanged(isTablet: Boolean) {
        viewModelScope.launch {
            isTabletFlow.update { isTablet }
        }
    }

    fun onSessionLogItemClicked() {
        viewModelScope.launch {
            _screenActionFlow.send(SessionLogsScreenAction.SessionLogItemClicked)
        }
    }

    /**
     * Toggles isExpanded of the column at columnIndex, for example index 2 from collapsed to
     * expanded, and saves the whole list. An index outside the list matches nothing, so the
     * columns are saved unchanged.
     */
    fun onSessionLogsColumnClicked(
        columnIndex: Int,
    ) {
        viewModelScope.launch {
            _uiState.update { state ->
                val columns = state.sessionLogsTableData.columns.mapIndexed { index, column ->
                    when (index) {
                        columnIndex -> column.makeCopy(
                            isExpanded = !column.isExpanded,
                        )
                        else -> column
                    }
                }
                sessionLogsTableColumnsStatesInteractor.saveColumns(columns)
                state.copy(
                    sessionLogsTableData = state.sessionLogsTableData.copy(
                        columns = columns
                    )
                )
            }
        }
    }

    /**
     * Reads the saved columns and, on a tablet, shows every column expanded without writing that
     * back, so the saved choices come back once the flag is false again.
     */
    private fun updateSessionLogsTableColumnStates() {
        viewModelScope.launch {
            val columnsStates: List<SessionLogsColumn> = sessionLogsTableColumnsStatesInteractor.loadColumns()
            val columns = columnsStates.map { column ->
                when {
                    isTabletFlow.value -> column.makeCopy(isExpanded = true)
                    else -> column
                }
            }
            _uiState.update { state ->
                state.copy(
                    sessionLogsTableData = state.sessionLogsTableData.copy(
                        columns = columns
                    )
                )
            }
        }
    }
}
