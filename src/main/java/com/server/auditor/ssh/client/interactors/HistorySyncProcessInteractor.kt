package com.server.auditor.ssh.client.interactors

import android.os.Parcelable
import app.assist.HistorySyncRepository
import app.sessionlogs.HistorySyncRevisionStore
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import kotlinx.parcelize.Parcelize
import storage.LastConnectionsDaoRepository

/**
 * The history step of a full sync: sends the connection history entries the service has no id
 * for yet, keeps the ids it gives them (a session log is uploaded only for a connection with one),
 * adds the entries of the account's other devices, and keeps the history's revision for the next
 * time.
 */
class HistorySyncProcessInteractor(
    private val historySyncRepository: HistorySyncRepository,
    private val lastConnectionsDaoRepository: LastConnectionsDaoRepository,
    private val historySyncRevisionStore: HistorySyncRevisionStore,
) {
    sealed class HistorySyncProcessResultCode : Parcelable {
        @Parcelize
        data object Success : HistorySyncProcessResultCode()

        @Parcelize
        data class Failed(val code: Int) : HistorySyncProcessResultCode()

        companion object {
            /** The bundle key a sync's result carries it under. */
            const val KEY = "HISTORY_SYNC_RESULT_CODE"

            @JvmStatic
            fun of(code: Int): HistorySyncProcessResultCode = if (code == 200) Success else Failed(code)
        }
    }

    suspend fun syncHistory(): HistorySyncProcessResultCode {
        val local = lastConnectionsDaoRepository.getAll()
        val unsynced = local.filter { it.remoteId == null }
        val revision = historySyncRevisionStore.revision.orEmpty()
        return when (val result = historySyncRepository.postHistoryConnections(unsynced, revision)) {
            is HistorySyncRepository.SyncResult.Success -> {
                for (entry in result.historyConnections) {
                    val posted = unsynced.firstOrNull { it.id == entry.localId && it.createdAt == entry.createdAt }
                    when {
                        // Read again, so that what changed in the row meanwhile stays.
                        posted != null -> lastConnectionsDaoRepository.getLastConnection(posted.id)?.let {
                            lastConnectionsDaoRepository.updateLastConnection(it.copy(remoteId = entry.remoteId))
                        }
                        local.none { it.remoteId == entry.remoteId } ->
                            lastConnectionsDaoRepository.insertLastConnection(entry.copy(localId = null))
                    }
                }
                historySyncRevisionStore.setRevision(result.revision)
                HistorySyncProcessResultCode.Success
            }
            is HistorySyncRepository.SyncResult.Failed -> HistorySyncProcessResultCode.Failed(result.responseCode)
            is HistorySyncRepository.SyncResult.NotPermitted -> HistorySyncProcessResultCode.Failed(403)
            is HistorySyncRepository.SyncResult.UnauthenticatedError -> HistorySyncProcessResultCode.Failed(401)
            HistorySyncRepository.SyncResult.ThrottledError -> HistorySyncProcessResultCode.Failed(429)
            HistorySyncRepository.SyncResult.NetworkError -> HistorySyncProcessResultCode.Failed(SyncServiceHelper.RESULT_NETWORK_ERROR)
            is HistorySyncRepository.SyncResult.Error,
            HistorySyncRepository.SyncResult.UnexpectedError,
            HistorySyncRepository.SyncResult.UnknownError -> HistorySyncProcessResultCode.Failed(SyncServiceHelper.RESULT_UNEXPECTED_ERROR)
        }
    }
}
