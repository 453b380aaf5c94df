/*
 * Drains the session's pending SFTP transfer queue one task at a time and records each task's
 * outcome as its status. It starts the notification updater with the caller's scope, then loops:
 * it reads the head of the pending list, picks the use case that matches the task's variant and
 * builds it for that task, and maps the use case's result to a status. An error, a conflict or a
 * missing destination does not stop the loop. Each of these sets a flag that makes the whole run
 * report failure. Whether the run ends normally or by an exception, the finally block clears the
 * session's worker id and releases the notifier.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.Context
import androidx.work.ListenableWorker
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own between runs. The two folder and name helpers are shared across every
 * use case built in one run, and the task manager always comes from the session manager.
 */
class SftpFileTransferInteractor(
    private val applicationContext: Context,
    private val sessionManager: SessionManager,
    private val sftpFileTransferUpdateNotificationInteractor: SftpFileTransferUpdateNotificationInteractor,
    private val incrementFileNameSftpUseCase: IncrementFileNameSftpUseCase,
    private val isRemoteFolderExistSftpUseCase: IsRemoteFolderExistSftpUseCase,
) {

    /**
     * Only reads the head of the pending list and never removes it. A null result is the loop's
     * only normal exit.
     */
    private fun getNextTask(): SftpTransferTask? {
        return sessionManager.sftpTaskManager.pendingTasks.firstOrNull()
    }

    /**
     * Returns success only when every task taken from the queue ended Completed. An empty queue
     * also gives success, because the loop breaks at once and the flag is never set.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): ListenableWorker.Result {
        // Started before any task runs so the updater is active during every transfer. The
        // matching release is in the finally block below.
        sftpFileTransferUpdateNotificationInteractor.start(coroutineScope)

        // The flag only ever goes from false to true. One bad task therefore decides the result
        // for the whole run, even if later tasks succeed.
        var hasErrors = false

        try {
            // Read before the loop. If the queue is already empty, the first pass takes the else
            // branch and breaks.
            var nextTask = getNextTask()

            do {
                // Copied into a val so the null check and the `when` can smart-cast it, which the
                // mutable `nextTask` does not allow.
                val taskToProcess = nextTask

                if (taskToProcess != null) {
                    when(taskToProcess) {
                        is SftpTransferTask.Download -> {
                            // A download needs a chosen SAF destination. Without one the task
                            // fails at once with a localized message, and no use case is built.
                            if (taskToProcess.safDocumentFile != null) {
                                // A new use case is built for each task and run through its invoke
                                // operator. The `when` over its sealed result covers Success,
                                // Error and Conflict.
                                when (val result = DownloadFileToSAFUseCase(
                                    taskToProcess,
                                    sftpTaskManager = sessionManager.sftpTaskManager,
                                    sessionManager = sessionManager,
                                    contentResolver = applicationContext.contentResolver,
                                    incrementFileNameSftpUseCase = incrementFileNameSftpUseCase,
                                    coroutineScope = coroutineScope
                                )()) {
                                    is DownloadFileToSAFUseCase.Result.Success -> sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Completed)
                                    is DownloadFileToSAFUseCase.Result.Error -> {
                                        // This failure status carries the use case's `error` text.
                                        hasErrors = true
                                        sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Failed(result.error))
                                    }
                                    is DownloadFileToSAFUseCase.Result.Conflict -> {
                                        // A conflict is stored as its own status, not as Failed,
                                        // but it still counts as an error for the run's result.
                                        hasErrors = true
                                        sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Conflict)
                                    }
                                }
                            } else {
                                hasErrors = true
                                // Same outcome as a use case error, but the message comes from a
                                // string resource instead of a result.
                                sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Failed(applicationContext.getString(R.string.sftp_error_no_destination_folder_selected)))
                            }
                        }
                        is SftpTransferTask.Transfer -> {
                            // Unlike the download branches, this branch has no destination check
                            // and no content resolver. The task goes straight to its use case.
                            when(val result = TransferFileRemoteUseCase(
                                task = taskToProcess,
                                sftpTaskManager = sessionManager.sftpTaskManager,
                                sessionManager = sessionManager,
                                incrementFileNameSftpUseCase = incrementFileNameSftpUseCase,
                                coroutineScope = coroutineScope,
                            )()) {
                                is TransferFileRemoteUseCase.Result.Success -> sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Completed)
                                is TransferFileRemoteUseCase.Result.Error -> {
                                    hasErrors = true
                                    sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Failed(result.error))
                                }
                                is TransferFileRemoteUseCase.Result.Conflict -> {
                                    hasErrors = true
                                    sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Conflict)
                                }
                            }
                        }
                        is SftpTransferTask.TransferFolder -> {
                            // The folder variant also gets the remote-folder-exists helper,
                            // alongside the file-name incrementer that every branch gets.
                            when (val result = TransferFolderRemoteUseCase(
                                task = taskToProcess,
                                sftpTaskManager = sessionManager.sftpTaskManager,
                                sessionManager = sessionManager,
                                incrementFileNameSftpUseCase = incrementFileNameSftpUseCase,
                                isRemoteFolderExistSftpUseCase = isRemoteFolderExistSftpUseCase,
                                coroutineScope = coroutineScope,
                            )()) {
                                is TransferFolderRemoteUseCase.Result.Success -> sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Completed)
                                is TransferFolderRemoteUseCase.Result.Error -> {
                                    hasErrors = true
                                    sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Failed(result.error))
                                }
                                is TransferFolderRemoteUseCase.Result.Conflict -> {
                                    hasErrors = true
                                    sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Conflict)
                                }
                            }
                        }
                        is SftpTransferTask.Upload -> {
                            // Uploads get the content resolver, like the SAF downloads.
                            when (val result = UploadFileUseCase(
                                taskToProcess,
                                sftpTaskManager = sessionManager.sftpTaskManager,
                                sessionManager = sessionManager,
                                contentResolver = applicationContext.contentResolver,
                                incrementFileNameSftpUseCase = incrementFileNameSftpUseCase,
                                coroutineScope = coroutineScope
                            )()) {
                                is UploadFileUseCase.Result.Success -> sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Completed)
                                is UploadFileUseCase.Result.Error -> {
                                    // Upload results expose `message` instead of `error`, so this
                                    // branch reads a different field than the download and
                                    // transfer branches.
                                    hasErrors = true
                                    sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Failed(result.message))
                                }
                                is UploadFileUseCase.Result.Conflict -> {
                                    hasErrors = true
                                    sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Conflict)
                                }
                            }
                        }
                        is SftpTransferTask.UploadFolder -> {
                            when(val result = UploadFolderUseCase(
                                taskToProcess,
                                sftpTaskManager = sessionManager.sftpTaskManager,
                                sessionManager = sessionManager,
                                contentResolver = applicationContext.contentResolver,
                                incrementFileNameSftpUseCase = incrementFileNameSftpUseCase,
                                isRemoteFolderExistSftpUseCase = isRemoteFolderExistSftpUseCase,
                                coroutineScope = coroutineScope,
                            )()) {
                                is UploadFolderUseCase.Result.Success -> sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Completed)
                                is UploadFolderUseCase.Result.Error -> {
                                    // Reads `message`, as the file upload branch does.
                                    hasErrors = true
                                    sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Failed(result.message))
                                }
                                is UploadFolderUseCase.Result.Conflict -> {
                                    hasErrors = true
                                    sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Conflict)
                                }
                            }
                        }
                        is SftpTransferTask.DownloadFolder -> {
                            // Uses the same guard and the same localized failure as the
                            // single-file download when no SAF destination is set.
                            if (taskToProcess.safDocumentFile != null) {
                                when (val result = DownloadFolderToSAFUseCase(
                                    taskToProcess,
                                    sftpTaskManager = sessionManager.sftpTaskManager,
                                    sessionManager = sessionManager,
                                    contentResolver = applicationContext.contentResolver,
                                    incrementFileNameSftpUseCase = incrementFileNameSftpUseCase,
                                    coroutineScope = coroutineScope
                                )()) {
                                    is DownloadFolderToSAFUseCase.Result.Success -> sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Completed)
                                    is DownloadFolderToSAFUseCase.Result.Error -> {
                                        hasErrors = true
                                        sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Failed(result.error))
                                    }
                                    is DownloadFolderToSAFUseCase.Result.Conflict -> {
                                        hasErrors = true
                                        sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Conflict)
                                    }
                                }
                            } else {
                                // Sets the flag without calling the use case, so the queue moves
                                // on right after this task.
                                hasErrors = true
                                sessionManager.sftpTaskManager.updateTaskStatus(taskToProcess.id, TransferTaskStatus.Failed(applicationContext.getString(R.string.sftp_error_no_destination_folder_selected)))
                            }
                        }
                    }

                    // Re-reads the head only after the status update. The loop moves past this
                    // task only if that update takes it out of the pending list; otherwise the
                    // same task would be picked again.
                    nextTask = getNextTask()
                } else {
                    // This is the only exit besides an exception. The `while (true)` condition
                    // never ends the loop by itself.
                    break
                }
            } while (true)
        } finally {
            // Runs even when a use case throws or the coroutine is cancelled. In that case the
            // exception propagates and no Result is returned.
            sessionManager.sftpWorkerId = null
            // Released after the worker id is cleared, in every outcome, so the updater started
            // above never outlives this call.
            sftpFileTransferUpdateNotificationInteractor.release()
        }

        // For example, with three tasks that end Completed, Conflict and Completed, the flag is
        // true after the second, so the run returns failure.
        return if (hasErrors) {
            ListenableWorker.Result.failure()
        } else {
            ListenableWorker.Result.success()
        }
    }
}
