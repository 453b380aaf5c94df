/*
 * Uploads one local document, named by a content URI, to a remote SFTP path for a transfer task.
 * It returns the outcome as a Result and also writes progress and the final state into the task
 * manager. invoke marks the task in progress and checks that the remote session is connected and
 * the local document exists. It then applies the task's conflict rule and opens the local reader
 * and the remote writer at the same time. When both open, FileTransfer copies the data. The
 * existence probes, the writer and the final directory re-listing all go through the same remote
 * session.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.ContentResolver
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.valmenex.termius.libtermius.sftp.File
import com.valmenex.termius.libtermius.sftp.Sftp
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

class UploadFileUseCase(
    private val task: SftpTransferTask.Upload,
    private val sftpTaskManager: SftpTaskManager,
    private val sessionManager: SessionManager,
    private val contentResolver: ContentResolver,
    private val incrementFileNameSftpUseCase: IncrementFileNameSftpUseCase,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * Conflict carries no data and means the target path is taken and was not overwritten; Success
     * carries the time and byte count reported by FileTransfer.
     */
    sealed interface Result {
        data class Success(val time: Long, val size: Long): Result
        data class Error(val message: String): Result
        data object Conflict: Result
    }

    /**
     * Probes existence by opening the path through a read handle from the session. A null handle
     * counts as absent, and any nonzero open code also counts as absent, so open failures of any
     * kind read as "free".
     */
    private suspend fun isFileExist(path: String, session: FileSystemSession): Boolean {
        val readyFile = suspendCancellableCoroutine<File?> { coroutine ->
            session.getFileRead(Sftp.IFileReadyCallback { file -> coroutine.resume(file) })
        } ?: return false

        val code = suspendCancellableCoroutine<Int> { coroutine ->
            readyFile.open(path, 0, 0) { code -> coroutine.resume(code) }
        }

        // Closes the handle only when the open succeeded, so a successful probe leaves nothing
        // open on the remote side; the close result code is ignored.
        if (code == 0) {
            suspendCancellableCoroutine<Int> { coroutine ->
                readyFile.close { code -> coroutine.resume(code) }
            }
        }

        return code == 0
    }

    suspend operator fun invoke(): Result {
        var isOverwriteFile = task.conflictResolve == ConflictResolve.Overwrite
        var isFileExist = false
        var resultFilePath = task.remotePath

        sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.InProgress())

        // A missing session entry and a disconnected session are treated alike and fail the task
        // before any remote call.
        val remoteSession = sessionManager.getLibTermiusSftpSession(task.remoteSessionId)?.session
        val localPath = Uri.parse(task.localPath)
        val document = DocumentFile.fromSingleUri(TermiusApplication.instance, localPath)

        if (remoteSession == null
            || !remoteSession.isConnected
            || document == null
            || !document.exists()
        ) {
            val message = SftpStringProvider.getString(R.string.sftp_error_session_not_connected_or_file_name)
            SessionManager.getInstance().sftpTaskManager.updateTaskStatus(
                taskId = task.id,
                state = TransferTaskStatus.Failed(message)
            )
            return Result.Error(message)
        }

        // The document length is read once here and used as the denominator for the progress
        // percentages below.
        val totalSize = document.length()

        try {
            if (task.conflictResolve == ConflictResolve.Rename) {
                isFileExist = isFileExist(task.remotePath, remoteSession)
                resultFilePath = task.remotePath
                // Counts only names that turn out to be taken, so at most ten incremented names
                // are tried after the original. If the original and all ten are taken, isFileExist
                // stays true and the method returns Conflict.
                var iterationCount = 10

                // Try incremented names until a free one is found or attempts run out
                while (isFileExist && iterationCount > 0) {
                    resultFilePath = incrementFileNameSftpUseCase(resultFilePath)
                    isFileExist = isFileExist(resultFilePath, remoteSession)
                    if (isFileExist) {
                        iterationCount--
                    }
                }

                // The task's stored remote path is updated only when a free name was found, so
                // later status views show the name actually written.
                if (!isFileExist) {
                    sftpTaskManager.updateUploadTaskRemotePath(
                        taskId = task.id,
                        remotePath = resultFilePath
                    )
                }
            } else if (isOverwriteFile) {
                isFileExist = false
            } else {
                isFileExist = isFileExist(task.remotePath, remoteSession)
            }

            // Reached with true only for Rename after all attempts are spent or for the default
            // rule with an existing target; Overwrite never gets here with true.
            if (isFileExist) {
                return Result.Conflict
            }

            val localFileOpener = LocalFileReaderOpener.create(document, contentResolver)
            val libTermiusFileOpener = LibTermiusFileWriteOpener.create(
                remotePath = resultFilePath,
                session = remoteSession
            )

            // Both openers run as separate coroutines in the injected scope, so the local open and
            // the remote open overlap. Both results are awaited before any branch is chosen.
            val deferredLocalFile = coroutineScope.async {
                localFileOpener.open()
            }

            val deferredRemoteFile = coroutineScope.async {
                libTermiusFileOpener.open()
            }

            val localFileReader = deferredLocalFile.await()
            val libTermiusFileWriter = deferredRemoteFile.await()

            if (localFileReader is LocalFileReaderOpener.Result.Success
                && libTermiusFileWriter is LibTermiusFileWriteOpener.Result.Success
            ) {
                val fileReader = localFileReader.reader
                val fileWriter = libTermiusFileWriter.writer

                val fileTransfer = FileTransfer(
                    source = fileReader,
                    destination = fileWriter,
                    getCurrentStatus = {
                        sftpTaskManager.checkTaskStatus(task.id)
                    },
                    onBytesTransferred = { transferredSize ->
                        if (totalSize > transferredSize) {
                            sftpTaskManager.updateTaskStatus(
                                taskId = task.id,
                                state = TransferTaskStatus.InProgress(
                                    percent = ((transferredSize * 100) / totalSize).toInt()
                                )
                            )
                        }
                    },
                )

                return when (val transferResult = fileTransfer.transferData()) {
                    is FileTransfer.Result.Success -> {
                        sftpTaskManager.updateTaskStatus(
                            task.id,
                            TransferTaskStatus.Completed
                        )

                        // Each outcome re-lists the session's current path when the connection is
                        // still up, so the remote listing reflects the new or partial file.
                        if (remoteSession.isConnected) {
                            remoteSession.listPathNoLoading(remoteSession.currentPath)
                        }
                        Result.Success(transferResult.time, transferResult.bytes)
                    }

                    is FileTransfer.Result.Error -> {
                        val errorMessage = transferResult.error
                        sftpTaskManager.updateTaskStatus(
                            task.id,
                            TransferTaskStatus.Failed(errorMessage)
                        )
                        if (remoteSession.isConnected) {
                            remoteSession.listPathNoLoading(remoteSession.currentPath)
                        }
                        Result.Error(message = transferResult.error)
                    }

                    // A cancelled transfer does not write a task status here, unlike the success
                    // and error branches.
                    FileTransfer.Result.Cancelled -> {
                        if (remoteSession.isConnected) {
                            remoteSession.listPathNoLoading(remoteSession.currentPath)
                        }
                        Result.Error(message = SftpStringProvider.getString(R.string.sftp_error_transfer_canceled))
                    }
                }
            } else if (localFileReader is LocalFileReaderOpener.Result.Error
                && libTermiusFileWriter !is LibTermiusFileWriteOpener.Result.Error
            ) {
                (libTermiusFileWriter as LibTermiusFileWriteOpener.Result.Success)
                    .writer
                    .close()

                return Result.Error(
                    message = SftpOptions.getErrorByCode(localFileReader.errorCode)
                )
            } else if (localFileReader is LocalFileReaderOpener.Result.Error
                || libTermiusFileWriter !is LibTermiusFileWriteOpener.Result.Error
            ) {
                return Result.Error(SftpStringProvider.getString(R.string.sftp_error_unknown_error))
            }

            (localFileReader as LocalFileReaderOpener.Result.Success)
                .reader
                .close()

            return Result.Error(
                message = SftpOptions.getErrorByCode(
                    (libTermiusFileWriter as LibTermiusFileWriteOpener.Result.Error).errorCode
                )
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Any other exception in checking, opening or transferring becomes a generic error
            // result instead of propagating.
            return Result.Error(SftpStringProvider.getString(R.string.sftp_error_unknown_error))
        }
    }
}
