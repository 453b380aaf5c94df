package com.server.auditor.ssh.client.interactors

import android.os.Parcelable
import app.assist.HistorySyncRepository
import app.sessionlogs.HistorySyncRevisionStore
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.parcelize.Parcelize
import storage.HostInteractionRepository
import storage.LastConnectionsDaoRepository
import storage.TeamDevicesRepository

/**
 * The history step of a full sync: sends the connection history entries the service has no id
 * for yet (their hosts by the service's ids), keeps the ids it gives them (a session log is uploaded only for a connection with one),
 * adds the entries of the account's other devices and drops the ones deleted, stores when the hosts
 * were last connected to and the devices the entries were made from, and keeps the history's
 * revision for the next time.
 */
class HistorySyncProcessInteractor(
    private val historySyncRepository: HistorySyncRepository,
    private val lastConnectionsDaoRepository: LastConnectionsDaoRepository,
    private val historySyncRevisionStore: HistorySyncRevisionStore,
    private val hostInteractionRepository: HostInteractionRepository,
    private val teamDevicesRepository: TeamDevicesRepository,
    private val hostsDBAdapter: HostsDBAdapter,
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

    /** One history sync at a time: a second one would send the same entries again. */
    suspend fun syncHistory(): HistorySyncProcessResultCode = historySyncLock.withLock { sync() }

    private suspend fun sync(): HistorySyncProcessResultCode {
        val local = lastConnectionsDaoRepository.getAll()
        val unsynced = local.filter { it.remoteId == null }
        val revision = historySyncRevisionStore.revision.orEmpty()
        val posting = unsynced.map { it.copy(hostId = it.hostId?.let { id -> remoteHostId(id) }) }
        return when (val result = historySyncRepository.postHistoryConnections(posting, revision)) {
            is HistorySyncRepository.SyncResult.Success -> {
                for (entry in result.historyConnections) {
                    val posted = unsynced.firstOrNull { it.id == entry.localId && it.createdAt == entry.createdAt }
                    when {
                        // Read again, so that what changed in the row meanwhile stays.
                        posted != null -> lastConnectionsDaoRepository.getLastConnection(posted.id)?.let {
                            lastConnectionsDaoRepository.updateLastConnection(it.copy(remoteId = entry.remoteId))
                        }
                        local.none { it.remoteId == entry.remoteId } ->
                            lastConnectionsDaoRepository.insertLastConnection(
                                entry.copy(localId = null, hostId = entry.hostId?.let { localHostId(it) })
                            )
                    }
                }
                lastConnectionsDaoRepository.deleteConnections(
                    local.filter { it.remoteId?.toString() in result.deleteHistoryConnectionIds }
                )
                hostInteractionRepository.insertHostInteractions(result.hostInteractions)
                teamDevicesRepository.insertTeamDevices(result.devicesInfo)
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

    private fun remoteHostId(localId: Long): Long? =
        (hostsDBAdapter.getItemByLocalId(localId) as HostDBModel?)?.let { host -> host.idOnServer.takeIf { it > 0 } }

    private fun localHostId(remoteId: Long): Long? =
        (hostsDBAdapter.getItemByRemoteId(remoteId) as HostDBModel?)?.idInDatabase

    private companion object {
        val historySyncLock = Mutex()
    }
}
