/*
 * Uploads a local document-tree folder to a remote SFTP path as a tracked transfer task. invoke
 * checks the session and source folder, settles any remote name conflict according to the task's
 * conflict mode, and scans the tree. It then creates the remote root, walks directories before
 * files, and reports percentage progress to SftpTaskManager. handleDirectoryCreation and
 * handleFileUpload write into the shared wasError and lastError fields, which the loop reads to
 * stop work after the first failure. The final status and Result come from those fields and the
 * task's canceled status.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.ContentResolver
import android.net.Uri

import com.valmenex.termius.libtermius.sftp.IGeneralCallback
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

import androidx.documentfile.provider.DocumentFile

class UploadFolderUseCase(
    private val task: SftpTransferTask.UploadFolder,
    private val sftpTaskManager: SftpTaskManager,
    private val sessionManager: SessionManager,
    private val contentResolver: ContentResolver,
    private val incrementFileNameSftpUseCase: IncrementFileNameSftpUseCase,
    private val isRemoteFolderExistSftpUseCase: IsRemoteFolderExistSftpUseCase,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Once true, every remaining entry in the upload loop is skipped, and the run ends with an
     * error result.
     */
    private var wasError = false
    /**
     * Holds the message for the final Error result; when it is empty, the generic folder-upload
     * message is used instead.
     */
    private var lastError: String = ""

    suspend operator fun invoke(): Result {
        // The status is set before validation, so the failure branch below moves the task from
        // InProgress to Failed.
        sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.InProgress())

        val sessionProvider = sessionManager.getLibTermiusSftpSession(task.remoteSessionId)
        val session = sessionProvider?.session
        val localSourcePath = Uri.parse(task.localPath)
        val sourceFolder = DocumentFile.fromTreeUri(TermiusApplication.getTermiusAppContext(), localSourcePath)

        // If any one of these four checks fails, the task is marked Failed and nothing is sent to
        // the remote side.
        if (session == null || !session.isConnected || sourceFolder == null || !sourceFolder.exists()) {
            val errorString =
                SftpStringProvider.getString(R.string.sftp_error_session_not_connected_or_folder_read)
            SessionManager.getInstance().sftpTaskManager.updateTaskStatus(
                task.id,
                TransferTaskStatus.Failed(errorString)
            )
            return Result.Error(errorString)
        }

        return try {
            // Yields whether to stop with a conflict, plus the remote root path to upload into.
            val (shouldConflict, remotePath) = when (task.conflictResolve) {
                ConflictResolve.Rename -> {
                    var newPath = task.remotePath
                    var containsFolder = isRemoteFolderExistSftpUseCase(session, newPath)
                    // Tries at most 10 incremented names; if the path still exists after the tenth
                    // increment, containsFolder stays true and the run returns Conflict.
                    for (i in 10 downTo 1) {
                        if (containsFolder.not()) break
                        newPath = incrementFileNameSftpUseCase(newPath)
                        containsFolder = isRemoteFolderExistSftpUseCase(session, newPath)
                    }
                    // The task record only gets the new remote path when a free name was actually
                    // found.
                    if (!containsFolder) {
                        sftpTaskManager.updateUploadTaskRemotePath(task.id, newPath)
                    }
                    containsFolder to newPath
                }
                // Overwrite never reports a conflict and uploads into the requested path as it is.
                ConflictResolve.Overwrite -> false to task.remotePath
                else -> {
                    // Every other mode reports a conflict whenever the requested remote folder
                    // already exists.
                    isRemoteFolderExistSftpUseCase(session, task.remotePath) to task.remotePath
                }
            }

            if (shouldConflict) {
                // Returned before any scan or remote write takes place.
                return Result.Conflict
            }

            // Each entry pairs a relative path with its DocumentFile; an empty relative path maps
            // to the remote root, as the branches below show.
            val filesToUpload = ScanRecursiveDocumentTreeFileUseCase().invoke(sourceFolder)
            var totalBytesToTransfer: Long = 0

            val startTime: Long = System.currentTimeMillis()

            filesToUpload.forEach { (_, file) ->
                if (!file.isDirectory()) {
                    // Only file sizes count, so the total is the progress denominator in bytes.
                    totalBytesToTransfer += file.length()
                }
            }

            // Directories first, then files
            val sortedBy = filesToUpload
                .filter { it.second.isDirectory() }
                .plus(filesToUpload.filter { !it.second.isDirectory() })

            var bytesTransferred: Long = 0

            var currentFilesCount = 0

            // The root is created before the loop; with Overwrite, error code 4 from makeDirectory
            // is treated as success.
            lastError = handleDirectoryCreation(remotePath, session, task.conflictResolve)
            wasError = lastError.isNotEmpty()

            sortedBy.forEach { (relativePath, localFile) ->
                if (wasError || sftpTaskManager.checkTaskStatus(task.id) == TransferTaskStatus.Canceled) {
                    return@forEach
                }
                val destinationPath = if (relativePath.isEmpty()) {
                    remotePath
                } else {
                    "$remotePath/$relativePath"
                }

                if (localFile.isDirectory()) {
                    // The entry with an empty path is the root, which was already created above.
                    if (relativePath.isNotEmpty()) {
                        lastError = handleDirectoryCreation(destinationPath, session, task.conflictResolve)
                        wasError = lastError.isNotEmpty()
                    }
                } else {
                    // The callback receives byte deltas; for example, a 200-byte total with 50
                    // bytes sent so far gives 50*100/200 = 25 percent.
                    val result = handleFileUpload(localFile, destinationPath, session) { progressBytes ->
                        bytesTransferred += progressBytes
                        if (totalBytesToTransfer > 0) {
                            val progress = (bytesTransferred * 100 / totalBytesToTransfer).toInt()
                            sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.InProgress(progress))
                        }
                    }

                    // This also covers the cancel and exception paths of handleFileUpload, which
                    // return Error without setting wasError.
                    if (result is FileUploadResult.Error) {
                        wasError = true
                    }
                }
                currentFilesCount++
            }

            // All three outcomes refresh the session's current listing when the session is still
            // connected, so newly uploaded entries can appear.
            if (!wasError && sftpTaskManager.checkTaskStatus(task.id) != TransferTaskStatus.Canceled) {
                sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Completed)
                if (session.isConnected) {
                    session.listPathNoLoading(session.currentPath)
                }
                Result.Success(System.currentTimeMillis() - startTime, bytesTransferred)
            } else if (sftpTaskManager.checkTaskStatus(task.id) == TransferTaskStatus.Canceled) {
                if (session.isConnected) {
                    session.listPathNoLoading(session.currentPath)
                }
                Result.Error(SftpStringProvider.getString(R.string.sftp_error_transfer_canceled))
            } else {
                if (session.isConnected) {
                    session.listPathNoLoading(session.currentPath)
                }
                // lastError stays empty when a file failed through the cancel or exception paths
                // of handleFileUpload.
                Result.Error(lastError.ifEmpty {
                    SftpStringProvider.getString(R.string.sftp_error_upload_folder)
                })
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being turned into an
            // Error result.
            throw e
        } catch (e: Exception) {
            Result.Error(SftpStringProvider.getString(R.string.sftp_error_unknown_error))
        }
    }

    /**
     * Suspends until makeDirectory calls back; it returns an empty string on success and an error
     * message otherwise.
     */
    private suspend fun handleDirectoryCreation(
        pathToCreate: String,
        session: FileSystemSession,
        conflictResolve: ConflictResolve
    ): String {
        return try {
            suspendCancellableCoroutine { continuation ->
                session.makeDirectory(pathToCreate, object : IGeneralCallback {
                    override fun onSuccess() {
                        continuation.resume("")
                    }

                    override fun onError(errorCode: Int) {
                        // In any mode other than Overwrite, error code 4 is turned into a message
                        // like any other code.
                        if (errorCode == 4 && conflictResolve == ConflictResolve.Overwrite) {
                            continuation.resume("") // Error code 4 is not an error when overwriting
                        } else {
                            val errorMessage = SftpOptions.getErrorByCode(errorCode)
                            continuation.resume(errorMessage)
                        }
                    }
                })
            }
        } catch (e: Exception) {
            SftpStringProvider.getString(R.string.sftp_error_unknown_error)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun handleFileUpload(
        localFile: DocumentFile,
        remotePath: String,
        session: FileSystemSession,
        onProgress: (Long) -> Unit
    ): FileUploadResult = try {
        // Create File transfer operations before running them concurrently
        val fileReadOpener = LocalFileReaderOpener.create(localFile, contentResolver)
        // Both openers are created one after the other, then opened concurrently on the injected
        // scope.
        val fileWriteOpener = LibTermiusFileWriteOpener.create(remotePath, session)

        val readOpenerDeferred = coroutineScope.async { fileReadOpener.open() }
        val writeOpenerDeferred = coroutineScope.async { fileWriteOpener.open() }

        // Both results are awaited before either one is checked, so whichever side did open can be
        // closed if the other failed.
        val readerResult = readOpenerDeferred.await()
        val writerResult = writeOpenerDeferred.await()

        if (readerResult is LocalFileReaderOpener.Result.Success && writerResult is LibTermiusFileWriteOpener.Result.Success) {
            // FileTransfer reports a running total, and this converts it to deltas; for example,
            // reports of 100 then 250 become onProgress(100) then onProgress(150).
            var last = 0L
            val fileTransfer = FileTransfer(
                source = readerResult.reader,
                destination = writerResult.writer,
                getCurrentStatus = { sftpTaskManager.checkTaskStatus(task.id) },
                onBytesTransferred = { transferred ->
                    onProgress(transferred - last)
                    last = transferred
                }
            )

            when (val transferResult = fileTransfer.transferData()) {
                is FileTransfer.Result.Success -> FileUploadResult.Success
                is FileTransfer.Result.Error -> {
                    FileUploadResult.Error(transferResult.error).also {
                        lastError = it.message
                        wasError = true
                    }
                }

                // This branch leaves lastError unchanged; invoke then sets wasError and reports
                // the canceled status.
                FileTransfer.Result.Cancelled -> {
                    FileUploadResult.Error(SftpStringProvider.getString(R.string.sftp_error_transfer_canceled))
                }
            }
        } else {
            when {
                // Only the reader failed, so the writer that did open is closed before the error
                // is returned.
                readerResult is LocalFileReaderOpener.Result.Error && writerResult !is LibTermiusFileWriteOpener.Result.Error -> {
                    (writerResult as LibTermiusFileWriteOpener.Result.Success).writer.close()
                    FileUploadResult.Error(SftpOptions.getErrorByCode(readerResult.errorCode))
                        .also {
                            lastError = it.message
                            wasError = true
                        }
                }

                // Only the writer failed, so the opened reader is closed; an empty mapped message
                // falls back to the unknown-error text.
                readerResult !is LocalFileReaderOpener.Result.Error && writerResult is LibTermiusFileWriteOpener.Result.Error -> {
                    (readerResult as LocalFileReaderOpener.Result.Success).reader.close()
                    FileUploadResult.Error(
                        SftpOptions.getErrorByCode(writerResult.errorCode).ifEmpty {
                            SftpStringProvider.getString(R.string.sftp_error_unknown_error)
                        }
                    ).also {
                        lastError = it.message
                        wasError = true
                    }
                }

                else -> {
                    // Reached when both openers failed, or for any other combination the two
                    // branches above don't match.
                    lastError = SftpStringProvider.getString(R.string.sftp_error_unknown_error)
                    wasError = true
                    FileUploadResult.Error(SftpStringProvider.getString(R.string.sftp_error_unknown_error))
                }
            }
        }
    } catch (e: Exception) {
        // Exceptions from opening or transferring become a generic error that is not written to
        // lastError.
        FileUploadResult.Error(SftpStringProvider.getString(R.string.sftp_error_unknown_error))
    }

    /**
     * Success carries the elapsed milliseconds, counted from after the tree scan, and the number
     * of bytes transferred.
     */
    sealed interface Result {
        data class Success(val time: Long, val size: Long) : Result
        data class Error(val message: String) : Result
        data object Conflict : Result
    }

    /**
     * Per-file outcome; only the Error case changes what invoke does next.
     */
    private sealed interface FileUploadResult {
        data object Success : FileUploadResult
        data class Error(val message: String) : FileUploadResult
    }
}
