package com.server.auditor.ssh.client.synchronization

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.di.ServiceLocator
import app.sync.BulkAccountFetcher
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts the syncs with the cloud service and tells its listeners, on the main thread, how each
 * one ended: the result code and a bundle whose "bundle_action" names the sync. The account
 * profile is fetched with [BulkAccountFetcher]; 401 asks for the password again, 490 carries the
 * server's outdated-app message under "bundle_outdated_message".
 */
class SyncServiceHelper(
    restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {
    private val listeners = CopyOnWriteArrayList<SyncCallbackResultReceiver>()
    private val scope = CoroutineScope(SupervisorJob() + networkDispatcher)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val bulkAccountFetcher = BulkAccountFetcher(restApiClientFactory, networkDispatcher, ServiceLocator.jsonSerializer)

    fun addListener(listener: SyncCallbackResultReceiver) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: SyncCallbackResultReceiver) {
        listeners.remove(listener)
    }

    fun startFullSync() = sync(ACTION_FULL_SYNC)

    fun startProfileAndBulkSync() = sync(ACTION_FULL_PROFILE_BULK_SYNC)

    fun getUserProfile() = sync(ACTION_GET_USER_PROFILE)

    fun reloadAllData() = sync(ACTION_RELOAD_ALL_DATA)

    private fun sync(action: String) {
        setSyncInProgress(true)
        scope.launch {
            val data = Bundle().apply { putString(BUNDLE_ACTION, action) }
            val code = when (val result = bulkAccountFetcher.fetchBulkAccount()) {
                is BulkAccountFetcher.SyncResult.Success -> 200
                is BulkAccountFetcher.SyncResult.Unauthorized -> 401
                is BulkAccountFetcher.SyncResult.AppOutdatedError -> {
                    data.putString(BUNDLE_OUTDATED_MESSAGE, result.message)
                    490
                }
                is BulkAccountFetcher.SyncResult.NetworkError -> RESULT_NETWORK_ERROR
                is BulkAccountFetcher.SyncResult.Error,
                is BulkAccountFetcher.SyncResult.UnexpectedError -> RESULT_UNEXPECTED_ERROR
            }
            setSyncInProgress(false)
            mainHandler.post { listeners.forEach { it.onReceiveResult(code, data) } }
        }
    }

    private fun setSyncInProgress(inProgress: Boolean) {
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putBoolean("sync_in_progress", inProgress).apply()
    }

    companion object {
        const val BUNDLE_ACTION = "bundle_action"
        const val BUNDLE_OUTDATED_MESSAGE = "bundle_outdated_message"
        const val ACTION_FULL_SYNC = "action_full_sync"
        const val ACTION_FULL_PROFILE_BULK_SYNC = "action_full_profile_bulk_sync"
        const val ACTION_GET_USER_PROFILE = "action_get_user_profile"
        const val ACTION_RELOAD_ALL_DATA = "action_reload_all_data"

        /** No answer from the service (offline). */
        const val RESULT_NETWORK_ERROR = 0
        const val RESULT_UNEXPECTED_ERROR = -1

        /** Whether the account's non-shared keys and identities are synced too (the identity sync setting). */
        @JvmStatic
        fun isIdentitySynced(): Boolean =
            TermiusStorage.getInstance().insensitiveKeyValueRepository.getBoolean(
                TermiusApplication.getTermiusAppContext().getString(R.string.settings_key_sync_identities), false
            )
    }
}
