/*
 * Copies one remote file from an SFTP session into a directory chosen through the Storage Access
 * Framework, and reports each stage to the task manager. Invoking the use case marks the task in
 * progress and checks the session, file name and target directory. It then settles name clashes
 * according to the task's conflict rule. Next it opens the remote reader and the local writer at
 * the same time, passes both to FileTransfer, and maps the outcome onto a Result while writing the
 * matching task status. Failures become Result.Error with a readable message, and coroutine
 * cancellation is passed on to the caller.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.ContentResolver
import androidx.documentfile.provider.DocumentFile
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions
import com.server.auditor.ssh.client.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Each instance serves the one task it is built with, and coroutineScope runs the two open calls
 * side by side.
 */
internal class DownloadFileToSAFUseCase(
    private val task: SftpTransferTask.Download,
    private val sftpTaskManager: SftpTaskManager,
    private val sessionManager: SessionManager,
    private val contentResolver: ContentResolver,
    private val incrementFileNameSftpUseCase: IncrementFileNameSftpUseCase,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Conflict means the chosen target name is still taken, so nothing has been opened or written.
     */
    sealed interface Result {
        data class Success(val time: Long, val size: Long) : Result
        data class Error(val error: String): Result
        data object Conflict: Result
    }

    /**
     * A missing entry and an entry that is found but does not exist both count as a free name.
     */
    private suspend fun isFileExists(name: String, dir: DocumentFile): Boolean {
        val targetFile = dir.findFile(name)
        return targetFile?.exists() == true
    }

    suspend operator fun invoke(): Result {
        sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.InProgress())
        val session = sessionManager
            .getLibTermiusSftpSession(task.remoteSessionId)?.session

        // The last path segment becomes the local name, so "/home/a/log.txt" gives "log.txt". A
        // path ending in "/" gives an empty segment, which becomes null and fails the check below.
        val fileName =
            task.remotePath.split("/").last().takeIf { it.isNotEmpty() }

        val dir = task.safDocumentFile

        // If any prerequisite is missing, the task is failed before anything is opened.
        return if (session == null || !session.isConnected || fileName == null || dir == null) {
            val error = SftpStringProvider.getString(R.string.sftp_error_session_not_connected_or_file_name)
            SessionManager.getInstance().sftpTaskManager
                .updateTaskStatus(task.id, TransferTaskStatus.Failed(error))
            Result.Error(error)
        } else {
            val fileSize = task.size
            try {
                // downloading data preparing
                var targetFileName = fileName
                // Under Rename the name is incremented until a free one turns up. Overwrite never
                // reports a clash, and any other rule reports one when the original name exists.
                var hasConflict = if (task.conflictResolve == ConflictResolve.Rename) {
                    var targetFileExists = isFileExists(targetFileName, dir)
                    // Caps the renamed candidates at ten, since each taken candidate lowers the
                    // counter. After ten taken names in a row the loop stops with the last one
                    // still existing, and that yields Conflict.
                    var renameAttempts = 10
                    while (targetFileExists && renameAttempts > 0) {
                        targetFileName = incrementFileNameSftpUseCase(targetFileName)
                        targetFileExists = isFileExists(targetFileName, dir)
                        // limit stuck preventing
                        if (targetFileExists) {
                            renameAttempts--
                        }
                    }

                    targetFileExists
                } else {
                    if (task.conflictResolve == ConflictResolve.Overwrite) {
                        false
                    } else {
                        isFileExists(targetFileName, dir)
                    }
                }

                if (hasConflict) {
                    return Result.Conflict
                }

                // downloading opening
                val fileReaderOpener = LibTermiusFileReaderOpener
                    .create(session, task.remotePath)

                val localFileWriterOpener = LocalFileWriterOpener
                    .create(dir, targetFileName, contentResolver)

                // The local URI is stored on the task before any data is read, so the task points
                // at its destination even if the transfer fails later.
                sftpTaskManager.updateDownloadTaskLocalPath(task.id, localFileWriterOpener.uri)

                // parallel data loading and storing
                val openReaderResult = coroutineScope.async {
                    fileReaderOpener.open()
                }
                val openWriterResult = coroutineScope.async {
                    localFileWriterOpener.open()
                }

                val fileReaderOpenerResult = openReaderResult.await()
                val localFileWriterOpenerResult = openWriterResult.await()

                if (
                    fileReaderOpenerResult is LibTermiusFileReaderOpener.Result.Success &&
                    localFileWriterOpenerResult is LocalFileWriterOpener.Result.Success
                ) {
                    val fileReader = fileReaderOpenerResult.reader
                    val fileWriter = localFileWriterOpenerResult.writer
                    val fileTransfer = FileTransfer(
                        fileReader,
                        fileWriter,
                        {
                            // Lets FileTransfer check the task's current status while it copies.
                            sftpTaskManager.checkTaskStatus(task.id)
                        },
                        { transferred ->
                            if (fileSize > transferred) {
                                // Progress is a whole percentage, and multiplying before dividing
                                // keeps precision in Long. For example, 500 of 2000 bytes gives
                                // 500*100/2000 = 25. The guard skips updates once transferred
                                // reaches the size, and always when the size is zero, which also
                                // avoids dividing by zero.
                                sftpTaskManager
                                    .updateTaskStatus(
                                        task.id,
                                        TransferTaskStatus.InProgress(
                                            (transferred * 100 / fileSize).toInt()
                                        )
                                    )
                            }
                        }
                    )

                    when (val transferDataResult = fileTransfer.transferData()) {
                        is FileTransfer.Result.Error -> {
                            sftpTaskManager
                                .updateTaskStatus(
                                    task.id,
                                    TransferTaskStatus.Failed(transferDataResult.error)
                                )
                            Result.Error(transferDataResult.error)
                        }

                        // A cancelled transfer returns an error message, and no new task status is
                        // written here.
                        FileTransfer.Result.Cancelled -> {
                            val error = SftpStringProvider.getString(R.string.sftp_error_transfer_canceled)
                            Result.Error(error)
                        }

                        is FileTransfer.Result.Success -> {
                            // Completed is set here because progress updates stop short of 100.
                            sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Completed)
                            Result.Success(transferDataResult.time, transferDataResult.bytes)
                        }
                    }
                } else if (
                    fileReaderOpenerResult is LibTermiusFileReaderOpener.Result.Error &&
                    localFileWriterOpenerResult is LocalFileWriterOpener.Result.Success
                ) {
                    // Only the writer was opened, so it is closed here, and SftpOptions translates
                    // the reader's error code.
                    localFileWriterOpenerResult.writer.close()
                    Result.Error(
                        SftpOptions.getErrorByCode(fileReaderOpenerResult.errorCode)
                    )
                } else if (
                    fileReaderOpenerResult is LibTermiusFileReaderOpener.Result.Success &&
                    localFileWriterOpenerResult is LocalFileWriterOpener.Result.Error
                ) {
                    // In the mirror case the reader is closed, and the writer's own message is
                    // used unless it is empty.
                    fileReaderOpenerResult.reader.close()
                    val error = localFileWriterOpenerResult
                        .error
                        .takeIf { it.isNotEmpty() }
                        ?: SftpStringProvider.getString(R.string.sftp_error_unknown_error)
                    Result.Error(error)
                } else {
                    // Reached when both opens failed, and neither side is closed here.
                    val error = SftpStringProvider.getString(R.string.sftp_error_unknown_error)
                    Result.Error(error)
                }
            } catch (err: CancellationException) {
                // Rethrown so that coroutine cancellation is not turned into an Error result.
                throw err
            } catch (err: Exception) {
                // Any other exception during preparation or transfer becomes a generic
                // unknown-error result, and the task status is not changed here.
                val error = SftpStringProvider.getString(R.string.sftp_error_unknown_error)
                Result.Error(error)
            }
        }
    }
}
