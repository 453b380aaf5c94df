/*
 * Builds the session logs storage screen state and carries out per-vault logs setting changes.
 * Observers started in init combine pro mode, team, vault, per-vault logs setting, login and local
 * log size flows, and each one writes its own fields of a single LogsStorageUiState through
 * update. One-off navigation and dialog requests go out through a buffered channel instead of the
 * state. Turning a vault's logs on runs the change at once, while turning them off first shows a
 * confirmation dialog and the change only runs from onConfirmDisablingLogs. During a change the
 * vault's isInProgress flag is set before the use case runs and cleared after it, whether it
 * succeeds or fails.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.util.DataSizeUnit
import com.server.auditor.ssh.client.utils.analytics.Analytics
import app.di.ServiceLocator
import extensions.isPersonal
import io.sentry.SentryLevel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.lock2.OfflineModeChecker
import logging.Logger
import logging.createBreadcrumb
import sessionlogs.presentation.LogsStorageUiState
import sessionlogs.presentation.VaultSyncState
import repository.HasTeamStateRepository
import repository.IsLoginedRepository
import repository.IsProModeActiveRepository
import app.sessionlogs.SessionLogSync
import app.sessionlogs.SessionLogsStorageRepository
import app.sessionlogs.StatusCodeValidator
import app.sessionlogs.SyncEligibilityChecker
import app.sessionlogs.VaultLogsSettingsChecker
import app.sessionlogs.VaultLogsSettingsSync
import app.sessionlogs.VaultLogsSettingsUpdater
import app.vault.settings.Promotion
import settings.ScreenAction
import app.vault.settings.VaultLogsSettingDbModel
import app.vault.settings.VaultLogsSettingState
import storage.LastConnectionsDaoRepository
import storage.SessionLogRepository
import storage.VaultRepository
import app.subscription.SyncManager
import tracking.BreadcrumbType
import app.ui.events.DataSize
import app.vaults.filter.VaultsInteractor
import app.vault.update.PersonalVaultSettingsUpdater
import app.vault.update.UpdateVaultUseCase

class LogsStorageViewModel(
    private val application: Application
) : AndroidViewModel(application) {

    /**
     * The same storage instance is passed into the eligibility checker, the logged-in repository
     * and the change use case, so they all read the same account data.
     */
    private val termiusStorage = TermiusStorage.getInstance()
    private val avoAnalytics = Analytics.getInstance()
    private val debouncedFullSyncRequester: SyncManager by lazy { SyncManager.getInstance() }
    private val isLogsStorageOversizedUseCase by lazy { StatusCodeValidator() }
    private val canChangeVaultLogsSettingUseCase by lazy { SyncEligibilityChecker(termiusStorage) }
    private val isVaultLogsSettingEnabledUseCase by lazy { VaultLogsSettingsChecker(vaultLogsSettingsDaoRepository) }
    /**
     * Built on first use, wiring one change use case whose settings sync, settings updater and
     * session log sync all share the same settings repository instance.
     */
    private val changeVaultLogsSettingUseCase by lazy {
        ChangeVaultLogsSettingUseCase(
            termiusStorage,
            OfflineModeChecker(termiusStorage),
            UpdateVaultUseCase(),
            PersonalVaultSettingsUpdater(),
            vaultLogsSettingsDaoRepository,
            SessionLogSync(
                LastConnectionsDaoRepository.getInstance(),
                sessionLogsDaoRepository,
                sessionLogsStorageRepository,
            ),
            VaultLogsSettingsSync(
                vaultLogsSettingsDaoRepository,
            ),
            VaultLogsSettingsUpdater(
                vaultLogsSettingsDaoRepository,
            )
        )
    }
    /**
     * The eager flows below read these lazy properties while the object is being constructed, so
     * these declarations must stay above those flows; otherwise a delegate would still be null
     * when it is read.
     */
    private val isLoginedRepository by lazy { IsLoginedRepository(termiusStorage) }
    private val sessionLogsDaoRepository by lazy { SessionLogRepository.getInstance() }
    private val vaultLogsSettingsDaoRepository by lazy { SessionLogsDomain.getInstance() }
    private val sessionLogsStorageRepository by lazy { SessionLogsStorageRepository() }
    private val hasTeamStateRepository by lazy { HasTeamStateRepository(ServiceLocator.instance.profileStore) }
    private val isProModeActiveRepository by lazy { IsProModeActiveRepository(ServiceLocator.instance.profileStore) }
    private val vaultsInteractor by lazy { VaultsInteractor(VaultRepository.getInstance()) }

    /**
     * With a buffered channel, send only suspends once the buffer is full. Because of
     * receiveAsFlow, each action is delivered to just one collector and is not replayed to later
     * ones.
     */
    private val _screenActionFlow = Channel<ScreenAction>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()
    private val isProModeActiveFlow = isProModeActiveRepository.observeProMode().distinctUntilChanged()
    private val hasTeamFlow = hasTeamStateRepository.observe().distinctUntilChanged()
    private val vaultsFlow = vaultsInteractor.observeVaults()
    private val vaultLogsSettingsFlow: Flow<List<VaultLogsSettingDbModel>> =
        vaultLogsSettingsDaoRepository.observeVaultLogsSettings()
    /**
     * Holds 0 until the session logs flow first emits. Because it is a StateFlow, firstOrNull on
     * it returns the current value straight away.
     */
    private val logsStorageSizeBytesFlow = MutableStateFlow(0L)
    private val isLoginedFlow = isLoginedRepository.observe()

    private val _uiState = MutableStateFlow(LogsStorageUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * This block comes after every property initializer, so all the flows exist before any
     * observer starts. Each observer runs in viewModelScope and stops when the view model is
     * cleared.
     */
    init {
        observeHasTeamValue()
        observeProModeState()
        observeVaultLogsSettingsState()
        observeLogsStorageSize()
        observePromotions()
    }

    /**
     * With no team the custom retention message is always allowed. With a team it is allowed only
     * when the stored account is the team owner.
     */
    private fun observeHasTeamValue() = hasTeamFlow.onEach {
        _uiState.update { state ->
            state.copy(
                canShowNeedCustomRetentionPoliciesMessage = if (it) {
                    termiusStorage.isTeamOwner()
                } else true
            )
        }
    }.launchIn(viewModelScope)

    /**
     * The emitted list itself is ignored. Every change to the session logs triggers a fresh size
     * measurement from storage, which drives the promotion and the analytics size.
     */
    private fun observeLogsStorageSize() = sessionLogsDaoRepository.observeSessionLogs().onEach {
        logsStorageSizeBytesFlow.value = sessionLogsStorageRepository.getLogsSize(application)
    }.launchIn(viewModelScope)

    private fun observeProModeState() = isProModeActiveFlow.onEach { isProModeActive ->
        _uiState.update { it.copy(isSyncAvailable = isProModeActive) }
    }.launchIn(viewModelScope)

    /**
     * Produces null, which clears any earlier promotion, when the user is logged in or the size
     * does not qualify. For example, if toMegabytes gives 512.7, toInt truncates it to 512, and
     * that value is what both isValidStatusCode and the promotion receive.
     */
    private fun observePromotions() = logsStorageSizeBytesFlow.combine(isLoginedFlow) { storageSizeBytes, isLogined ->
        if (isLogined) {
            return@combine null
        }

        val logsStorageSizeMb = DataSize.from(
            storageSizeBytes,
            DataSizeUnit.BYTES
        ).toMegabytes().toInt()

        if (!isLogsStorageOversizedUseCase.isValidStatusCode(logsStorageSizeMb)) {
            return@combine null
        }

        Promotion.LogsStorageOversized(logsStorageSizeMb)
    }.onEach { promotion ->
        _uiState.update { it.copy(promotion = promotion) }
    }.launchIn(viewModelScope)

    /**
     * combine emits nothing until all four flows have emitted at least once, and after that it
     * rebuilds the whole vault list on any change. Vaults that fail the visibility check are
     * dropped by mapNotNull.
     */
    private fun observeVaultLogsSettingsState() = combine(
        vaultLogsSettingsFlow,
        vaultsFlow,
        isProModeActiveFlow,
        hasTeamFlow
    ) { vaultLogsSettings, vaults, isProModeActive, hasTeam ->
        _uiState.update { currentUiState ->
            currentUiState.copy(
                vaultLogsSettingsState = vaults.mapNotNull { vault ->
                    val isPersonalVault = vault.isPersonal()
                    // Without Pro mode and a team only personal vaults are listed
                    if ((isProModeActive && hasTeam) || isPersonalVault) {
                        // Carries the in-progress flag over from the current state by remote id,
                        // so a settings or vault emission during a running change does not clear
                        // the spinner.
                        val isInProgress = currentUiState.vaultLogsSettingsState.find { vaultLogsSettingState ->
                            vaultLogsSettingState.vaultRemoteId == vault.remoteId
                        }?.isInProgress ?: false
                        // This is null when no settings row exists for the vault, and
                        // isLoggingEnabled then decides the enabled flag from that null.
                        val vaultLogsSetting = vaultLogsSettings.find { vaultLogsSetting ->
                            vaultLogsSetting.vaultRemoteId == vault.remoteId
                        }
                        VaultLogsSettingState(
                            vaultName = vault.name,
                            vaultRemoteId = vault.remoteId,
                            canChangeVaultLogsSetting = canChangeVaultLogsSettingUseCase.canSyncVault(vault),
                            isInProgress = isInProgress,
                            isVaultLogsSettingEnabled = isVaultLogsSettingEnabledUseCase.isLoggingEnabled(vaultLogsSetting)
                        )
                    } else {
                        null
                    }
                }
            )
        }
    }.launchIn(viewModelScope)

    /**
     * Quits without any state change if the vault is missing from either the current UI list or
     * the first emission of the vaults flow. Since this happens before isInProgress is set, a quit
     * here never leaves a spinner stuck.
     */
    private suspend fun updateVaultLogsSetting(newState: Boolean, vaultId: Long) {
        val selectedVaultLogsSetting =
            _uiState.firstOrNull()?.vaultLogsSettingsState?.find {
                it.vaultRemoteId == vaultId
            } ?: return

        val selectedVault = vaultsFlow.firstOrNull()?.find {
            it.remoteId == vaultId
        } ?: return

        _uiState.update { uiState ->
            uiState.copy(
                vaultLogsSettingsState = uiState.vaultLogsSettingsState.map { originalVaultLogsSetting ->
                    if (originalVaultLogsSetting.vaultRemoteId == vaultId) {
                        originalVaultLogsSetting.copy(isInProgress = true)
                    } else {
                        originalVaultLogsSetting
                    }
                }
            )
        }

        // The result is matched on both cases. The setting is sent to the use case as given and is
        // not compared with the current state here; callers do that.
        when (changeVaultLogsSettingUseCase.changeVaultLogsSetting(application, selectedVault, newState)) {
            is ChangeVaultLogsSettingUseCase.Result.Success -> {
                val breadcrumb = createBreadcrumb(
                    category = SENTRY_BREADCRUMB_CATEGORY_SESSION_LOG_RETENTION_POLICY_CHANGE,
                    type = BreadcrumbType.Event
                )
                // The breadcrumb records the new state, the vault's remote id and whether the user
                // is authorized, so a retention change can be traced in Sentry.
                breadcrumb.level = SentryLevel.INFO
                breadcrumb.setData(SENTRY_SESSION_LOGS_RETENTION_POLICY_STATE_KEY, newState)
                breadcrumb.setData("vault_remote_id", selectedVault.remoteId)
                breadcrumb.setData("authorized_user", termiusStorage.isAuthorizedUser())
                Logger.addBreadcrumb(breadcrumb)

                // After a successful change a full sync is requested through the debounced sync
                // manager.
                debouncedFullSyncRequester.triggerSync()

                // Unlike the promotion path, the megabyte value is not truncated to Int before it
                // is turned into a string. If there is no value, an empty string is sent.
                val logsStorageSizeMb = logsStorageSizeBytesFlow.firstOrNull()?.let {
                    DataSize.from(it, DataSizeUnit.BYTES)
                }?.toMegabytes()?.toString()
                avoAnalytics.sendVaultLogsSettingChangedEvent(
                    selectedVault,
                    newState,
                    logsStorageSizeMb.orEmpty()
                )
            }
            // On failure the stored setting is left as it was. The screen gets an enable or
            // disable request naming the vault so it can react.
            ChangeVaultLogsSettingUseCase.Result.Failure -> {
                if (newState) {
                    _screenActionFlow.send(ScreenAction.EnableLogsRequested(selectedVaultLogsSetting.vaultName))
                } else {
                    _screenActionFlow.send(ScreenAction.DisableLogsRequested(selectedVaultLogsSetting.vaultName))
                }
            }
        }

        // This runs after both outcomes, and only once any screen action has been sent. If the
        // channel buffer is full, the spinner therefore stays on until send resumes.
        _uiState.update { uiState ->
            uiState.copy(
                vaultLogsSettingsState = uiState.vaultLogsSettingsState.map { originalVaultLogsSetting ->
                    if (originalVaultLogsSetting.vaultRemoteId == vaultId) {
                        originalVaultLogsSetting.copy(isInProgress = false)
                    } else {
                        originalVaultLogsSetting
                    }
                }
            )
        }
    }

    fun onAuthenticationFailed() {
        viewModelScope.launch { }
    }

    fun onAuthenticationSuccess() {
        viewModelScope.launch { }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            _screenActionFlow.send(ScreenAction.BackPressed)
        }
    }

    /**
     * Only hides the dialog; the vault's logs setting is not touched.
     */
    fun onCancelDisablingLogs() {
        viewModelScope.launch {
            _uiState.update { it.copy(confirmDisablingLogsDialogState = VaultSyncState.Invisible.INSTANCE) }
        }
    }

    /**
     * The dialog is hidden before the change starts, so it does not stay on screen while the
     * change is in progress.
     */
    fun onConfirmDisablingLogs(vaultId: Long) {
        viewModelScope.launch {
            _uiState.update { it.copy(confirmDisablingLogsDialogState = VaultSyncState.Invisible.INSTANCE) }
            updateVaultLogsSetting(false, vaultId,)
        }
    }

    /**
     * If there is no API key, the username part is empty and the string resource is formatted with
     * an empty string.
     */
    fun onContactUsClick() {
        viewModelScope.launch {
            val email = termiusStorage.apiKey?.username.orEmpty()
            val contactUsUrl = application.getString(
                R.string.session_logs_contact_us_url,
                email
            )
            _screenActionFlow.send(ScreenAction.ContactUs(contactUsUrl))
            avoAnalytics.sendSessionLogsContactUsClickedEvent()
        }
    }

    fun onCreateAccountClick() {
        viewModelScope.launch {
            _screenActionFlow.send(ScreenAction.CreateAccount)
            avoAnalytics.sendSessionLogsCreateAccountClickedEvent()
        }
    }

    fun onScreenOpened() {
        viewModelScope.launch {
            avoAnalytics.sendSessionLogsScreenOpenedEvent()
        }
    }

    /**
     * A request that matches the vault's current enabled state is dropped, as is one for a vault
     * that is not in the list. Enabling runs straight away, while disabling only opens the
     * confirmation dialog.
     */
    fun onVaultLogsSettingChange(vaultId: Long, newState: Boolean) {
        viewModelScope.launch {
            val selectedVaultLogsSetting =
                _uiState.firstOrNull()?.vaultLogsSettingsState?.find {
                    it.vaultRemoteId == vaultId
                } ?: return@launch

            if (newState == selectedVaultLogsSetting.isVaultLogsSettingEnabled) {
                return@launch
            }

            if (newState) {
                updateVaultLogsSetting(true, vaultId)
            } else {
                // The current pro mode value is read once with first() and stored in the dialog
                // state, so it does not change while the dialog is open.
                val isProModeActive = isProModeActiveFlow.first()
                _uiState.update { uiState ->
                    uiState.copy(
                        confirmDisablingLogsDialogState = VaultSyncState.Visible(
                            selectedVaultLogsSetting.vaultRemoteId,
                            selectedVaultLogsSetting.vaultName,
                            isProModeActive
                        )
                    )
                }
            }
        }
    }

    /**
     * The breadcrumb category and the data key under which the new retention state is recorded in
     * the breadcrumb.
     */
    companion object {
        private const val SENTRY_SESSION_LOGS_RETENTION_POLICY_STATE_KEY =
            "retention_policy_state"
        private const val SENTRY_BREADCRUMB_CATEGORY_SESSION_LOG_RETENTION_POLICY_CHANGE =
            "Session Logs Retention Policy Change"
    }
}
