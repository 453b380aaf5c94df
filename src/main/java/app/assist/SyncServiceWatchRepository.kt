package app.assist

import android.os.Build
import android.os.Bundle
import com.server.auditor.ssh.client.interactors.HistorySyncProcessInteractor.HistorySyncProcessResultCode
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Asks the sync service for a full sync (pull to refresh), or runs one and waits for how it ended. */
class SyncServiceWatchRepository(private val helper: SyncServiceHelper) {

    /** How a watched full sync ended. */
    sealed class WatchResult {
        /** The sync ran to its end; [value] says whether the history sync succeeded. */
        data class Success(val value: HistorySyncProcessResultCode) : WatchResult()
        /** The sync failed on this side (an unexpected error). */
        data class ErrorResult(val code: Int) : WatchResult()
        data object NetworkErrorResult : WatchResult()
        /** The server refused the sync (an expired key, an outdated app). */
        data class FailedResult(val code: Int) : WatchResult()
        /** The sync's answer carried no result. */
        data object UnknownResult : WatchResult()
    }

    fun requestSync() {
        helper.startFullSync()
    }

    /** Starts a full sync and waits for its end. */
    suspend fun watchSyncService(): WatchResult = suspendCancellableCoroutine { continuation ->
        val listener = object : SyncCallbackResultReceiver {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                if (resultData.getString(SyncServiceHelper.BUNDLE_ACTION) != SyncServiceHelper.ACTION_FULL_SYNC) return
                helper.removeListener(this)
                if (continuation.isActive) continuation.resume(toWatchResult(resultCode, resultData))
            }
        }
        continuation.invokeOnCancellation { helper.removeListener(listener) }
        helper.addListener(listener)
        helper.startFullSync()
    }

    private fun toWatchResult(resultCode: Int, data: Bundle): WatchResult {
        val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelable(HistorySyncProcessResultCode.KEY, HistorySyncProcessResultCode::class.java)
        } else {
            @Suppress("DEPRECATION") data.getParcelable<HistorySyncProcessResultCode>(HistorySyncProcessResultCode.KEY)
        }
        return when {
            resultCode == SyncServiceHelper.RESULT_NETWORK_ERROR -> WatchResult.NetworkErrorResult
            resultCode == SyncServiceHelper.RESULT_UNEXPECTED_ERROR -> WatchResult.ErrorResult(resultCode)
            resultCode == 401 || resultCode == 490 -> WatchResult.FailedResult(resultCode)
            value == null -> WatchResult.UnknownResult
            else -> WatchResult.Success(value)
        }
    }
}
