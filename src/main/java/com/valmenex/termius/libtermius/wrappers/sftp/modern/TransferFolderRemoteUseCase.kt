/*
 * Copies a remote folder tree from one SFTP session to another and reports the outcome as a
 * Result. invoke checks that both sessions are connected and settles the destination folder name
 * from the task's conflict policy. It then lists the source tree in one recursive call and hands
 * each entry in turn to handleItem, which creates directories or streams files through
 * FileTransfer. Byte counts and the error flag live in fields that persist across items, so the
 * first failure stops all later items. Each instance holds that state for one task, and the task's
 * status is updated in SftpTaskManager as work proceeds.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.valmenex.termius.libtermius.sftp.IGeneralCallback
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.valmenex.termius.libtermius.wrappers.sftp.DefaultSftpSessionActionListener
import com.server.auditor.ssh.client.R
import filesystem.FileSystemEntry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class TransferFolderRemoteUseCase(
    private val task: SftpTransferTask.TransferFolder,
    private val sftpTaskManager: SftpTaskManager,
    private val sessionManager: SessionManager,
    private val incrementFileNameSftpUseCase: IncrementFileNameSftpUseCase,
    private val isRemoteFolderExistSftpUseCase: IsRemoteFolderExistSftpUseCase,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Running total of bytes written across all files, fed by per-file deltas in handleItem and
     * used for progress and the Success size.
     */
    private var downloadedBytes = 0L
    private var downloadedItems = 0
    /**
     * Once set, the loop in invoke skips every remaining entry and the call ends with
     * Result.Error.
     */
    private var wasError = false
    private var lastError = ""

    /**
     * Swaps a leading prefix, ignoring case, so entries under the source folder land under the
     * resolved destination name, e.g. path "docs/a.txt", realPrefix "docs", newPrefix "docs (1)"
     * gives "docs (1)/a.txt"; paths without the prefix come back unchanged.
     */
    private fun adjustPrefix(path: String, realPrefix: String, newPrefix: String): String {
        return if (path.startsWith(realPrefix, ignoreCase = true)) {
            newPrefix + path.substring(realPrefix.length)
        } else {
            path
        }
    }

    /**
     * Entry names are joined to realPrefix to read and renamed with adjustPrefix under destPrefix
     * to write, so they are expected to begin with the folder's own name.
     */
    private suspend fun handleItem(
        files: FileSystemEntry,
        fromSession: FileSystemSession,
        realPrefix: String,
        toSession: FileSystemSession,
        destPrefix: String,
        realName: String,
        destName: String,
        conflictResolve: ConflictResolve,
        coroutineScope: CoroutineScope
    ) {
        if (files.isDirectory) {
            // Bridges the callback-based makeDirectory into a suspend call; an empty string means
            // the directory is usable.
            val mkDirError = suspendCancellableCoroutine { continuation ->
                toSession.makeDirectory(
                    "$destPrefix/${adjustPrefix(files.fileName, realName, destName)}",
                    object : IGeneralCallback {
                        override fun onError(code: Int) {
                            // Under Overwrite, code 4 is taken as success so that an existing
                            // directory does not stop the copy.
                            if (code == 4 && conflictResolve == ConflictResolve.Overwrite) {
                                // skip
                                continuation.resume("")
                            } else {
                                continuation.resume(SftpOptions.getErrorByCode(code))
                            }
                        }

                        override fun onSuccess() {
                            continuation.resume("")
                        }
                    })
            }
            // Directories return here and never reach the file-opening code below.
            if (mkDirError.isNotEmpty()) {
                wasError = true
            }
            return
        }

        try {
            val destinationPath = "$destPrefix/${adjustPrefix(files.fileName, realName, destName)}"
            // With an empty realPrefix, as for a source path "docs" or "/docs", the entry name is
            // used as the read path unchanged.
            val sourcePath = if (realPrefix.isNotEmpty()) {
                "$realPrefix/${files.fileName}"
            } else {
                files.fileName
            }
            val fileReaderOpener = LibTermiusFileReaderOpener.create(fromSession, sourcePath)
            val fileWriterOpener = LibTermiusFileWriteOpener.create(destinationPath, toSession)

            // Both ends are opened concurrently in the given scope, and both results are awaited
            // before either one is inspected.
            val readerOpenerResult = coroutineScope.async {
                fileReaderOpener.open()
            }

            val writerOpenerResult = coroutineScope.async {
                fileWriterOpener.open()
            }

            val readerResult = readerOpenerResult.await()
            val writerResult = writerOpenerResult.await()

            when {
                readerResult is LibTermiusFileReaderOpener.Result.Success &&
                        writerResult is LibTermiusFileWriteOpener.Result.Success -> {
                    // onBytesTransferred reports a cumulative count for this file, so only the
                    // growth since the last call is added; reports of 100 then 300 add 100 and
                    // then 200.
                    var lastBytesDownloaded = 0L
                    val fileTransfer = FileTransfer(
                        source = readerResult.reader,
                        destination = writerResult.writer,
                        getCurrentStatus = {
                            sftpTaskManager.checkTaskStatus(task.id)
                        },
                        onBytesTransferred = { bytes ->
                            val n = bytes - lastBytesDownloaded
                            downloadedBytes += n
                            lastBytesDownloaded = bytes
                        }
                    )

                    when (fileTransfer.transferData()) {
                        is FileTransfer.Result.Success -> {
                            // File transferred successfully
                        }

                        is FileTransfer.Result.Error -> {
                            wasError = true
                        }

                        // A cancelled transfer counts as an error, so the remaining entries are
                        // skipped as well.
                        FileTransfer.Result.Cancelled -> {
                            wasError = true
                        }
                    }
                }

                else -> {
                    // Чистим открытые ресурсы
                    if (readerResult is LibTermiusFileReaderOpener.Result.Error &&
                        writerResult !is LibTermiusFileWriteOpener.Result.Error
                    ) {
                        (writerResult as LibTermiusFileWriteOpener.Result.Success).writer.close()
                    } else if (readerResult !is LibTermiusFileReaderOpener.Result.Error &&
                        writerResult is LibTermiusFileWriteOpener.Result.Error
                    ) {
                        (readerResult as LibTermiusFileReaderOpener.Result.Success).reader.close()
                    }
                    // When exactly one side opened, that side's reader or writer is closed above;
                    // when both failed there is nothing to close.
                    wasError = true
                }
            }
        } catch (e: Exception) {
            // Any exception while opening or copying only sets the flag, so invoke goes on and
            // returns Result.Error rather than throwing.
            wasError = true
        }
    }

    private suspend fun prepareRecursive(
        fromSession: FileSystemSession,
        name: String,
        path: String
    ): List<FileSystemEntry> = suspendCancellableCoroutine {
        // A synthetic directory entry carrying the folder name and zeroes for the other fields
        // serves as the root, and the listing is searched under the parent path.
        fromSession.prepareItemsRecursively(
            path,
            FileSystemEntry(name, "", 0, true, 0),
            object : DefaultSftpSessionActionListener() {
                override fun onFilesListPrepared(
                    hasMore: Boolean,
                    isLast: Boolean,
                    path: String?,
                    fileSystemEntries: MutableList<FileSystemEntry>
                ) {
                    it.resume(fileSystemEntries)
                }

                override fun onError(code: Int) {
                    // The isActive guard ignores errors that arrive after the continuation has
                    // finished; otherwise the task is marked Failed and an empty list is returned,
                    // so the loop does nothing and invoke returns Result.Error.
                    if (it.isActive) {
                        wasError = true
                        val error = SftpOptions.getErrorByCode(code)
                        lastError = error
                        sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Failed(error))
                        it.resume(emptyList())
                    }
                }
            })
    }

    /**
     * Success carries the elapsed milliseconds and the bytes copied; Conflict means the
     * destination name could not be freed under the chosen policy.
     */
    sealed interface Result {
        data class Success(val time: Long, val size: Long) : Result
        data class Error(val error: String) : Result
        data object Conflict : Result
    }

    suspend operator fun invoke(): Result {
        // The task shows as in progress even if a session check below fails straight after.
        sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.InProgress())
        val sourceSession = sessionManager.getLibTermiusSftpSession(task.sourceSessionId)?.session
        val destinationSession = sessionManager.getLibTermiusSftpSession(task.destinationSessionId)?.session
        // Trailing slashes are ignored. The last path segment must be non-empty; an empty path
        // throws here, before the try block, so the exception leaves invoke.
        val sourcePath = task.sourcePath.trimEnd('/')
        val realName: String = sourcePath.split("/").last().ifEmpty { null }!!
        // For "/home/u/docs" this yields realName "docs" and realPrefix "/home/u".
        val realPrefix: String = sourcePath.let {
            if (it.contains("/")) {
                it.substringBeforeLast("/")
            } else {
                ""
            }
        }
        // Only the parent of the destination path is kept; the last segment is replaced by the
        // resolved name, e.g. "/srv/docs" gives "/srv".
        val destPrefix: String = task.destinationPath.let {
            if (it.contains("/")) {
                it.substringBeforeLast("/")
            } else {
                ""
            }
        }
        var resolvedDestinationName: String
        val startTime: Long = System.currentTimeMillis()

        // Проверяем состояние сессий
        if (sourceSession == null || !sourceSession.isConnected) {
            // Failing either session check marks the task Failed and returns before anything is
            // read or written.
            val errorMsg = SftpStringProvider.getString(R.string.sftp_error_source_session_not_connected)
            sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Failed(errorMsg))
            return Result.Error(errorMsg)
        }

        if (destinationSession == null || !destinationSession.isConnected) {
            val errorMsg = SftpStringProvider.getString(R.string.sftp_error_destination_session_not_connected)
            sftpTaskManager.updateTaskStatus(task.id, TransferTaskStatus.Failed(errorMsg))
            return Result.Error(errorMsg)
        }

        return try {
            // 1) Проверка наличия файла на удалённой FS
            val exists: Boolean
            when (task.conflictResolve) {
                ConflictResolve.Rename -> {
                    var destName = realName
                    var tempName = destName
                    // Starting from the source name, candidate names are checked under destPrefix
                    // until a free one is found.
                    var isExist = isRemoteFolderExistSftpUseCase(destinationSession, "$destPrefix/$destName")
                    // Each candidate that is already taken uses up one of 10 tries, so at most 11
                    // names are checked; if all are taken, exists stays true and the call returns
                    // Conflict.
                    var c = 10
                    while (isExist && c > 0) {
                        tempName = incrementFileNameSftpUseCase(tempName)
                        isExist = isRemoteFolderExistSftpUseCase(destinationSession, "$destPrefix/$tempName")
                        if (isExist) {
                            c--
                        }
                    }
                    resolvedDestinationName = tempName
                    // обновляем путь назначения задачи
                    if (!isExist) {
                        // The task's destination path is rewritten only when a free name was
                        // found.
                        sftpTaskManager.updateTransferTaskDestinationPath(task.id, "$destPrefix/$tempName")
                    }
                    exists = isExist
                }

                ConflictResolve.Overwrite -> {
                    // No existence check is made here, and handleItem accepts directories that
                    // already exist.
                    exists = false
                    resolvedDestinationName = realName
                }

                else -> {
                    resolvedDestinationName = realName
                    // Any other policy checks the full destination path, and an existing folder
                    // ends the call with Conflict.
                    exists = isRemoteFolderExistSftpUseCase(destinationSession, task.destinationPath)
                }
            }
            if (exists) {
                return Result.Conflict
            }

            val filesList = prepareRecursive(
                fromSession = sourceSession,
                name = realName,
                path = realPrefix,
            )
            // Directories and entries of size zero or less are left out, so a folder with only
            // empty files totals 0 and no percentage is ever posted.
            val sizeFolder = filesList.filter { !it.isDirectory && it.size > 0 }.sumOf { it.size }
            filesList.forEach { files ->
                if (!wasError) {
                    handleItem(
                        files = files,
                        fromSession = sourceSession,
                        realPrefix = realPrefix,
                        toSession = destinationSession,
                        destPrefix = destPrefix,
                        realName = realName,
                        destName = resolvedDestinationName,
                        conflictResolve = task.conflictResolve,
                        coroutineScope = coroutineScope,
                    )
                    // Counts every entry handed to handleItem, directories included, whether or
                    // not it succeeded.
                    downloadedItems++
                    if (sizeFolder > downloadedBytes) {
                        // Percent is downloadedBytes * 100 / sizeFolder, e.g. 250 of 1000 bytes
                        // gives 25; it is posted only while bytes remain, so this loop never sends
                        // 100.
                        sftpTaskManager.updateTaskStatus(
                            task.id,
                            TransferTaskStatus.InProgress(
                                ((downloadedBytes * 100L) / sizeFolder).toInt()
                            )
                        )
                    }
                }
            }

            if (!wasError) {
                // The destination's current path is listed again on both outcomes, but only if
                // that session is still connected.
                if (destinationSession.isConnected) {
                    destinationSession.listPathNoLoading(destinationSession.currentPath)
                }
                val endTime = System.currentTimeMillis()
                Result.Success(endTime - startTime, downloadedBytes)
            } else {
                if (destinationSession.isConnected) {
                    destinationSession.listPathNoLoading(destinationSession.currentPath)
                }
                Result.Error(SftpStringProvider.getString(R.string.sftp_error_transfer_files))
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of turning into Result.Error.
            throw e
        } catch (e: Exception) {
            // Covers errors from the existence checks, the name increments and listing.
            Result.Error(e.message ?: SftpStringProvider.getString(R.string.sftp_error_unknown_error))
        }
    }
}
