/*
 * Copies a remote folder tree over SFTP into a folder picked through Android's Storage Access
 * Framework, reporting status and progress on one transfer task. The class validates the task,
 * settles name conflicts, and gets a flat list of remote entries through a callback that it turns
 * into a suspending call. It then walks that list, creating local directories and streaming each
 * file from a remote reader into a local writer. The helpers share the mutable fields lastError
 * and wasError, so one instance serves a single run.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.ContentResolver
import androidx.documentfile.provider.DocumentFile
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.server.auditor.ssh.client.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import filesystem.FileSystemEntry
import com.valmenex.termius.libtermius.wrappers.sftp.DefaultSftpSessionActionListener
import kotlin.coroutines.resume

/**
 * Each instance holds per-run counters and error state, so it should be invoked once per task.
 */
class DownloadFolderToSAFUseCase(
    private val task: SftpTransferTask.DownloadFolder,
    private val sftpTaskManager: SftpTaskManager,
    private val sessionManager: SessionManager,
    private val contentResolver: ContentResolver,
    private val incrementFileNameSftpUseCase: IncrementFileNameSftpUseCase,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Counts processed entries of either kind, directories as well as files, and feeds the
     * progress percentage.
     */
    private var downloadedItems = 0
    private var downloadedBytes = 0L
    /**
     * Stays true once any step fails, and invoke checks it after each entry.
     */
    private var wasError = false
    /**
     * Empty until the first directory entry is handled, which makes only that entry's URI get
     * recorded.
     */
    private var folderUri = ""
    /**
     * Holds the most recent failure message, and an empty value makes callers fall back to a
     * generic string resource.
     */
    private var lastError = ""

    /**
     * Success carries the elapsed milliseconds and a byte total, and Conflict means the target
     * name was still taken after conflict handling.
     */
    sealed interface Result {
        data class Success(val time: Long, val size: Long) : Result
        data object Conflict : Result
        data class Error(val error: String) : Result
    }

    // Replaces the first path segment when the top-level folder was renamed locally
    private fun adjustTopLevelFolderName(
        remoteFileName: String,
        oldName: String,
        newName: String,
    ): String {
        // Example: with old "docs" and new "docs_1", "docs/a/b.txt" becomes "docs_1/a/b.txt",
        // while "other/x" keeps its name because only a matching first segment changes.
        if (oldName == newName) return remoteFileName
        val parts = remoteFileName.split("/").toMutableList()
        if (parts.isNotEmpty() && parts.first() == oldName) {
            parts[0] = newName
        }
        return parts.joinToString("/")
    }

    /**
     * Reuses an existing child of that name only when it is a directory, and otherwise asks the
     * parent to create one, which may return null.
     */
    private fun createDirectory(
        parentDirectory: DocumentFile,
        directoryName: String
    ): DocumentFile? {
        val existingDir = parentDirectory.findFile(directoryName)?.takeIf { it.isDirectory }
        return existingDir ?: parentDirectory.createDirectory(directoryName)
    }

    /**
     * Returns true only when both ends open and the whole transfer succeeds, and every failure
     * path stores a message in lastError.
     */
    private suspend fun downloadFile(
        session: FileSystemSession,
        sourceFilePath: String,
        targetDirectory: DocumentFile,
        coroutineScope: CoroutineScope
    ): Boolean {
        val fileName = sourceFilePath.substringAfterLast("/")

        val readerOpener = LibTermiusFileReaderOpener.create(session, sourceFilePath)
        val writerOpener = LocalFileWriterOpener.create(targetDirectory, fileName, contentResolver)

        // Opens the remote reader and the local writer concurrently in the given scope, then
        // awaits both before checking either result.
        val readerOpenerDeferred = coroutineScope.async { readerOpener.open() }
        val writerOpenerDeferred = coroutineScope.async { writerOpener.open() }

        val readerResult = readerOpenerDeferred.await()
        val writerResult = writerOpenerDeferred.await()

        // When one side opened and the other did not, the handle that did open is closed so it is
        // not left open.
        return try {
            when {
                readerResult is LibTermiusFileReaderOpener.Result.Success &&
                        writerResult is LocalFileWriterOpener.Result.Success -> {
                    val transferResult = FileTransfer(
                        source = readerResult.reader,
                        destination = writerResult.writer,
                        getCurrentStatus = { sftpTaskManager.checkTaskStatus(task.id) }
                    ).transferData()

                    when (transferResult) {
                        is FileTransfer.Result.Success -> {
                            sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Completed)
                            true
                        }
                        is FileTransfer.Result.Error -> {
                            lastError = transferResult.error
                            sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Failed(lastError))
                            false
                        }
                        // A cancelled transfer returns false and leaves lastError untouched, so
                        // handleItem can treat it as a cancellation rather than a failure.
                        FileTransfer.Result.Cancelled -> false
                    }
                }
                // The cast assumes any writer result other than Error is Success, and if it is
                // not, the ClassCastException lands in the catch below.
                readerResult is LibTermiusFileReaderOpener.Result.Error &&
                        writerResult !is LocalFileWriterOpener.Result.Error -> {
                    (writerResult as LocalFileWriterOpener.Result.Success).writer.close()
                    lastError = SftpOptions.getErrorByCode(readerResult.errorCode)
                    false
                }
                readerResult !is LibTermiusFileReaderOpener.Result.Error &&
                        writerResult is LocalFileWriterOpener.Result.Error -> {
                    (readerResult as LibTermiusFileReaderOpener.Result.Success).reader.close()
                    lastError = writerResult.error.ifEmpty { SftpStringProvider.getString(R.string.sftp_error_unknown_error) }
                    false
                }
                else -> {
                    lastError = SftpStringProvider.getString(R.string.sftp_error_unknown_error)
                    false
                }
            }
        } catch (e: Exception) {
            // Any exception from transferring or closing becomes a generic unknown-error message
            // instead of propagating.
            lastError = SftpStringProvider.getString(R.string.sftp_error_unknown_error)
            false
        }
    }

    /**
     * Maps one remote entry to the local tree, creating missing parent directories and then either
     * a directory or a downloaded file.
     */
    private suspend fun handleItem(
        item: FileSystemEntry,
        parentDocument: DocumentFile,
        session: FileSystemSession,
        remotePath: String,
        originalName: String,
        snapshotName: String,
        coroutineScope: CoroutineScope,
    ) {
        // Example: "docs/a/b.txt" gives adjustedDirName "docs/a" and targetName "b.txt", while a
        // bare "docs" gives an empty dir name and targetName "docs".
        val adjustedRemote = adjustTopLevelFolderName(item.fileName, originalName, snapshotName)
        val adjustedDirName = adjustedRemote.substringBeforeLast("/", "")
        val targetName = adjustedRemote.substringAfterLast("/")
        var currentDocument = parentDocument

        // Walks down one segment at a time, reusing or creating each directory. A null from
        // createDirectory throws here, and invoke's catch turns that into an error result.
        adjustedDirName.split("/").filter { it.isNotEmpty() }.forEach { part ->
            currentDocument = createDirectory(currentDocument, part)!!
        }

        if (item.isDirectory) {
            val dir = currentDocument.findFile(targetName)?.takeIf { it.isDirectory }
                ?: currentDocument.createDirectory(targetName)
            // Records the local folder URI once, using the first directory entry seen.
            if (folderUri.isEmpty()) {
                folderUri = dir?.uri.toString()
                sftpTaskManager.updateDownloadTaskLocalPath(task.id, folderUri)
            }
            return
        }

        // The remote path uses the original, unrenamed entry name, so "/home/u" plus
        // "docs/a/b.txt" reads "/home/u/docs/a/b.txt" even when the local copy is renamed.
        val downloaded = downloadFile(
            session = session,
            sourceFilePath = "$remotePath/${item.fileName}",
            targetDirectory = currentDocument,
            coroutineScope = coroutineScope
        )

        // A false result after the user cancels is not an error, so the task keeps its Canceled
        // status and the loop stops without reporting Failed.
        if (!downloaded && sftpTaskManager.checkTaskStatus(task.id) != TransferTaskStatus.Canceled) {
            wasError = true
            val message = lastError.ifEmpty { SftpStringProvider.getString(R.string.sftp_error_download_files) }
            sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Failed(message))
        }
    }

    /**
     * Turns the callback-based recursive listing into a suspending call that resumes exactly once
     * with either the entry list or an empty list.
     */
    private suspend fun FileSystemSession.prepareRecursive(
        name: String,
        path: String,
    ): List<FileSystemEntry> {
        // The synthetic root entry is marked as a directory so the listing recurses into the
        // folder named by name.
        return suspendCancellableCoroutine { continuation ->
            prepareItemsRecursively(
                path,
                FileSystemEntry(name, "", 0L, true, 0),
                object : DefaultSftpSessionActionListener() {
                    override fun onFilesListPrepared(
                        isToPaste: Boolean,
                        isMove: Boolean,
                        dirPath: String?,
                        fileSystemEntries: MutableList<FileSystemEntry>
                    ) {
                        continuation.resume(fileSystemEntries)
                    }

                    override fun onError(error: Int) {
                        // Skips the update if the continuation was already resumed or cancelled,
                        // which avoids a second resume.
                        if (!continuation.isActive) return
                        wasError = true
                        lastError = SftpOptions.getErrorByCode(error)
                        sftpTaskManager.updateTaskStatus(
                            task.id,
                            TransferTaskStatus.Failed(lastError)
                        )
                        // An empty list makes invoke's loop do nothing, and the wasError flag set
                        // above then turns the run into an Error result.
                        continuation.resume(emptyList())
                    }
                })
        }
    }

    /**
     * Order matters here: validate, resolve the conflict, record the local path, list entries,
     * then handle each entry while updating progress.
     */
    suspend operator fun invoke(): Result {
        sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.InProgress())
        val session = sessionManager.getLibTermiusSftpSession(task.remoteSessionId)?.session
        // Example: "/home/u/docs" gives fileName "docs" and directory "/home/u", and "docs" gives
        // directory "". A trailing slash gives a null fileName and fails validation.
        val fileName = task.remotePath.split("/").last().takeIf { it.isNotEmpty() }
        val directory =
            if (task.remotePath.contains("/")) task.remotePath.substringBeforeLast("/") else ""
        val downloadedDirDocument = task.safDocumentFile

        // Any missing or disconnected session, missing name, or unwritable target fails the task
        // before any listing or writing happens.
        if (session == null || !session.isConnected || fileName.isNullOrEmpty() ||
            downloadedDirDocument == null || !downloadedDirDocument.canWrite()
        ) {
            val error =
                SftpStringProvider.getString(R.string.sftp_error_session_not_connected_or_file_name)
            SessionManager.getInstance().sftpTaskManager.updateTaskStatus(
                task.id, TransferTaskStatus.Failed(error)
            )
            return Result.Error(error)
        }

        val startTime = System.currentTimeMillis()
        return try {
            var exists = false
            // Limits the Rename strategy to ten taken candidates, and it reports Conflict if the
            // last one tried is still taken.
            var count = 10
            var name = fileName

            when {
                task.conflictResolve == ConflictResolve.Rename -> {
                    // Try up to 10 incremented names until a free one is found
                    exists = downloadedDirDocument.findFile(name)?.exists() ?: false
                    // count drops only when a candidate exists, so the loop ends either at the
                    // first free name or after ten taken ones.
                    while (exists && count > 0) {
                        name = incrementFileNameSftpUseCase(name)
                        exists = downloadedDirDocument.findFile(name)?.exists() ?: false
                        if (exists) count--
                    }
                }

                // Strategies other than Rename and Overwrite only check for a clash, and Overwrite
                // skips the check, so exists stays false.
                task.conflictResolve != ConflictResolve.Overwrite -> {
                    exists = downloadedDirDocument.findFile(name)?.exists() ?: false
                }
            }

            if (exists) {
                return Result.Conflict
            }

            // Stores the chosen parent folder as the task's local path first, and handleItem may
            // later replace it with the created folder's URI.
            sftpTaskManager.updateDownloadTaskLocalPath(task.id, downloadedDirDocument.uri.toString())
            // Lists under the original remote name, and name is passed only as the local
            // replacement for the top segment.
            val fileSystemEntry = session.prepareRecursive(fileName, directory)
            fileSystemEntry.forEach { item ->
                handleItem(
                    item = item,
                    parentDocument = downloadedDirDocument,
                    session = session,
                    remotePath = directory,
                    originalName = fileName,
                    snapshotName = name,
                    coroutineScope = coroutineScope
                )
                // A cancelled task stops here so no further local files are created.
                if (sftpTaskManager.checkTaskStatus(task.id) == TransferTaskStatus.Canceled) {
                    val message = lastError.ifEmpty { SftpStringProvider.getString(R.string.sftp_error_download_files) }
                    return Result.Error(message)
                }
                // Stops at the first failed entry, so later entries are not created locally.
                if (wasError) {
                    val message = lastError.ifEmpty { SftpStringProvider.getString(R.string.sftp_error_download_files) }
                    return Result.Error(message)
                }
                downloadedItems += 1

                // Integer percentage, for example 3 of 8 entries gives 300 / 8 = 37. The size is
                // at least one here because the loop is running.
                sftpTaskManager.updateTaskStatus(
                    task.id,
                    TransferTaskStatus.InProgress(downloadedItems * 100 / fileSystemEntry.size)
                )
            }

            // Catches the case where listing failed and returned an empty list, so the loop never
            // ran.
            if (wasError) {
                val message = lastError.ifEmpty { SftpStringProvider.getString(R.string.sftp_error_download_files) }
                return Result.Error(message)
            }

            // Elapsed time is measured from just after validation, so the conflict check counts
            // toward it.
            Result.Success(System.currentTimeMillis() - startTime, downloadedBytes)
        } catch (e: CancellationException) {
            // Rethrows coroutine cancellation so the caller's cancellation propagates instead of
            // being reported as an Error result.
            throw e
        } catch (e: Exception) {
            val message = lastError.ifEmpty { SftpStringProvider.getString(R.string.sftp_error_unknown_error) }
            Result.Error(message)
        }
    }

}
