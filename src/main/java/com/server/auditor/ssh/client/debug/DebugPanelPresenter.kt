/*
 * Backs a debug panel that reads and writes local flags and settings, triggers sync-service
 * actions, wipes stored data and times encryption round trips. Each public action launches a
 * coroutine in presenterScope, moves storage, sync or crypto work onto Dispatchers.IO or
 * Dispatchers.Default, and then reports back through viewState. onFirstViewAttach pushes the
 * stored value of each switch to the view once, while attachView refreshes hint, next-button and
 * password visibility on every attach. debugFlow merges a manual busy flag, raised around
 * startFullSyncFlow, with the storage's syncing LiveData so the view can observe a single
 * debounced busy signal.
 */
package com.server.auditor.ssh.client.debug

import android.util.Base64

import androidx.core.content.edit
import androidx.lifecycle.asFlow

import cipher.CipherProvider

import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.IntroductoryOfferFlowStorage
import com.server.auditor.ssh.client.interactors.SyncStatusInteractor
import com.server.auditor.ssh.client.presenters.account.WelcomeScreenPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

import app.di.RepositoryProvider
import app.di.ServiceLocator

import crypto.DataCryptor
import crypto.LocalKeyParams
import crypto.TeamKeyParams

import moxy.MvpPresenter
import moxy.presenterScope

import app.sftp.SftpOnboardingStatus

import storage.HostInteractionRepository
import storage.LastConnectionsDaoRepository
import storage.SessionLogRepository
import storage.VaultRepository

import app.sessionlogs.HistorySyncRevisionStore
import app.sessionlogs.SessionLogsStorageRepository
import app.sessionlogs.SyncSessionLogFilesUseCase

import app.subscription.SyncKeysSettings

import timber.log.Timber

import toggles.FeatureToggle

import vaultmove.VaultMoveStrategy

import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks.isPersonalVault
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks.isSharedVault
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks.isTeamVault

