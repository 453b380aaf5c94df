/*
 * Runs the check that comes before the encryption migration. Unless the schema already reads "v5",
 * it fetches the encrypted key set and stores its personal key. It then waits for the sync service
 * to report success and lists the stale devices, plus stale team members when the user is a team
 * owner. Each suspend step starts the next only on success, in the chain start,
 * migrateEncryptionKey, checkSyncServiceWatch, runMigrationCheck, checkDevicesToUpdate,
 * checkSetupAndShowDevices. Failures map onto a general error, an exception-style error or a
 * network error, and each run ends in at most one callback.
 */
package app.auth

import logging.Logger
import app.assist.EncryptedKeySetRepository
import app.assist.SyncServiceWatchRepository
import extensions.exhaustive
import app.keys3.KeyPassphraseStore
import app.sync.StaleSyncRepository
import app.team.TeamOwnerFlag
import app.errors.DevicesFetchException
import app.errors.HistorySyncException
import app.errors.AlreadyMigratedException
import app.errors.MembersFetchException
import app.errors.SyncWatchException
import com.server.auditor.ssh.client.interactors.HistorySyncProcessInteractor
import com.server.auditor.ssh.client.repositories.auth.EncryptionSchemaRepository
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleDeviceObject

class MigrationCheckInteractor(
    private val callback: MigrationCallback,
    private val checkingSetupRepo: StaleSyncRepository,
    private val isTeamOwnerRepo: TeamOwnerFlag,
    private val encryptionSchemaVersionRepository: EncryptionSchemaRepository,
    private val syncServiceWatchRepository: SyncServiceWatchRepository,
    private val fetchKeySetApiRepository: EncryptedKeySetRepository,
    private val personalEncryptionKeySetStoreRepository: KeyPassphraseStore
) {

    /**
     * Gets one outcome per run, or none when a fetch returns a result that no branch handles.
     */
    interface MigrationCallback {
        fun onAlreadyMigrated()
        fun onShowDevicesAndMembersToUpdate(
            devices: List<StaleDeviceObject>,
            members: List<Any>
        )
        fun onShowDevicesToUpdate(devices: List<StaleDeviceObject>)
        fun onCheckingSetupError()
        fun onCheckingSetupException()
        fun onCheckingSetupNetworkError()
    }

    /**
     * The schema is checked again here, after the key save and sync; if it reads "v5" by then, the
     * flow ends as already migrated without the AlreadyMigratedException log that start writes.
     */
    private suspend fun runMigrationCheck() {
        if (isAlreadyMigrated()) {
            callback.onAlreadyMigrated()
            return
        }
        val isOwner = isTeamOwnerRepo.isTeamOwner()
        checkDevicesToUpdate(isOwner)
    }

    /**
     * Exact string comparison with "v5"; any other value, including a different case, counts as
     * not migrated.
     */
    private fun isAlreadyMigrated(): Boolean =
        encryptionSchemaVersionRepository.getEncryptionSchema() == "v5"

    /**
     * Only reached for team owners; the members are sent together with the devices fetched earlier
     * in one callback, and results other than the four handled ones end the run silently.
     */
    private suspend fun checkSetupAndShowDevices(devices: List<StaleDeviceObject>) {
        when (val result = checkingSetupRepo.fetchMembers()) {
            is StaleSyncRepository.FetchResult.MembersList -> {
                callback.onShowDevicesAndMembersToUpdate(devices, result.staleMemberItemWithMeta.objects)
            }

            is StaleSyncRepository.FetchResult.Error -> {
                Logger.i(result.exception)
                callback.onCheckingSetupError()
            }

            is StaleSyncRepository.FetchResult.NetworkError -> {
                callback.onCheckingSetupNetworkError()
            }

            is StaleSyncRepository.FetchResult.Failed -> {
                // Failed carries no exception of its own, so a MembersFetchException is built only
                // for the log.
                val exception = MembersFetchException()
                Logger.i(exception)
                callback.onCheckingSetupException()
            }
            else -> {}
        }
    }

    /**
     * Error, NetworkError and Failed each report and return early, as does any other result, so
     * devices only ever comes from a DevicesList.
     */
    private suspend fun checkDevicesToUpdate(isOwner: Boolean) {
        val devices = when (val result = checkingSetupRepo.fetchDevices()) {
            is StaleSyncRepository.FetchResult.DevicesList -> {
                result.staleDeviceItemWithMeta
            }
            is StaleSyncRepository.FetchResult.Error -> {
                Logger.i(result.exception)
                callback.onCheckingSetupError()
                return
            }
            is StaleSyncRepository.FetchResult.NetworkError -> {
                callback.onCheckingSetupNetworkError()
                return
            }
            is StaleSyncRepository.FetchResult.Failed -> {
                val exception = DevicesFetchException()
                Logger.i(exception)
                callback.onCheckingSetupException()
                return
            }
            else -> { return }
        }

        // Non-owners skip the members fetch entirely.
        if (!isOwner) {
            callback.onShowDevicesToUpdate(devices.objects)
        } else {
            checkSetupAndShowDevices(devices.objects)
        }
    }

    /**
     * A false return from savePassphrase counts as a general error and stops the chain before the
     * sync step.
     */
    private suspend fun migrateEncryptionKey() {
        when (val result = fetchKeySetApiRepository.fetchEncryptedKeySet()) {
            is EncryptedKeySetRepository.FetchKeySetResult.SuccessResult -> {
                val saveResult = personalEncryptionKeySetStoreRepository.savePassphrase(
                    result.keySet.encryptedPersonalKey
                )
                if (!saveResult) {
                    callback.onCheckingSetupError()
                } else {
                    checkSyncServiceWatch()
                }
            }
            EncryptedKeySetRepository.FetchKeySetResult.FailedResult -> {
                callback.onCheckingSetupError()
            }
            EncryptedKeySetRepository.FetchKeySetResult.NetworkExceptionResult -> {
                callback.onCheckingSetupNetworkError()
            }
        }.exhaustive
    }

    /**
     * A Success result still fails unless its code is HistorySyncProcessResultCode.Success;
     * ErrorResult, FailedResult and UnknownResult all log a SyncWatchException and report a
     * general error, and only NetworkErrorResult gets the network callback.
     */
    private suspend fun checkSyncServiceWatch() {
        when (val result = syncServiceWatchRepository.watchSyncService()) {
            is SyncServiceWatchRepository.WatchResult.Success -> {
                if (result.value != HistorySyncProcessInteractor.HistorySyncProcessResultCode.Success) {
                    Logger.i(HistorySyncException())
                    callback.onCheckingSetupError()
                } else {
                    runMigrationCheck()
                }
            }
            is SyncServiceWatchRepository.WatchResult.ErrorResult -> {
                Logger.i(SyncWatchException())
                callback.onCheckingSetupError()
            }
            is SyncServiceWatchRepository.WatchResult.NetworkErrorResult -> {
                callback.onCheckingSetupNetworkError()
            }
            is SyncServiceWatchRepository.WatchResult.FailedResult -> {
                Logger.i(SyncWatchException())
                callback.onCheckingSetupError()
            }
            SyncServiceWatchRepository.WatchResult.UnknownResult -> {
                Logger.i(SyncWatchException())
                callback.onCheckingSetupError()
            }
        }
    }

    /**
     * This early exit logs an AlreadyMigratedException before reporting, which the later check in
     * runMigrationCheck does not do.
     */
    suspend fun start() {
        if (isAlreadyMigrated()) {
            val exception = AlreadyMigratedException()
            Logger.i(exception)
            callback.onAlreadyMigrated()
            return
        }
        migrateEncryptionKey()
    }
}
