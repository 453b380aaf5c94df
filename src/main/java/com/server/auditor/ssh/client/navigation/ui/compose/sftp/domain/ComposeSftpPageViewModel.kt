/*
 * Backs one SFTP page by turning the session id set by the page into a live file system session.
 * Every displayed value (listing, path, sort, hidden-files flag, filter, selection, error) is a
 * StateFlow that follows the current session and shows its initial value until a session arrives.
 * Dialog and popup visibility live in MutableStateFlows that the UI reads and this class resets.
 * One-shot requests for the system pickers and the guide go out through buffered channels, so each
 * is consumed once. Downloads wait for a chosen folder, and uploads, downloads and pastes are
 * handed to the shared transfer scheduler.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sftp.SftpCopyEnqueuer
import app.sftp.SftpDirectoryCreator
import app.sftp.SftpDownloadEnqueuer
import app.sftp.SftpFolderUploadEnqueuer
import app.sftp.SftpTransferScheduler
import app.sftp.SftpUploadEnqueuer
import app.sftp.toolbar.DeleteConfirmationState
import app.sftp.toolbar.DownloadFolderDialogState
import app.sftp.toolbar.RenameDialogRequest
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.utils.sort.SftpSortType
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.sftp.FileItemsStateWithMeta
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntryWithMeta
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.valmenex.termius.libtermius.wrappers.sftp.FilterState
import com.valmenex.termius.libtermius.wrappers.sftp.SelectionModeState
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import filesystem.FileSystemEntry
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ssh.SshAgentRegistry

/**
 * The SFTP page of one session: mirrors the session's listing, path, filter, selection and sort,
 * and turns the page's actions into session calls and transfer tasks.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ComposeSftpPageViewModel : ViewModel() {

    /** The download folder is asked for before a download of [entries] can start. */
    data class DownloadFolderRequest(val entries: List<FileSystemEntry>)

    /** Asks the page to open the system file chooser for an upload. */
    data object FileChooseRequest

    /**
     * This is the process-wide session manager instance; the scheduler, the enqueuers and paste
     * all go through it.
     */
    private val sessionManager = SessionManager.getInstance()
    private val transferScheduler = SftpTransferScheduler(sessionManager)
    /**
     * Stays null until updateCurrentSessionId is first called; filterNotNull below keeps that null
     * out of the session lookup.
     */
    private val _sessionId = MutableStateFlow<Long?>(null)

    // The id is mapped to the registry's holder and then to its session, as the session registry
    // keeps them; only ids whose session exists pass.
    private val session: StateFlow<FileSystemSession?> = SessionMappingFlow(
        IndexMappingFlow(_sessionId.filterNotNull().filter {
            // The id is checked only when it is emitted. If no forward session exists at that
            // index yet, the id is dropped, and the same id is not looked up again unless a
            // different id is set in between.
            SshAgentRegistry.getForwardSessions().get(it.toInt())?.session != null
        })
    ).map { it as FileSystemSession }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Builds one page value from the current session. flatMapLatest cancels the previous session's
     * collector when the session changes, and a missing session yields just initial. Otherwise the
     * collector runs inside a flow builder with the session and emits untyped values that are cast
     * to T.
     */
    private fun <T> fromSession(initial: T, collector: suspend (FlowCollector<Any>, FileSystemSession) -> Unit): StateFlow<T> =
        session.flatMapLatest { current ->
            if (current == null) flowOf(initial) else flow<Any> { collector(this, current) }.map {
                // Because of erasure this cast checks nothing. A collector that emits the wrong
                // type fails only later, where the value is used as T.
                @Suppress("UNCHECKED_CAST")
                it as T
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, initial)

    /**
     * Loading shows only before the first session. After a session switch the old listing stays
     * until the new session's collector emits.
     */
    val fileItems: StateFlow<FileItemsStateWithMeta> =
        fromSession(FileItemsStateWithMeta.Loading) { c, s -> FileEntriesCollector().create(c, s) }
    /**
     * absolutePath, download and upload build on this; it is empty until a session reports its
     * path.
     */
    val path: StateFlow<String> = fromSession("") { c, s -> c.emitAll(s.path) }
    val sortType: StateFlow<SftpSortType> = fromSession(SftpSortType.ByNameAscending) { c, s -> c.emitAll(s.sortOption) }
    val showHiddenFiles: StateFlow<Boolean> = fromSession(false) { c, s -> ShowHiddenFilesCollector().create(c, s) }
    val filterQuery: StateFlow<FilterState> = fromSession(FilterState.NoFilter) { c, s -> FilterQueryCollector().create(c, s) }
    val selectionModeState: StateFlow<SelectionModeState> =
        fromSession(SelectionModeState.None) { c, s -> SelectionModeCollector().create(c, s) }
    val errorMessage: StateFlow<String> = fromSession("") { c, s -> ErrorChannelCollector().create(c, s) }

    /**
     * Tracks whether the name dialog is None, NewFolder or Rename. The confirm and dismiss
     * handlers reset it to None before doing anything else.
     */
    val sftpRenameDialogRequest = MutableStateFlow<RenameDialogRequest>(RenameDialogRequest.None)
    val showSelectionModeMorePopup = MutableStateFlow(false)
    val showUploadActionsPopup = MutableStateFlow(false)
    /**
     * A null value means the download folder dialog is closed.
     */
    val downloadFolderDialogState = MutableStateFlow<DownloadFolderDialogState?>(null)
    val deleteConfirmationState = MutableStateFlow<DeleteConfirmationState>(DeleteConfirmationState.None)

    /**
     * Buffered channels hold each request until the page collects it. trySend fails instead of
     * suspending if the buffer is full, and receiveAsFlow hands each element to only one
     * collector.
     */
    private val _sftpSAFRequest = Channel<DownloadFolderRequest>(Channel.BUFFERED)
    val sftpSAFRequest: Flow<DownloadFolderRequest> = _sftpSAFRequest.receiveAsFlow()
    private val _uploadSAFRequest = Channel<Unit>(Channel.BUFFERED)
    val uploadSAFRequest: Flow<Unit> = _uploadSAFRequest.receiveAsFlow()
    private val _showGuide = Channel<Unit>(Channel.BUFFERED)
    val showGuide: Flow<Unit> = _showGuide.receiveAsFlow()
    private val _sftpFileChooseRequest = Channel<FileChooseRequest>(Channel.BUFFERED)
    val sftpFileChooseRequest: Flow<FileChooseRequest> = _sftpFileChooseRequest.receiveAsFlow()

    /**
     * Holds the folder chosen for downloads, kept only in this view model; pendingDownload holds a
     * selection that is waiting for that choice.
     */
    private var downloadRoot: DocumentFile? = null
    private var pendingDownload: List<FileSystemEntry> = emptyList()

    private val context: Context get() = TermiusApplication.getContext()

    /** Called on every composition: only a new id switches the page to another session. */
    fun updateCurrentSessionId(sessionId: Long) {
        // The equality guard keeps repeated compositions from rewriting the same id.
        if (_sessionId.value != sessionId) _sessionId.value = sessionId
    }

    // The path bar reports its breadcrumbs as entries named by their absolute path.
    private fun absolutePath(name: String) =
        if (name.startsWith("/")) name else path.value.let { if (it.endsWith("/")) it + name else "$it/$name" }

    /**
     * Returns an empty list unless the listing is Presented, and keeps the listing's order. Rename
     * and copy item path use singleOrNull on it, so they act only when exactly one entry is
     * selected.
     */
    private fun selectedEntries(): List<FileSystemEntry> =
        (fileItems.value as? FileItemsStateWithMeta.Presented)?.items.orEmpty()
            .filter { it.isSelected }.map { it.fileSystemEntry }

    /**
     * In selection mode a click toggles the item. Otherwise only directories react, by moving into
     * them: logs clicked under /var becomes /var/logs, and a plain file click does nothing.
     */
    fun onFileItemClick(item: FileSystemEntryWithMeta) {
        val current = session.value ?: return
        when {
            selectionModeState.value is SelectionModeState.Active -> current.toggleSelection(item.fileSystemEntry)
            item.fileSystemEntry.isDirectory -> current.changePath(absolutePath(item.fileSystemEntry.fileName))
        }
    }

    fun onFileItemLongClick(item: FileSystemEntryWithMeta) {
        // Toggles the entry's selection whether or not selection mode is active.
        session.value?.toggleSelection(item.fileSystemEntry)
    }

    fun onFilterQueryChange(filterState: FilterState) {
        session.value?.updateFilterQuery(filterState)
    }

    fun clearErrorMessage() {
        val current = session.value ?: return
        // The session is captured before launch, so a session switch does not redirect the
        // dismiss; the job belongs to viewModelScope and ends when the view model is cleared.
        viewModelScope.launch { current.onDismissError() }
    }

    fun onConfirmRename(oldName: String, newName: String) {
        // Closing comes before validation, so a blank or unchanged name just closes the dialog.
        sftpRenameDialogRequest.value = RenameDialogRequest.None
        val current = session.value ?: return
        if (newName.isBlank() || newName == oldName) return
        current.dismissSelection()
        // Both names are resolved against the current path: renaming a.txt to b.txt in /home/u
        // sends /home/u/a.txt and /home/u/b.txt.
        current.rename(absolutePath(oldName), absolutePath(newName))
    }

    fun onNewDirectoryName(name: String) {
        sftpRenameDialogRequest.value = RenameDialogRequest.None
        val current = session.value ?: return
        if (name.isBlank()) return
        // The new directory is created inside the folder the page currently shows.
        SftpDirectoryCreator().createDirectory(current, path.value, name)
    }

    fun onDismissNewDirectory() {
        sftpRenameDialogRequest.value = RenameDialogRequest.None
    }

    fun onShowSelectionModeMorePopup(shouldShow: Boolean) {
        showSelectionModeMorePopup.value = shouldShow
    }

    fun onDismissUploadActionsPopup() {
        showUploadActionsPopup.value = false
    }

    fun onDismissDeleteRequest() {
        deleteConfirmationState.value = DeleteConfirmationState.None
    }

    fun onDismissDownloadFolderDialog() {
        downloadFolderDialogState.value = null
    }

    fun onChangeDownloadFolder() {
        downloadFolderDialogState.value = null
        // The empty request opens the picker only to change the folder. pendingDownload is left as
        // it is, so the chosen folder still starts any download that is waiting for one.
        _sftpSAFRequest.trySend(DownloadFolderRequest(emptyList()))
    }

    /**
     * Stores the folder for later downloads, then takes and clears the waiting entries before
     * starting them, so choosing again does not repeat that download.
     */
    fun onDocumentFileRootForDownloadChosen(documentFile: DocumentFile) {
        downloadRoot = documentFile
        val entries = pendingDownload
        pendingDownload = emptyList()
        if (entries.isNotEmpty()) download(documentFile, entries)
    }

    fun onUploadFileChosen(uris: List<Uri>) {
        val id = _sessionId.value ?: return
        // Uses only the id, not the session flow; files go to the current remote path.
        SftpUploadEnqueuer(transferScheduler, sessionManager).enqueueUploads(id.toInt(), uris, path.value, context)
    }

    fun onUploadFolderChosen(documentFile: DocumentFile) {
        val id = _sessionId.value ?: return
        SftpFolderUploadEnqueuer(transferScheduler, sessionManager).enqueueFolderUpload(id.toInt(), documentFile, path.value, context)
    }

    private fun download(root: DocumentFile, entries: List<FileSystemEntry>) {
        val id = _sessionId.value ?: return
        SftpDownloadEnqueuer(transferScheduler, sessionManager).enqueueDownloads(id.toInt(), root, path.value, entries, context)
    }

    private fun copyToClipboard(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("path", text))
    }

    /** Sorting by the family already in use flips its direction; another family starts ascending. */
    private fun sortBy(ascending: SftpSortType, descending: SftpSortType) {
        val current = session.value ?: return
        val selected = sortType.value
        current.changeSortType(if (selected == ascending || selected == descending) selected else ascending)
    }

    /** Pasting turns the copied entries into transfers into the current folder of this session. */
    private fun paste() {
        // Re-aims every copied task at this session and folder. For example, a source
        // /srv/a/report.txt pasted while in /home/u gets /home/u/report.txt as its destination.
        val id = _sessionId.value?.toInt() ?: return
        val queue = sessionManager.sftpSessionHelper.copyTasksQueue
        // Iterating a snapshot from toList lets the queue be cleared afterwards; tasks of other
        // kinds are skipped but cleared all the same.
        queue.toList().forEach { task ->
            val target = { source: String -> absolutePath(source.substringAfterLast('/')) }
            when (task) {
                is SftpTransferTask.Transfer -> sessionManager.sftpTaskManager.addSftpTransferTask(
                    task.copy(destinationPath = target(task.sourcePath), destinationSessionId = id)
                )
                is SftpTransferTask.TransferFolder -> sessionManager.sftpTaskManager.addSftpTransferTask(
                    task.copy(destinationPath = target(task.sourcePath), destinationSessionId = id)
                )
                else -> Unit
            }
        }
        queue.clear()
        // Transfers start only after all tasks have been added.
        transferScheduler.startTransfer(context)
    }

    fun onActionClick(option: String) {
        val current = session.value ?: return
        // The action is ignored unless both the session and its id are present.
        val id = _sessionId.value?.toInt() ?: return
        // The More popup closes on any option, including one that matches no branch below.
        showSelectionModeMorePopup.value = false
        when (option) {
            "sftp_option_title_new_folder" -> sftpRenameDialogRequest.value = RenameDialogRequest.NewFolder
            "sftp_option_title_rename" -> selectedEntries().singleOrNull()?.let {
                // singleOrNull gives null for zero or several selected entries, so the rename
                // dialog opens only for exactly one.
                sftpRenameDialogRequest.value = RenameDialogRequest.Rename(it.fileName, it.isDirectory)
            }
            "sftp_option_title_delete" -> deleteConfirmationState.value =
                DeleteConfirmationState.Requested(selectedEntries().size)
            "sftp_option_title_delete_confirmed" -> {
                // Entries are read before dismissSelection, because selectedEntries depends on the
                // listing's selection flags.
                deleteConfirmationState.value = DeleteConfirmationState.None
                val entries = selectedEntries()
                current.dismissSelection()
                // Deletion is skipped when nothing was selected.
                if (entries.isNotEmpty()) current.removeRecursively(path.value, entries)
            }
            "sftp_option_title_copy" -> {
                SftpCopyEnqueuer(sessionManager).enqueueCopies(id, path.value, selectedEntries())
                current.dismissSelection()
            }
            "sftp_option_title_paste" -> paste()
            "sftp_option_title_download" -> {
                // The selection is taken before it is dismissed. Without a folder it waits in
                // pendingDownload while the page is asked for one; with a folder it is enqueued at
                // once.
                val entries = selectedEntries()
                current.dismissSelection()
                val root = downloadRoot
                if (root == null) {
                    pendingDownload = entries
                    _sftpSAFRequest.trySend(DownloadFolderRequest(entries))
                } else {
                    download(root, entries)
                }
            }
            "sftp_option_title_change_download_folder" ->
                downloadFolderDialogState.value = DownloadFolderDialogState(downloadRoot?.name)
            "sftp_option_title_upload" -> showUploadActionsPopup.value = true
            "sftp_option_title_upload_file" -> {
                // The popup is closed before the picker request goes out.
                showUploadActionsPopup.value = false
                _sftpFileChooseRequest.trySend(FileChooseRequest)
            }
            "sftp_option_title_upload_folder" -> {
                // The folder upload uses its own request channel, separate from the file
                // chooser's.
                showUploadActionsPopup.value = false
                _uploadSAFRequest.trySend(Unit)
            }
            "sftp_option_title_sort_by_name" -> sortBy(SftpSortType.ByNameAscending, SftpSortType.ByNameDescending)
            "sftp_option_title_sort_by_date" -> sortBy(SftpSortType.ByDateNewestToOldest, SftpSortType.ByDateOldestToNewest)
            "sftp_option_title_sort_by_size" -> sortBy(SftpSortType.BySizeSmallestToLargest, SftpSortType.BySizeLargestToSmallest)
            "sftp_option_title_sort_by_kind" -> sortBy(SftpSortType.ByKindAscending, SftpSortType.ByKindDescending)
            "sftp_option_title_hidden_files" -> current.toggleShowHiddenFiles()
            "sftp_option_title_copy_path" -> copyToClipboard(path.value)
            "sftp_option_title_copy_item_path" -> selectedEntries().singleOrNull()?.let {
                // Copies the full path, e.g. notes.txt in /home/u gives /home/u/notes.txt, then
                // leaves selection mode.
                copyToClipboard(absolutePath(it.fileName))
                current.dismissSelection()
            }
            "sftp_option_title_show_guide" -> _showGuide.trySend(Unit)
            "sftp_option_title_selection_dismiss" -> current.dismissSelection()
            "sftp_option_title_selection_more" -> showSelectionModeMorePopup.value = true
        }
    }
}
