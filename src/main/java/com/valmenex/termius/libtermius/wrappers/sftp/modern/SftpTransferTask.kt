/*
 * Models SFTP transfer jobs as six variants: upload, download and copy between two sessions, each
 * for a single file or a folder. Every variant carries an id and a status, and the two shared
 * methods turn the variant and its status into display text: qualifiedName picks a localized label
 * and shortTitle derives a name from the paths. As data classes with read-only fields, a task with
 * a new status is a new instance, for example made with copy.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.help.HelpTopic
import androidx.documentfile.provider.DocumentFile

/**
 * Being sealed, every when over this hierarchy can list the six variants without an else branch,
 * so adding a variant fails to compile until qualifiedName and shortTitle both handle it.
 */
sealed interface SftpTransferTask {

    val id: Int
    val status: TransferTaskStatus

    /**
     * Chooses a string resource by direction first, then by status: InProgress, Completed, Failed,
     * Conflict and Canceled get their own labels, and any other status, such as the default
     * Pending, falls to else and gets the bare verb. For example, a Download with Failed yields
     * the download-failed string. Conflict maps to the same already-exists string in all three
     * groups.
     */
    fun qualifiedName(): HelpTopic {
        return when (this) {
            is Download,
            is DownloadFolder,
                -> when (status) {
                is TransferTaskStatus.InProgress ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_downloading)
                is TransferTaskStatus.Completed ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_downloaded)
                is TransferTaskStatus.Failed ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_download_failed)
                is TransferTaskStatus.Conflict ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_already_exists)
                is TransferTaskStatus.Canceled ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_download_canceled)
                else ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_download)
            }
            is Upload,
            is UploadFolder,
                -> when (status) {
                is TransferTaskStatus.InProgress ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_uploading)
                is TransferTaskStatus.Completed ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_uploaded)
                is TransferTaskStatus.Failed ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_upload_failed)
                is TransferTaskStatus.Conflict ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_already_exists)
                is TransferTaskStatus.Canceled ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_upload_canceled)
                else ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_upload)
            }
            is Transfer,
            is TransferFolder,
                -> when (status) {
                is TransferTaskStatus.InProgress ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_copying)
                is TransferTaskStatus.Completed ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_copied)
                is TransferTaskStatus.Failed ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_copy_failed)
                is TransferTaskStatus.Conflict ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_already_exists)
                is TransferTaskStatus.Canceled ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_copy_canceled)
                else ->
                    HelpTopic.StringResource(R.string.sftp_transfer_task_status_copy)
            }
        }
    }

    /**
     * Simple name: "filename.png", "videofile.mp4"
     */
    fun shortTitle(): String {
        // Takes the text after the last slash, or the whole string if there is none, so
        // "/home/u/pic.png" gives "pic.png" and a path ending in "/" gives an empty title.
        // Download variants first try extractFileNameFromUri with the SAF document and local path,
        // and use the remote name only when that returns null. Upload and copy variants name the
        // remote or destination side.
        return when (this) {
            is Upload -> remotePath.substringAfterLast("/")
            is UploadFolder -> remotePath.substringAfterLast("/")
            is Download -> extractFileNameFromUri(safDocumentFile, localPath) ?: remotePath.substringAfterLast("/")
            is DownloadFolder -> extractFileNameFromUri(safDocumentFile, localPath) ?: remotePath.substringAfterLast("/")
            is Transfer -> destinationPath.substringAfterLast("/")
            is TransferFolder -> destinationPath.substringAfterLast("/")
        }
    }

    /**
     * Single-file upload; status starts as Pending and conflictResolve as Ask unless the caller
     * passes other values.
     */
    data class Upload(
        override val id: Int,
        override val status: TransferTaskStatus = TransferTaskStatus.Pending,
        val localPath: String,
        val remotePath: String,
        val remoteSessionId: Int,
        val conflictResolve: ConflictResolve = ConflictResolve.Ask,
    ) : SftpTransferTask

    /**
     * Folder upload with the same fields and defaults as Upload; the shown code has no size field
     * for it.
     */
    data class UploadFolder(
        override val id: Int,
        override val status: TransferTaskStatus = TransferTaskStatus.Pending,
        val localPath: String,
        val remotePath: String,
        val remoteSessionId: Int,
        val conflictResolve: ConflictResolve = ConflictResolve.Ask,
    ) : SftpTransferTask

    /**
     * Single-file download; size defaults to 0 and safDocumentFile to null, and when present the
     * document is the first source shortTitle tries for the name.
     */
    data class Download(
        override val id: Int,
        override val status: TransferTaskStatus = TransferTaskStatus.Pending,
        val remotePath: String,
        val localPath: String,
        val remoteSessionId: Int,
        val safDocumentFile: DocumentFile? = null,
        val size: Long = 0,
        val conflictResolve: ConflictResolve = ConflictResolve.Ask,
    ) : SftpTransferTask

    /**
     * Folder download; like Download but without a size field.
     */
    data class DownloadFolder(
        override val id: Int,
        override val status: TransferTaskStatus = TransferTaskStatus.Pending,
        val remotePath: String,
        val localPath: String,
        val remoteSessionId: Int,
        val safDocumentFile: DocumentFile? = null,
        val conflictResolve: ConflictResolve = ConflictResolve.Ask,
    ) : SftpTransferTask

    /**
     * Copy of one file between two sessions, named by separate source and destination session ids;
     * qualifiedName labels it with the copying strings and size defaults to 0.
     */
    data class Transfer(
        override val id: Int,
        override val status: TransferTaskStatus = TransferTaskStatus.Pending,
        val sourcePath: String,
        val destinationPath: String,
        val sourceSessionId: Int,
        val destinationSessionId: Int,
        val size: Long = 0,
        val conflictResolve: ConflictResolve = ConflictResolve.Ask,
    ) : SftpTransferTask

    /**
     * Folder counterpart of Transfer, without a size field.
     */
    data class TransferFolder(
        override val id: Int,
        override val status: TransferTaskStatus = TransferTaskStatus.Pending,
        val sourcePath: String,
        val destinationPath: String,
        val sourceSessionId: Int,
        val destinationSessionId: Int,
        val conflictResolve: ConflictResolve = ConflictResolve.Ask,
    ) : SftpTransferTask
}
