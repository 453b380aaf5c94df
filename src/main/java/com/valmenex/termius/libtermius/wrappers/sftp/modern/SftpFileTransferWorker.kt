/*
 * A WorkManager worker that runs an SFTP transfer interactor on the IO dispatcher. The interactor
 * is built from the shared SessionManager together with notification, file-name-increment and
 * remote-folder-check helpers. doWork returns the interactor's Result unchanged. After that, it
 * checks the task manager's pending queue and schedules another transfer if tasks remain.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.sftp.SftpTransferScheduler
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class SftpFileTransferWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    private val sftpFileTransferInteractor = SftpFileTransferInteractor(
        applicationContext = context.applicationContext,
        sessionManager = SessionManager.getInstance(),
        sftpFileTransferUpdateNotificationInteractor = SftpFileTransferUpdateNotificationInteractor(
            applicationContext = context.applicationContext,
            sessionManager = SessionManager.getInstance()
        ),
        incrementFileNameSftpUseCase = IncrementFileNameSftpUseCase(),
        isRemoteFolderExistSftpUseCase = IsRemoteFolderExistSftpUseCase()

    )

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // The interactor receives this scope, and coroutineScope waits for every child it
            // launches before doWork can return.
            coroutineScope { sftpFileTransferInteractor(this) }
        }.also {
            // Tasks queued while this worker was ending, after its last look at the queue, found
            // it still running; they get a worker of their own.
            val sessionManager = SessionManager.getInstance()
            // This check runs after any returned Result, including failure, but not if the
            // interactor throws.
            if (sessionManager.sftpTaskManager.pendingTasks.isNotEmpty()) SftpTransferScheduler(sessionManager).startTransfer(applicationContext)
        }
    }

}
