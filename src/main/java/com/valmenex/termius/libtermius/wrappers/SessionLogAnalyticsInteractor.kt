/*
 * Keeps connection-keyed session log sizes in a record repository: active sessions are scanned in
 * bulk, single entries can be added directly, and a record is deleted by UUID after analytics
 * sending succeeds. Every repository call runs in a coroutine launched on the injected scope, so
 * each method returns before the work finishes.
 */
package com.valmenex.termius.libtermius.wrappers

import android.util.SparseArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ssh.ActiveSessionHolder
import storage.RecordRepository
import utils.toMutableList

class SessionLogAnalyticsInteractor(
    private val coroutineScope: CoroutineScope = MainScope(),
    private val sessionLogAnalyticsRepository: RecordRepository
) {
    fun handleActiveSessions(
        terminalSessions: SparseArray<ActiveSessionHolder>
    ) {
        coroutineScope.launch {
            terminalSessions.toMutableList().forEach {
                // Sessions without state or without a connection UUID are skipped
                val sessionState = it.sessionState ?: return@forEach
                val connectionUuid = it.activeConnection?.uuid ?: return@forEach
                // Writes one record for each remaining session, keyed by its connection UUID, with
                // the session's current log size.
                sessionLogAnalyticsRepository.insertRecord(connectionUuid, sessionState.logSize())
            }
        }
    }

    fun handleSuccessAnalyticsSending(uuid: String) {
        coroutineScope.launch {
            sessionLogAnalyticsRepository.deleteRecord(uuid)
        }
    }

    fun insertNewEntry(uuid: String, size: Long) {
        coroutineScope.launch {
            sessionLogAnalyticsRepository.insertRecord(uuid, size)
        }
    }
}
