/*
 * Copies one file from one remote SFTP session to another as a single transfer task, and reports
 * progress and the final status to SftpTaskManager. The invoke entry point first marks the task in
 * progress and checks that both sessions are connected. It then picks a destination path according
 * to the task's conflict policy, and opens a source reader and a destination writer concurrently
 * in the supplied scope. When both open, FileTransfer moves the data and reports copied byte
 * counts, which become percentage updates. Its outcome becomes a Result, and the destination
 * listing is refreshed if that session is still connected.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.valmenex.termius.libtermius.sftp.File
import com.valmenex.termius.libtermius.sftp.Sftp
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.server.auditor.ssh.client.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs one transfer task and reports to the collaborators it is given; coroutineScope is used only
 * to start the two opener calls concurrently.
 */
class TransferFileRemoteUseCase(
    private val task: SftpTransferTask.Transfer,
    private val sftpTaskManager: SftpTaskManager,
    private val sessionManager: SessionManager,
    private val incrementFileNameSftpUseCase: IncrementFileNameSftpUseCase,
    private val coroutineScope: CoroutineScope,
) {

    // A path exists if it can be opened; an opened file is closed again right away.
    private suspend fun isFileExist(path: String, session: FileSystemSession): Boolean {
        // getFileRead hands a File back through a callback, which this suspend call turns into a
        // return value; a null File ends the probe as "not existing".
        val file = suspendCancellableCoroutine<File?> { continuation ->
            session.getFileRead(object : Sftp.IFileReadyCallback {
                override fun onReady(file: File) {
                    continuation.resumeWith(kotlin.Result.success(file))
                }
            })
        } ?: return false

        // The completion code is read as success only when it is 0; any other code counts as the
        // path not existing, whatever the cause.
        val openFileResult = suspendCancellableCoroutine<Int> { continuation ->
            file.open(path, 0, 0, object : File.ICompletionCallback {
                override fun onComplete(i: Int) {
                    continuation.resumeWith(kotlin.Result.success(i))
                }
            })
        }

        // The file is closed only when it was opened, so the probe leaves no handle behind; the
        // close code is ignored.
        if (openFileResult == 0) {
            suspendCancellableCoroutine<Int> { continuation ->
                file.close(object : File.ICompletionCallback {
                    override fun onComplete(i: Int) {
                        continuation.resumeWith(kotlin.Result.success(i))
                    }
                })
            }
        }

        return openFileResult == 0
    }

    /**
     * Success carries the time and byte count that FileTransfer reports; Error carries a message
     * for display; Conflict means the destination name was taken and not resolved.
     */
    sealed interface Result {
        data class Success(val time: Long, val size: Long) : Result
        data class Error(val error: String) : Result
        data object Conflict : Result
    }

    suspend operator fun invoke(): Result {
        // Status is set before the session checks, so a failed check moves it straight from
        // InProgress to Failed.
        sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.InProgress())

        val sourceSession = sessionManager.getLibTermiusSftpSession(task.sourceSessionId)
        val destSession = sessionManager.getLibTermiusSftpSession(task.destinationSessionId)

        val sourceFileSessionManager = sourceSession?.session
        val destFileSessionManager = destSession?.session

        // The comparison with true covers both a missing session and a disconnected one.
        if (sourceFileSessionManager?.isConnected != true) {
            val message = SftpStringProvider.getString(R.string.sftp_error_source_session_not_connected)
            sftpTaskManager.updateTaskStatus(
                task.id,
                TransferTaskStatus.Failed(message),
            )
            return Result.Error(message)
        }
        if (destFileSessionManager?.isConnected != true) {
            val message = SftpStringProvider.getString(R.string.sftp_error_destination_session_not_connected)
            sftpTaskManager.updateTaskStatus(
                task.id,
                TransferTaskStatus.Failed(message),
            )
            return Result.Error(message)
        }

        return try {
            val fileSize = task.size
            // With Rename, each existing name is replaced by an incremented one until a free name
            // is found. For example, if the destination exists and its first incremented name also
            // exists (count drops to 9), a free second name ends the loop and that path is used.
            // If ten incremented names all exist, count reaches 0 and the result is a conflict.
            val (isConflict, dstPath) = if (task.conflictResolve == ConflictResolve.Rename){
                var isFileExist = isFileExist(task.destinationPath, destFileSessionManager)
                var localDst = task.destinationPath

                // Up to 10 incremented names are tried before giving up with a conflict
                var count = 10

                while (isFileExist && count > 0) {
                    localDst = incrementFileNameSftpUseCase.invoke(localDst)
                    isFileExist = isFileExist(localDst, destFileSessionManager)
                    if (isFileExist) {
                        count--
                    }
                }
                // The new path is stored on the task only when a free name was found.
                if (!isFileExist) {
                    sftpTaskManager.updateTransferTaskDestinationPath(task.id, localDst)
                }
                isFileExist to localDst
            } else if (task.conflictResolve == ConflictResolve.Overwrite) {
                // Overwrite skips the existence probe and writes to the requested path.
                false to task.destinationPath
            } else {
                // Any other policy treats an existing destination as a conflict.
                val isFileExist = isFileExist(task.destinationPath, destFileSessionManager)
                isFileExist to task.destinationPath
            }

            // Conflict returns without setting a new task status.
            if (isConflict) {
                return Result.Conflict
            }

            val fileReaderOpenerTask = LibTermiusFileReaderOpener.create(
                sourceFileSessionManager,
                task.sourcePath,
            )
            val fileWriteOpenerTask = LibTermiusFileWriteOpener.create(
                dstPath,
                destFileSessionManager,
            )

            // Both opens are started before either is awaited, so they run concurrently. Awaiting
            // the reader first does not stop the writer from opening.
            val fileReaderOpenerDefer = coroutineScope.async {
                fileReaderOpenerTask.open()
            }
            val fileWriteOpenerDefer = coroutineScope.async {
                fileWriteOpenerTask.open()
            }

            val fileReaderResult = fileReaderOpenerDefer.await()
            val fileWriteResult = fileWriteOpenerDefer.await()

            val transferResult = if (fileReaderResult is LibTermiusFileReaderOpener.Result.Success &&
                fileWriteResult is LibTermiusFileWriteOpener.Result.Success
            ) {
                val fr = fileReaderResult.reader
                val fw = fileWriteResult.writer
                val task = FileTransfer(
                    fr,
                    fw,
                    getCurrentStatus = { sftpTaskManager.checkTaskStatus(task.id) },
                    onBytesTransferred = { copiedSize ->
                        if (fileSize > copiedSize) {
                            sftpTaskManager.updateTaskStatus(
                                task.id,
                                TransferTaskStatus.InProgress(
                                    (copiedSize * 100 / fileSize).toInt(),
                                ),
                            )
                        }
                    },
                )
                task.transferData()
            } else if (fileReaderResult is LibTermiusFileReaderOpener.Result.Error && fileWriteResult !is LibTermiusFileWriteOpener.Result.Error) {
                val fw = fileWriteResult as LibTermiusFileWriteOpener.Result.Success
                fw.writer.close()

                val errorMessage = SftpOptions.getErrorByCode(fileReaderResult.errorCode)
                return Result.Error(errorMessage)
            } else if (fileWriteResult is LibTermiusFileWriteOpener.Result.Error && fileReaderResult !is LibTermiusFileReaderOpener.Result.Error) {
                val fr = fileReaderResult as LibTermiusFileReaderOpener.Result.Success
                fr.reader.close()

                val errorMessage = SftpOptions.getErrorByCode(fileWriteResult.errorCode)
                return Result.Error(errorMessage)
            } else {
                val message = SftpStringProvider.getString(R.string.sftp_error_unknown_error)
                return Result.Error(message)
            }

            // A cancelled transfer refreshes the listing and falls through to the canceled message
            // below.
            when(transferResult){
                is FileTransfer.Result.Success -> {
                    sftpTaskManager.updateTaskStatus(
                        task.id,
                        TransferTaskStatus.Completed,
                    )

                    // The destination listing of its current path is reloaded only while that
                    // session is still connected.
                    if (destFileSessionManager.isConnected){
                        destFileSessionManager.listPathNoLoading(destFileSessionManager.currentPath)
                    }

                    return Result.Success(
                        transferResult.time,
                        transferResult.bytes,
                    )
                }
                is FileTransfer.Result.Error -> {
                    sftpTaskManager.updateTaskStatus(
                        task.id,
                        TransferTaskStatus.Failed(transferResult.error),
                    )
                    if (destFileSessionManager.isConnected){
                        destFileSessionManager.listPathNoLoading(destFileSessionManager.currentPath)
                    }
                    return Result.Error(transferResult.error)
                }

                FileTransfer.Result.Cancelled -> {
                    if (destFileSessionManager.isConnected){
                        destFileSessionManager.listPathNoLoading(destFileSessionManager.currentPath)
                    }
                }
            }

            val errorMessage = SftpStringProvider.getString(R.string.sftp_error_transfer_canceled)
            return Result.Error(errorMessage)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val errorMessage = SftpStringProvider.getString(R.string.sftp_error_unknown_error)
            return Result.Error(errorMessage)
        }
    }
}
