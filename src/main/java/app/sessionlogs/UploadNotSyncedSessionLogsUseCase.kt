/*
 * Schedules an upload for each session log that has not been synced yet. The collector returns the
 * pending connections, and each one's id is enqueued as its own upload; an empty result schedules
 * nothing.
 */
package app.sessionlogs

import android.content.Context
import app.sessionlogs.upload.SessionLogUploadScheduler

class UploadNotSyncedSessionLogsUseCase(
    private val collectNotSyncedSessionLogsUseCase: SessionLogsCollector,
    private val sessionLogFileUploadingWorkerRepository: SessionLogUploadScheduler,
) {

    suspend fun uploadNotSyncedSessionLogs(context: Context) {
        val connectionsToUpload = collectNotSyncedSessionLogsUseCase.collectNotSyncedLogs(context)
        connectionsToUpload.forEach { notSyncedLastConnection ->
            sessionLogFileUploadingWorkerRepository.enqueueSessionLogUpload(notSyncedLastConnection.id)
        }
    }
}