import app.vault.update.UnshareVaultsDataLocallyUseCase
import app.vault.update.VaultMoveUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebugPanelPresenter : MvpPresenter<SshAuthView>() {

    private val termiusStorage = TermiusStorage.getInstance()
    /**
     * Most flags in this class live here; androidx edit { } writes through
     * SharedPreferences.Editor and, by default, applies the change asynchronously instead of
     * committing it synchronously.
     */
    private val insensitiveKeyValueRepository = termiusStorage.insensitiveKeyValueRepository
    private val sharedPreferencesInteractor: SftpOnboardingStatus =
        SftpOnboardingStatus(insensitiveKeyValueRepository)
    /**
     * The isPro lambda looks up the storage singleton on each call, so the interactor sees the
     * current sync-enabled value rather than one captured at construction.
     */
    private val syncStatusInteractor = SyncStatusInteractor(
        insensitiveKeyValueRepository = insensitiveKeyValueRepository,
        isPro = { TermiusStorage.getInstance().isSyncEnabled }
    )
    private val keyValueStore = FeatureToggle(insensitiveKeyValueRepository)
    private val storageHelper = IntroductoryOfferFlowStorage(termiusStorage)
    /**
     * Built on first .value access, which only startFullSyncFlow performs; the same holds for
     * lazyKeyValueRepository and lazyVaultRepository.
     */
    private val lazyRpHolder = lazy { createRpHolder() }
    private val syncServiceHelper = RepositoryProvider.getInstance().getSyncServiceHelper()
    private val lazyKeyValueRepository = lazy { createKeyValueRepository() }
    /**
     * Collects the API and database adapters so that reloadViewState can call clearAll and
     * hideLoading can call resetAll across all of them at once.
     */
    private val apiAdapters = ApiAdapters(
        RepositoryProvider.getInstance().getGroupApiAdapter(),
        RepositoryProvider.getInstance().getHostsAdapter(),
        RepositoryProvider.getInstance().getSshConfigApiAdapter(),
        RepositoryProvider.getInstance().getTelnetConfigApiAdapter(),
        RepositoryProvider.getInstance().getIdentityApiAdapter(),
        RepositoryProvider.getInstance().getSshKeyApiAdapter(),
        RepositoryProvider.getInstance().getSshConfigIdentityApiAdapter(),
        RepositoryProvider.getInstance().getSharedSshConfigIdentityApiAdapter(),
        RepositoryProvider.getInstance().getTelnetConfigIdentityApiAdapter(),
        RepositoryProvider.getInstance().getSharedTelnetConfigIdentityApiAdapter(),
        RepositoryProvider.getInstance().getProxyApiAdapter(),
        RepositoryProvider.getInstance().getGroupDBAdapter(),
        RepositoryProvider.getInstance().getHostDBAdapter(),
        RepositoryProvider.getInstance().getSshConfigDBAdapter(),
        RepositoryProvider.getInstance().getTelnetConfigDBAdapter(),
        RepositoryProvider.getInstance().getIdentityDBAdapter(),
        RepositoryProvider.getInstance().getSshKeyDBAdapter(),
        RepositoryProvider.getInstance().getSshConfigIdentityDBAdapter(),
        RepositoryProvider.getInstance().getSharedSshConfigIdentityDBAdapter(),
        RepositoryProvider.getInstance().getTelnetConfigIdentityDBAdapter(),
        RepositoryProvider.getInstance().getSharedTelnetConfigIdentityDBAdapter(),
        RepositoryProvider.getInstance().getProxyDBAdapter(),
    )
    private val vaultRepository: HostInteractionRepository =
        HostInteractionRepository.obtain()
    private val vaultKeysRepository: LastConnectionsDaoRepository =
        LastConnectionsDaoRepository.obtain()
    private val vaultSyncRepository = VaultRepository.getInstance()
    private val lazyVaultRepository = lazy { createVaultRepository() }
    private val keyMigrationUseCase =
        UnshareVaultsDataLocallyUseCase()
    /**
     * Used only by migrateVaultKeys to delete session log files for each vault key id.
     */
    private val vaultKeyInteractor = SyncSessionLogFilesUseCase(
        LastConnectionsDaoRepository.obtain(),
        SessionLogsStorageRepository()
    )

    private val isSyncingFlow: Flow<Boolean> = termiusStorage.isSyncingLiveData.asFlow()
    /**
     * Manual busy flag: startFullSyncFlow sets it to true before its steps and back to false after
     * them.
     */
    private val sharedFlowState = MutableStateFlow(false)
    /**
     * True while either source is true. combine emits nothing until both sources have produced a
     * value, and the LiveData flow only emits once the LiveData holds one. distinctUntilChanged
     * drops repeats, and debounce(700) passes a value on only after 700 ms without a newer one.
     * Example: the manual flag turns true at 0 ms, sync turns true at 100 ms, and the manual flag
     * drops at 5000 ms while sync is still running; the combined value stays true, so the view
     * sees a single true and then false 700 ms after sync ends.
     */
    val debugFlow: Flow<Boolean> = combine(
        sharedFlowState, isSyncingFlow, {
                isManualSyncing, needToSync ->
            isManualSyncing || needToSync
        }
    ).distinctUntilChanged().debounce(700)

    companion object {

        // Held in the companion object, so every presenter instance in the process shares it; it
        // is never persisted and starts as false after a process restart.
        private var debugEnabled = false
        fun setDebugEnabled(enabled: Boolean) {
            debugEnabled = enabled
        }
    }

    /**
     * Runs on every attach, unlike onFirstViewAttach, so these three values are re-read from
     * storage and from the shared flag each time.
     */
    override fun attachView(view: SshAuthView) {
        super.attachView(view)
        with(viewState) {
            val hintVisible = termiusStorage.insensitiveKeyValueRepository
                .getBoolean(WelcomeScreenPresenter.WELCOME_SCREEN_DEBUG_KEY, false)
            setHintVisible(hintVisible)
            setNextEnabled(storageHelper.isIntroductoryOfferNeeded())
            setPasswordVisible(debugEnabled)
        }
    }

    /**
     * closeScreen is called right after the edit block; because edit applies asynchronously, the
     * removal may not have reached disk yet.
     */
    fun clearLastSyncTime() {
        presenterScope.launch {
            termiusStorage.insensitiveKeyValueRepository.edit {
                remove("Last Synced Time for bulk")
            }
            viewState.closeScreen()
        }
    }

    /**
     * Writes the trial-promo flag and updates the save-enabled state only when the requested value
     * differs from the stored one.
     */
    fun toggleDebugFlag(enabled: Boolean) {
        presenterScope.launch {
            if (enabled != termiusStorage.isTrialPromoShowed()) {
                termiusStorage.setTrialPromoShowed(enabled)
                viewState.setSaveEnabled(enabled)
            }
        }
    }

    /**
     * Differs from forceReloadAllData only in passing false instead of true.
     */
    fun reloadAllData() {
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                syncServiceHelper.reloadAllData(false)
            }
        }
    }

    fun onDataLoaded() {
        presenterScope.launch {
            viewState.navigateBack()
        }
    }

    /**
     * Stores theme mode 0; onFirstViewAttach passes the stored mode to showMessageRes. The next
     * two methods store 1 and 2.
     */
    fun setSyncModeZero() {
        presenterScope.launch {
            termiusStorage.setThemeMode(0)
        }
    }

    fun setSyncModeOne() {
        presenterScope.launch {
            termiusStorage.setThemeMode(1)
        }
    }

    fun setSyncModeTwo() {
        presenterScope.launch {
            termiusStorage.setThemeMode(2)
        }
    }

    /**
     * These steps run in order on Dispatchers.IO: clear the stored revision, call hasSessionLogs
     * and discard its result, empty both repositories, clear host interactions, then start the
     * full sync. Because the deletions finish before startFullSync is called, the sync begins with
     * those stores empty. If any step throws, the emit(false) is never reached and debugFlow stays
     * true.
     */
    fun startFullSyncFlow() {
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                sharedFlowState.emit(true)
                lazyKeyValueRepository.value.setRevision(null)
                lazyRpHolder.value.hasSessionLogs(TermiusApplication.getTermiusAppContext())
                vaultKeysRepository.deleteAll()
                lazyVaultRepository.value.deleteAll()
                vaultRepository.clearHostInteractions()
                syncServiceHelper.startFullSync()
                sharedFlowState.emit(false)
            }
        }
    }

    fun showErrorMessage(){
        presenterScope.launch {
            viewState.showConnectionError()
        }
    }

    fun showEmptyState(){
        presenterScope.launch {
            viewState.showLoading()
        }
    }

    fun notifyDataChanged(){
        presenterScope.launch {
            viewState.showKeyboard()
        }
    }

    fun hideProgressDialog(){
        presenterScope.launch {
            viewState.showInfoSnackbar()
        }
    }

    /**
     * closeScreen runs only after withContext returns, that is, once clearAll has finished on the
     * IO dispatcher.
     */
    fun reloadViewState() {
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                apiAdapters.clearAll()
            }
            viewState.closeScreen()
        }
    }

    /**
     * Same pattern as reloadViewState, except that it calls resetAll and shows a snackbar instead
     * of closing the screen.
     */
    fun hideLoading(){
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                apiAdapters.resetAll()
            }
            viewState.showInfoSnackbar()
        }
    }

    fun onDismissed() {
        presenterScope.launch {
            viewState.hideKeyboard()
        }
    }

    /**
     * Unlike the reload methods, this does not switch dispatcher; it runs in presenterScope's own
     * context.
     */
    fun requestTeamMembersList2() {
        presenterScope.launch {
            syncServiceHelper.requestTeamMembersList(true)
        }
    }

    fun onViewReady() {
        presenterScope.launch {
            viewState.closeScreen()
        }
    }

    fun initializeTermius() {
        presenterScope.launch {
            TermiusApplication.initialize()
        }
    }

    /**
     * Writes only when enabling or when the key already exists. Example: with the key absent and
     * enabled=false, nothing is stored; with the key present as true and enabled=false, false is
     * stored. Either way onFirstViewAttach reads false, because that is its default.
     */
    fun updateDebugSetting(enabled: Boolean) {
        presenterScope.launch {
            if (enabled || insensitiveKeyValueRepository.contains("was_data_shared")) {
                insensitiveKeyValueRepository.edit {
                    putBoolean("was_data_shared", enabled)
                }
            }
        }
    }

    /**
     * Removing the key makes later reads fall back to the false default, so the error state is
     * reset to match.
     */
    fun clearWasDataShared() {
        presenterScope.launch {
            insensitiveKeyValueRepository.edit {
                remove("was_data_shared")
            }
            viewState.setErrorState(false)
        }
    }

    /**
     * Calls enable or disable only when the requested state differs from the current one, so
     * repeated toggles to the same value do nothing.
     */
    fun toggleDebugFlow(enabled: Boolean) {
        presenterScope.launch {
            if (enabled != keyValueStore.isEnabled()) {
                if (enabled) {
                    keyValueStore.enable()
                } else {
                    keyValueStore.disable()
                }
            }
        }
    }

    fun clearDebugData() {
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                sharedPreferencesInteractor.clearDebugData()
            }
        }
    }

    fun setHostsFlag(enabled: Boolean) {
        presenterScope.launch {
            syncStatusInteractor.setEnabled(enabled)
            // The retry button follows this flag, and onFirstViewAttach restores it from
            // syncStatusInteractor.isEnabled().
            viewState.setRetryVisible(enabled)
        }
    }

    fun setRateUsHostsItemShown(shown: Boolean) {
        presenterScope.launch {
            insensitiveKeyValueRepository.edit {
                putBoolean("show_rate_us_hosts_item", shown)
            }
            viewState.setCheckboxChecked(shown)
        }
    }

    fun setStorageFlag(enabled: Boolean) {
        presenterScope.launch {
            storageHelper.setIntroductoryOfferNeeded(enabled)
        }
    }

    fun setSftpOnboardingShown(shown: Boolean) {
        presenterScope.launch {
            // The stored flag is the inverse of the switch state
            insensitiveKeyValueRepository.edit {
                // Read back on first attach through
                // sharedPreferencesInteractor.isOnboardingPending() rather than from this key
                // directly.
                putBoolean("key_is_new_sftp_onboarding_shown", !shown)
            }
            viewState.setCancelEnabled(shown)
        }
    }

    fun forceReloadAllData() {
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                syncServiceHelper.reloadAllData(true)
            }
        }
    }

    /**
     * Called once for the first view; later attaches only get the three values refreshed in
     * attachView. Both key lookups default to false when the key is missing.
     */
    override fun onFirstViewAttach() {
        with(viewState) {
            initViews()
            showMessageRes(termiusStorage.getThemeMode())
            val showError = insensitiveKeyValueRepository.getBoolean("was_data_shared", false)
            val checked = insensitiveKeyValueRepository.getBoolean("show_rate_us_hosts_item", false)
            setCheckboxChecked(checked)
            setRetryVisible(syncStatusInteractor.isEnabled())
            setCancelEnabled(sharedPreferencesInteractor.isOnboardingPending())
            setErrorState(showError)
            setSaveEnabled(termiusStorage.isTrialPromoShowed())
            setFormEnabled(keyValueStore.isEnabled())
        }
    }

    /**
     * The range 0..10000 is inclusive, so 10001 iterations run. Each iteration re-reads every key
     * from storage, builds a new DataCryptor, does one encrypt/decrypt round trip on "test$i" and
     * disposes it, so the elapsed time includes storage reads and cryptor setup. The timer wraps
     * the whole withContext call, so dispatch overhead is also counted; the result is in
     * milliseconds.
     */
    fun runCryptoBenchmark() {
        presenterScope.launch {
            val startTime = System.currentTimeMillis()
            withContext(Dispatchers.Default) {
                Timber.d("debugCrypto: start")
                for (i in 0..10000) {
                    val bd = TermiusStorage.getInstance().getKeyDerivationData()
                    val salt = TermiusStorage.getInstance().getKeySalt()
                    val iv = TermiusStorage.getInstance().getKeyIv()
                    val v2Key = LocalKeyParams(bd, salt, iv)
                    val encryptionKey = TermiusStorage.getInstance().getEncryptionKeySyncSafely()
                    val hmacKey = TermiusStorage.getInstance().getHMacKeySyncSafely()
                    val ivP = Base64.decode(TermiusStorage.getInstance().getEncodedPersonalIv(), Base64.NO_WRAP)
                    val masterKey = Base64.decode(TermiusStorage.getInstance().getEncodedMasterKey(), Base64.NO_WRAP)
                    val spec = CipherProvider.Default()
                    val v6 = TeamKeyParams(encryptionKey, hmacKey, ivP, masterKey, spec)
                    val v5Key = DataCryptor(true, v2Key, v6)
                    v5Key.decrypt(v5Key.encrypt("test$i"))
                    v5Key.dispose()
                }
            }
            val scaledDuration = System.currentTimeMillis() - startTime
            Timber.d("debugCrypto: time $scaledDuration")
            viewState.showInfoSnackbar("time $scaledDuration")
        }
    }

    /**
     * attachView reads this key to decide hint visibility, so the change shows on the next attach.
     */
    fun saveWelcomeScreenFlag(value: Boolean) {
        presenterScope.launch {
            termiusStorage.insensitiveKeyValueRepository.edit {
                putBoolean(WelcomeScreenPresenter.WELCOME_SCREEN_DEBUG_KEY, value)
            }
        }
    }

    /**
     * Only updates the shared companion flag; password visibility is refreshed at the next
     * attachView, not here.
     */
    fun setDebugEnabledAsync(enabled: Boolean) {
        presenterScope.launch {
            setDebugEnabled(enabled)
        }
    }

    /**
     * Builds one DataCryptor, logs its ensureInitialized result, then runs 10001 round trips on
     * that same instance before disposing it. Compared with runCryptoBenchmark, this leaves out
     * the per-iteration storage reads and construction.
     */
    fun runCryptoInitCheck() {
        presenterScope.launch {
            val time = System.currentTimeMillis()
            withContext(Dispatchers.Default) {
                val bd = TermiusStorage.getInstance().getKeyDerivationData()
                val salt = TermiusStorage.getInstance().getKeySalt()
                val iv = TermiusStorage.getInstance().getKeyIv()
                val v2Key = LocalKeyParams(bd, salt, iv)
                val encryptionKey = TermiusStorage.getInstance().getEncryptionKeySyncSafely()
                val hmacKey = TermiusStorage.getInstance().getHMacKeySyncSafely()
                val ivP = Base64.decode(TermiusStorage.getInstance().getEncodedPersonalIv(), Base64.NO_WRAP)
                val masterKey = Base64.decode(TermiusStorage.getInstance().getEncodedMasterKey(), Base64.NO_WRAP)
                val spec = CipherProvider.Default()
                val v6 = TeamKeyParams(encryptionKey, hmacKey, ivP, masterKey, spec)
                val v5Key = DataCryptor(true, v2Key, v6)
                Timber.d("debugCrypto: ensure initialized ${v5Key.ensureInitialized()}")
                for (i in 0..10000) {
                    v5Key.decrypt(v5Key.encrypt("test$i"))
                }
                v5Key.dispose()
            }
            val elapsed = System.currentTimeMillis() - time
            Timber.d("debugCrypto: time $elapsed")
            viewState.showInfoSnackbar("time $elapsed")
        }
    }

    fun collectVaultKeyIds() {
        presenterScope.launch {
            // mapNotNull drops every vault that fails all three type checks, and also any null
            // vaultKeyId.
            val allVaultKeyIds = vaultSyncRepository.getAllVaults()
                .mapNotNull { vault ->
                    if (isPersonalVault(vault) || isSharedVault(vault) || isTeamVault(vault)) {
                        vault.vaultKeyId
                    } else {
                        null
                    }
                }

            // Session log files are removed first, then unshare runs on the same list. With no
            // matching vaults, no files are removed and unshare receives an empty list.
            migrateVaultKeys(allVaultKeyIds)
            keyMigrationUseCase.unshare(allVaultKeyIds)
        }
    }

    /**
     * Processes ids one at a time in the caller's coroutine, without switching dispatcher here; a
     * failure on one id stops the remaining removals and the later unshare call.
     */
    private suspend fun migrateVaultKeys(vaultKeys: List<VaultKeyId>) {
        vaultKeys.forEach { vaultKeyId ->
            vaultKeyInteractor.removeVaultSessionLogFiles(TermiusApplication.getTermiusAppContext(), vaultKeyId)
        }
    }

    /**
     * Factory functions for the lazy fields above, so these repositories are only created when
     * startFullSyncFlow first needs them.
     */
    private fun createKeyValueRepository() = HistorySyncRevisionStore(insensitiveKeyValueRepository)
    private fun createRpHolder() = SessionLogsStorageRepository()
    private fun createVaultRepository() = SessionLogRepository.getInstance()

}
