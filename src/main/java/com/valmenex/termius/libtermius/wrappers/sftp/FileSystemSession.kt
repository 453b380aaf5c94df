/*
 * Turns a remote file-system session into a reactive file browser. Transport calls list, change,
 * rename and remove remote paths, and their results come back through one shared listener that
 * writes into state flows. The raw listing passes through a chain of eagerly started flows: the
 * text filter and hidden-file filter, then selection and processing flags keyed by absolute path,
 * then sorting, ending in fileEntries. Writing a new _path clears the selection and lists that
 * directory. Errors are sent as strings into one channel, and the chosen sort order is persisted
 * and restored when the session starts.
 */
package com.valmenex.termius.libtermius.wrappers.sftp

import android.view.View
import androidx.core.content.edit
import com.valmenex.terminal.sessions.common.base.TerminalSession
import com.valmenex.terminal.transport.common.base.TerminalTransport
import com.valmenex.termius.libtermius.sftp.IGeneralCallback
import com.valmenex.termius.libtermius.sftp.IStatCallback
import com.valmenex.termius.libtermius.sftp.Sftp
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.utils.sort.SftpSortType
import extensions.FileExtensionKey
import filesystem.FileSystemEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import listing.ListPathRequest
import sessiontypes.SessionType

/**
 * Every transport call below casts mTransport to FileSystemSessionTransport, so it relies on
 * mTransport still holding the transport assigned in init.
 */
class FileSystemSession(transport: FileSystemSessionTransport) :
    TerminalSession(SessionType.FileSystem, transport) {

    var sessionId: Long = 0L

    // Coroutines logic
    private val supervisorJob = SupervisorJob()
    /**
     * The scope uses the Default dispatcher with a SupervisorJob, so a failure in one child
     * coroutine does not cancel the other flows started with stateIn on this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + supervisorJob)

    /**
     * Holds the unfiltered listing of the current directory: Loading while a request is in flight,
     * Loaded with the entries, or Error with the message from a failed listing.
     */
    private val _fullList = MutableStateFlow<FileItemsState>(FileItemsState.Loading)

    private val _showHiddenFiles = MutableStateFlow(false)
    private val _filterQuery = MutableStateFlow<FilterState>(FilterState.NoFilter)
    /**
     * Selection is keyed by absolute path, built by absolutePath, rather than by entry. A refresh
     * of the same directory therefore keeps it, while the onEach on path clears it when the
     * directory changes.
     */
    private val _selectedItems = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Holds absolute paths that are marked as in progress. They are combined into each entry's
     * isProcessing flag below.
     */
    private val _processingItems = MutableStateFlow<Set<String>>(emptySet())
    private val _sortOption = MutableStateFlow(SftpSortType.ByNameAscending)

    /**
     * onStart reads the persisted sort name and pushes it into _sortOption. Because sharing starts
     * eagerly, this runs once when the session is built, and the initial ByNameAscending is
     * replaced as soon as the stored value is read.
     */
    val sortOption: StateFlow<SftpSortType> = _sortOption
        .onStart {
            // The default argument covers a missing key, and the elvis covers a null return. Both
            // fall back to the ascending-by-name constant.
            val name = TermiusStorage.getInstance()
                .insensitiveKeyValueRepository.getString(
                    KEY_LAST_SFTP_SORT_TYPE,
                    SftpSortType.ByNameAscending.name
                )
                ?: SftpSortType.ByNameAscending.name

            // valueOf throws for a name that no constant matches, so such a stored value falls
            // back to ByNameAscending instead of failing the flow.
            val sortType = try {
                SftpSortType.valueOf(name)
            } catch (e: IllegalArgumentException) {
                // stored name does not match any SftpSortType
                SftpSortType.ByNameAscending
            }

            // Emitting into the source flow makes the restored value reach both this state and
            // fileEntries, which combines _sortOption directly.
            _sortOption.emit(sortType)
        }
        .stateIn(coroutineScope, SharingStarted.Eagerly, SftpSortType.ByNameAscending)

    val showHiddenFiles: StateFlow<Boolean> = _showHiddenFiles.asStateFlow()
    val filterQuery: StateFlow<FilterState> = _filterQuery.asStateFlow()
    /**
     * Maps the selection set to the mode the UI shows. An empty set gives None; any other set
     * gives Active with the selected paths and a list of option keys.
     */
    val selectionModeState: StateFlow<SelectionModeState> =
        _selectedItems.map<Set<String>, SelectionModeState> { selectedItems ->
            when {
                selectedItems.isEmpty() -> {
                    SelectionModeState.None
                }
                else -> SelectionModeState.Active(
                    selectedItems = selectedItems,
                    options = if (selectedItems.size == 1) {
                        // With exactly one selected path, the list has six keys, including rename
                        // and copy-path. With two or more paths, it has the four keys below.
                        listOf(
                            "sftp_option_title_copy",
                            "sftp_option_title_download",
                            "sftp_option_title_rename",
                            "sftp_option_title_copy_item_path",
                            "divider",
                            "sftp_option_title_delete"
                        )
                    } else {
                        listOf(
                            "sftp_option_title_copy",
                            "sftp_option_title_download",
                            "divider",
                            "sftp_option_title_delete"
                        )
                    }
                )
            }
        }
            .stateIn(coroutineScope, SharingStarted.Eagerly, SelectionModeState.None)

    /**
     * Recomputed whenever the listing, the filter or the hidden-files switch changes. Only a
     * Loaded listing is filtered; Error passes on with its message, and Loading stays Loading.
     */
    private val _filteredList: StateFlow<FileItemsStateWithMeta> = combine(
        _fullList,
        _filterQuery,
        _showHiddenFiles
    ) { fullList, filterQuery, showHiddenFiles ->
        when (fullList) {
            is FileItemsState.Loaded -> {
                // The text filter runs first, so while a query is active the ".." entry is kept
                // only if its name contains the query text.
                fullList
                    .items
                    .filter { fileSystemEntry ->
                        when (filterQuery) {
                            is FilterState.FilterQuery -> {
                                // This is a case-insensitive substring match: the query "rep"
                                // keeps both "Report.txt" and "prep.sh". Any state other than
                                // FilterQuery keeps every entry.
                                fileSystemEntry.fileName.contains(
                                    filterQuery.query.text,
                                    ignoreCase = true
                                )
                            }
                            else -> true
                        }
                    }
                    .filter { fileSystemEntry ->
                        when {
                            // The parent-directory entry is kept whatever the hidden-files switch
                            // says, even though its name starts with a dot.
                            fileSystemEntry.fileName == ".." -> {
                                true
                            }
                            // Any other dot-prefixed name, such as ".bashrc", is shown only when
                            // showHiddenFiles is true.
                            fileSystemEntry.fileName.startsWith(".") -> {
                                showHiddenFiles
                            }
                            else -> {
                                true
                            }
                        }
                    }
                    .map { fileSystemEntry ->
                        FileSystemEntryWithMeta(
                            fileSystemEntry = fileSystemEntry,
                            filterState = filterQuery
                        )
                    }
                    .let(FileItemsStateWithMeta::Presented)
            }
            is FileItemsState.Error -> FileItemsStateWithMeta.Error(fullList.errorMessage)
            else -> FileItemsStateWithMeta.Loading
        }
    }
        .stateIn(coroutineScope, SharingStarted.Eagerly, FileItemsStateWithMeta.Loading)

    /**
     * Adds selection and processing flags to each presented entry. It reruns whenever the filtered
     * list, the selection set or the processing set changes.
     */
    private val _selectedItemsWithMeta: StateFlow<FileItemsStateWithMeta> = combine(
        _filteredList,
        _selectedItems,
        _processingItems
    ) { fileList, selectedItems, processingItems ->
        when (fileList) {
            is FileItemsStateWithMeta.Presented -> {
                fileList
                    .items
                    .map { fileSystemEntryWithMeta ->
                        val absolutePath = absolutePath(
                            this@FileSystemSession.path.value,
                            fileSystemEntryWithMeta.fileSystemEntry.fileName
                        )
                        // copy keeps the entry and its filter state, and replaces only the two
                        // flags.
                        fileSystemEntryWithMeta.copy(
                            isSelected = selectedItems.contains(absolutePath),
                            isProcessing = processingItems.contains(absolutePath)
                        )
                    }
                    .let(FileItemsStateWithMeta::Presented)
            }
            is FileItemsStateWithMeta.Error -> fileList
            else -> FileItemsStateWithMeta.Loading
        }
    }
        .stateIn(coroutineScope, SharingStarted.Eagerly, FileItemsStateWithMeta.Loading)

    /**
     * Sorting is the last step, after filtering and flagging. A sort change therefore reorders the
     * already flagged list without running the filter again.
     */
    val fileEntries: StateFlow<FileItemsStateWithMeta> = combine(
        _selectedItemsWithMeta,
        _sortOption
    ) { fileList, sortType ->
        when (fileList) {
            is FileItemsStateWithMeta.Presented ->
                FileItemsStateWithMeta.Presented(sortItems(fileList.items, sortType))
            is FileItemsStateWithMeta.Error -> fileList
            else -> FileItemsStateWithMeta.Loading
        }
    }
        .stateIn(coroutineScope, SharingStarted.Eagerly, FileItemsStateWithMeta.Loading)

    /**
     * Holds the directory shown before the last onGetPathRequestFinished. onLsRequestFinished uses
     * it to step back when listing fails.
     */
    internal var _previousPath = ""
    /**
     * This is the navigation target. Each new non-empty value is listed through the onEach on
     * path.
     */
    internal val _path: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * The side effects live in onEach and run because the flow is collected eagerly on the session
     * scope. As a StateFlow source, _path emits only when the value changes, so setting the same
     * path again triggers nothing here.
     */
    val path: StateFlow<String> = _path
        .onEach { path ->
            if (path.isEmpty()) return@onEach

            // Selected paths belong to the directory being left, so they are dropped before the
            // new one is listed.
            if (_selectedItems.value.isNotEmpty()) {
                _selectedItems.value = emptySet()
            }

            // Lists without setting Loading, so the entries already shown stay visible until the
            // result replaces them.
            listPathNoLoading(path)
        }
        .stateIn(coroutineScope, SharingStarted.Eagerly, "")

    /**
     * Created with the default rendezvous capacity. Each trySend below delivers only if a receiver
     * is already waiting; otherwise the message is not stored.
     */
    internal val _errorChannel: Channel<String> = Channel()
    /**
     * This is the same channel object as _errorChannel, exposed to receivers.
     */
    val errorChannel: Channel<String> = _errorChannel  // receiving errors

    /**
     * Set when the home path is resolved. It is the fallback target when a listing fails with no
     * previous path or returns neither entries nor an error.
     */
    internal val _homePath: MutableStateFlow<String> = MutableStateFlow("")
    val homePath: StateFlow<String> = _homePath.asStateFlow()

    /**
     * Never reassigned in this class, so every listing request is Unsorted; the order shown comes
     * from sortItems.
     */
    private var sortType: ListPathRequest = ListPathRequest.Unsorted
    /**
     * This shared listener serves most transport calls. Each callback turns a result into flow
     * updates or into an error string on the channel.
     */
    internal val sftpActionsListener: DefaultSftpSessionActionListener =
        object : DefaultSftpSessionActionListener() {
            override fun onError(code: Int) {
                // Numeric codes become text through SftpOptions.getErrorByCode before they are
                // sent.
                _errorChannel.trySend(SftpOptions.getErrorByCode(code))
            }

            override fun onGetHomePathRequestFinished(path: String?) {
                if (path != null) {
                    // Shows Loading while the home directory is resolved and listed.
                    _fullList.value = FileItemsState.Loading
                    _homePath.value = path
                    // _path drops a value equal to its current one, so its onEach would not fire
                    // when home is already current. The listing is started here in that case.
                    if (_path.value == path) listPathNoLoading(path)
                    _path.value = path
                }
            }

            override fun onGetPathRequestFinished(path: String?) {
                if (path != null) {
                    // Remembers the directory being left, so that a failed listing of the new path
                    // can return to it.
                    _previousPath = _path.value

                    _path.value = path
                    // Lists explicitly, so a result arrives even when the new path equals the old
                    // one and _path does not emit.
                    listPathNoLoading(path)
                }
            }

            // A non-empty path argument is treated as an error message. It is sent to the channel,
            // stored in Error, and navigation falls back to _previousPath, or to homePath if
            // _previousPath is empty.
            override fun onLsRequestFinished(fileSystemEntries: List<FileSystemEntry>?, path: String?) {
                when {
                    path != null && path.isNotEmpty() -> {
                        _errorChannel.trySend(path)
                        _fullList.value = FileItemsState.Error(errorMessage = path)
                        when {
                            _previousPath.isNotEmpty() -> changePath(_previousPath)
                            else -> changePath(homePath.value)
                        }
                    }
                    // A successful result replaces the whole listing. If both arguments are null,
                    // the view returns to the home path.
                    fileSystemEntries != null -> _fullList.value = FileItemsState.Loaded(fileSystemEntries)
                    else -> changePath(homePath.value)
                }
            }

            // The current directory is listed again without Loading, whether the rename succeeded
            // or failed.
            override fun onRenameRequestFinished(error: String?) {
                if (error != null && error.isNotEmpty()) {
                    _errorChannel.trySend(error)
                }

                listPathNoLoading(path.value)
            }

            // When a directory removal finishes, any error is forwarded first. Then the view
            // either moves to the given path or refreshes the current one.
            override fun onRmDirRequestFinished(
                error: String?,
                path: String?,
                retryAction: View.OnClickListener?
            ) {
                if (error != null && error.isNotEmpty()) {
                    _errorChannel.trySend(error)
                }

                when {
                    // If path is "/a" while the current path is "/a/b", changePath("/a") runs. If
                    // path is null, empty or "/a/b", the current listing is refreshed.
                    path != null && path.isNotEmpty() && path != this@FileSystemSession.path.value -> {
                        changePath(path)
                    }
                    else -> listPathNoLoading(this@FileSystemSession.path.value)
                }
            }

            // Unlike the directory case, this sets Loading first. listPath then lists path.value,
            // so the view is not left stale.
            override fun onRmRequestFinished(error: String?, path: String?) {
                if (error != null && error.isNotEmpty()) {
                    _errorChannel.trySend(error)
                }

                _fullList.value = FileItemsState.Loading

                when {
                    path != null && path.isNotEmpty() && path != this@FileSystemSession.path.value -> {
                        changePath(path)
                    }
                    else -> listPath()
                }
            }

            // A null message is replaced by the localized unknown-error string from the app
            // resources.
            override fun showErrorMessage(error: String?) {
                val errorMessage =
                    error ?: TermiusApplication.getAppContext().getString(R.string.sftp_error_unknown_error)
                _errorChannel.trySend(errorMessage)
            }
        }

    /**
     * Registered with the transport in init. It forwards lifecycle events to the base session.
     */
    private val mOnFileSystemSessionTransportStateChanged: TerminalTransport.StateListener =
        object : TerminalTransport.StateListener {
            override fun onConnected() {
                notifyOnConnect()

                // A connection starts the chain: the home path is requested,
                // onGetHomePathRequestFinished sets _path, and the first listing follows.
                requestHomePath(null)
            }

            override fun onDisconnected() {
                notifyOnDisconnect()
            }

            override fun onFail(type: Int, code: Int, msg: String?) {
                notifyFailed(type, code, msg)
            }
        }

    init {
        // mTransport is assigned before the listener is registered, so any callback that casts
        // mTransport finds it already set.
        mTransport = transport
        transport.setOnFileSystemTransportStateChangedListener(mOnFileSystemSessionTransportStateChanged)
    }

    /**
     * Left empty: the connect notification comes from the transport listener's onConnected, which
     * also requests the home path.
     */
    override fun onConnectProcessingSuccessful() {
    }

    override fun onDisconnectProcessingSuccessful() {
        notifyOnDisconnect()
    }

    override fun onConnectProcessingFailed(type: Int, code: Int, msg: String?) {
        notifyFailed(type, code, msg)
    }

    /**
     * Setting a FilterState reruns the filter chain. changePath resets it to NoFilter.
     */
    fun updateFilterQuery(query: FilterState) {
        _filterQuery.value = query
    }

    /**
     * Reads the transport's own current path, not the path flow.
     */
    val currentPath: String
        get() = (mTransport as FileSystemSessionTransport).currentPath

    /**
     * These three calls go straight to the transport and report only through their own callbacks.
     * They leave the flows in this class unchanged.
     */
    fun getFileRead(callback: Sftp.IFileReadyCallback?) {
        (mTransport as FileSystemSessionTransport).getFileRead(callback)
    }

    fun getFileWrite(callback: Sftp.IFileReadyCallback?) {
        (mTransport as FileSystemSessionTransport).getFileWrite(callback)
    }

    fun getStat(path: String, callback: IStatCallback) {
        (mTransport as FileSystemSessionTransport).getStat(path, callback)
    }

    /**
     * Sets Loading, then lists path.value with an empty starting list. The result arrives in
     * onLsRequestFinished.
     */
    fun listPath() {
        _fullList.value = FileItemsState.Loading
        (mTransport as FileSystemSessionTransport)
            .listPath(sortType, ArrayList(), path.value, sftpActionsListener)
    }

    /**
     * Sends the same request without setting Loading, so the current entries stay on screen until
     * the result replaces them. Refreshes after rename and removal use this form.
     */
    fun listPathNoLoading(path: String) {
        (mTransport as FileSystemSessionTransport)
            .listPath(sortType, ArrayList(), path, sftpActionsListener)
    }

    /**
     * Clears the listing and the text filter before the request. The resolved path arrives in
     * onGetPathRequestFinished, which sets _path and lists it.
     */
    fun changePath(path: String?) {
        _fullList.value = FileItemsState.Loading
        _filterQuery.value = FilterState.NoFilter
        (mTransport as FileSystemSessionTransport)
            .changePath(path, sftpActionsListener)
    }

    /**
     * Reports only to the given callback; this method does not refresh the listing.
     */
    fun makeDirectory(path: String, callback: IGeneralCallback) {
        (mTransport as FileSystemSessionTransport)
            .makeDirectory(path, callback)
    }

    /**
     * The result arrives in onRenameRequestFinished, which refreshes the current directory.
     */
    fun rename(path: String, newPath: String?) {
        (mTransport as FileSystemSessionTransport)
            .rename(path, newPath, sftpActionsListener)
    }

    /**
     * A null listener falls back to the shared listener, so completion refreshes the view through
     * onRmRequestFinished or onRmDirRequestFinished.
     */
    fun remove(path: String, recursive: Boolean, listener: OnLibTermiusSftpSessionActionListener?) {
        (mTransport as FileSystemSessionTransport).remove(
            path,
            recursive,
            listener ?: sftpActionsListener
        )
    }

    /**
     * The result is delivered to sftpActionsListener.onGetHomePathRequestFinished.
     */
    fun requestHomePath(listener: OnLibTermiusSftpSessionActionListener?) {
        (mTransport as FileSystemSessionTransport)
            .requestHomePath(sftpActionsListener)
    }

    /**
     * Makes the same transport call as removeRecursively, but with the first flag false and a
     * single entry. The prepared list goes to the caller's listener, not to the removal loop.
     */
    fun prepareItemsRecursively(
        absPath: String,
        fileSystemEntry: FileSystemEntry,
        listener: OnLibTermiusSftpSessionActionListener
    ) {
        (mTransport as FileSystemSessionTransport)
            .prepareListForDeleteAndGet(
                false,
                false,
                absPath,
                listOf(fileSystemEntry),
                listener
            )
    }

    /**
     * Removal takes two steps: the transport first prepares the entry list, then
     * onFilesListPrepared removes each prepared entry.
     */
    fun removeRecursively(absPath: String, fileSystemEntries: List<FileSystemEntry>) {
        (mTransport as FileSystemSessionTransport)
            .prepareListForDeleteAndGet(
                true,
                false,
                absPath,
                fileSystemEntries,
                object : DefaultSftpSessionActionListener() {
                    override fun onError(code: Int) {
                        _errorChannel.trySend(SftpOptions.getErrorByCode(code))
                    }

                    override fun onFilesListPrepared(
                        allowRecursive: Boolean,
                        withUnpreservedNames: Boolean,
                        path: String,
                        fileSystemEntries: MutableList<FileSystemEntry>
                    ) {
                        // Entries are removed only when the transport reports allowRecursive as
                        // true; otherwise this callback does nothing.
                        if (allowRecursive) {
                            // toList takes a snapshot to iterate over. Each remove is started in
                            // the loop without waiting for the callback of the previous one.
                            fileSystemEntries
                                .toList()
                                .forEachIndexed { index, fileSystemEntry ->
                                    if (_errorChannel
                                        .isEmpty
                                    ) {
                                        (mTransport as FileSystemSessionTransport).remove(
                                            if (path != "/") {
                                                "$path/${fileSystemEntry.fileName}"
                                            } else {
                                                path + fileSystemEntry.fileName
                                            },
                                            fileSystemEntry.isDirectory,
                                            object : DefaultSftpSessionActionListener() {
                                                override fun onError(code: Int) {
                                                    _errorChannel.trySend(SftpOptions.getErrorByCode(code))
                                                }

                                                override fun onRmRequestFinished(error: String?, path: String?) {
                                                    if (error != null && error.isNotEmpty()) {
                                                        _errorChannel.trySend(error)
                                                        // An error returns early, so the shared listener is
                                                        // not called for that entry, even when it is the
                                                        // last one.
                                                        return
                                                    }

                                                    // report completion once the last entry is removed
                                                    if (index == fileSystemEntries.lastIndex) {
                                                        sftpActionsListener.onRmRequestFinished(null, path)
                                                    }
                                                }

                                                override fun onRmDirRequestFinished(
                                                    error: String?,
                                                    path: String?,
                                                    retryAction: View.OnClickListener?
                                                ) {
                                                    if (error != null && error.isNotEmpty()) {
                                                        _errorChannel.trySend(error)
                                                        return
                                                    }

                                                    // Directory entries follow the same last-index rule.
                                                    if (index == fileSystemEntries.lastIndex) {
                                                        sftpActionsListener.onRmDirRequestFinished(null, path, null)
                                                    }
                                                }

                                                // Only non-empty messages are forwarded.
                                                override fun showErrorMessage(error: String?) {
                                                    if (error != null && error.isNotEmpty()) {
                                                        _errorChannel.trySend(error)
                                                    }
                                                }
                                            }
                                        )
                                    }
                                }
                        }
                    }

                    override fun showErrorMessage(error: String?) {
                        if (error != null && error.isNotEmpty()) {
                            _errorChannel.trySend(error)
                        }
                    }
                }
            )
    }

    /**
     * Sends the text for a numeric code, using the same mapping as onError.
     */
    fun propagateErrorMessage(errorCode: Int) {
        _errorChannel.trySend(SftpOptions.getErrorByCode(errorCode))
    }

    /**
     * It uses sortType, an empty list, path.value and the shared listener, so it behaves like
     * listPath() whatever arguments it is given.
     */
    @Deprecated("Use listPath() instead")
    fun listPath(
        constraintSet: ListPathRequest?,
        fileSystemEntries: List<FileSystemEntry>,
        path: String?,
        listener: OnLibTermiusSftpSessionActionListener?
    ) {
        _fullList.value = FileItemsState.Loading
        (mTransport as FileSystemSessionTransport)
            .listPath(sortType, ArrayList(), this.path.value, sftpActionsListener)
    }

    /**
     * Toggles the entry's absolute path in a new HashSet. Assigning a set with different contents
     * makes the StateFlow emit and updates selectionModeState.
     */
    fun toggleSelection(fileSystemEntry: FileSystemEntry) {
        val absolutePath = absolutePath(path.value, fileSystemEntry.fileName)
        HashSet(_selectedItems.value)
            .apply {
                if (contains(absolutePath)) {
                    remove(absolutePath)
                } else {
                    add(absolutePath)
                }
            }
            .let { _selectedItems.value = it }
    }

    fun dismissSelection() {
        // An empty set switches selectionModeState to None.
        _selectedItems.update { emptySet() }
    }

    /**
     * Choosing the active sort again flips its direction: ByNameAscending chosen twice gives
     * ByNameDescending. A different choice is taken as given, and the result is persisted either
     * way.
     */
    fun changeSortType(sortType: SftpSortType) {
        if (_sortOption.value == sortType) {
            val newSortType = when (sortType) {
                SftpSortType.ByNameAscending -> SftpSortType.ByNameDescending
                SftpSortType.ByNameDescending -> SftpSortType.ByNameAscending
                SftpSortType.ByDateNewestToOldest -> SftpSortType.ByDateOldestToNewest
                SftpSortType.ByDateOldestToNewest -> SftpSortType.ByDateNewestToOldest
                SftpSortType.BySizeSmallestToLargest -> SftpSortType.BySizeLargestToSmallest
                SftpSortType.BySizeLargestToSmallest -> SftpSortType.BySizeSmallestToLargest
                SftpSortType.ByKindAscending -> SftpSortType.ByKindDescending
                SftpSortType.ByKindDescending -> SftpSortType.ByKindAscending
            }
            _sortOption.value = newSortType
        } else {
            _sortOption.value = sortType
        }
        rememberSortOption(_sortOption.value)
    }

    /**
     * Flips the hidden-files switch, which reruns the filter chain.
     */
    fun toggleShowHiddenFiles() = _showHiddenFiles.run { value = showHiddenFiles.value.not() }

    /**
     * Suspends until a receiver takes the empty string from the channel.
     */
    suspend fun onDismissError() = _errorChannel.send("")

    /**
     * Joins directory and name the same way removeRecursively does. "/" plus "x" gives "/x", and
     * "/home" plus "x" gives "/home/x".
     */
    private fun absolutePath(path: String, fileName: String) = when (path) {
        "/" -> "$path$fileName"
        else -> "$path/$fileName"
    }

    /**
     * Every sortedBy pass is stable. The final pass on the ".." flag therefore lifts the parent
     * entry to the top and keeps the chosen order for the rest.
     */
    private fun sortItems(
        fileList: List<FileSystemEntryWithMeta>,
        sortType: SftpSortType
    ): List<FileSystemEntryWithMeta> {
        return fileList
            .run {
                when (sortType) {
                    SftpSortType.ByNameAscending -> {
                        // Lowercasing makes the order case-insensitive: "b", "A", "C" sorts to
                        // "A", "b", "C".
                        sortedBy { it.fileSystemEntry.fileName.lowercase() }
                    }
                    SftpSortType.ByNameDescending -> {
                        sortedByDescending { it.fileSystemEntry.fileName.lowercase() }
                    }
                    SftpSortType.ByDateNewestToOldest -> {
                        sortedByDescending { it.fileSystemEntry.modificationTime }
                    }
                    SftpSortType.ByDateOldestToNewest -> {
                        sortedBy { it.fileSystemEntry.modificationTime }
                    }
                    SftpSortType.BySizeSmallestToLargest -> {
                        sortedBy {
                            // Directories are given size 0. They come first in ascending order and
                            // after all non-empty files in descending order.
                            if (it.fileSystemEntry.isDirectory) {
                                0L
                            } else {
                                it.fileSystemEntry.size
                            }
                        }
                    }
                    SftpSortType.BySizeLargestToSmallest -> {
                        sortedByDescending {
                            if (it.fileSystemEntry.isDirectory) {
                                0L
                            } else {
                                it.fileSystemEntry.size
                            }
                        }
                    }
                    // There are two stable passes. Entries are first ordered by extension key,
                    // descending, and then directories are moved ahead of files while that key
                    // order is kept within each group.
                    SftpSortType.ByKindAscending -> {
                        sortedByDescending {
                            FileExtensionKey.key(it.fileSystemEntry.fileName)
                        }
                            .sortedByDescending { it.fileSystemEntry.isDirectory }
                    }
                    // Uses the same two passes, with the extension keys in ascending order.
                    SftpSortType.ByKindDescending -> {
                        sortedBy {
                            FileExtensionKey.key(it.fileSystemEntry.fileName)
                        }
                            .sortedByDescending { it.fileSystemEntry.isDirectory }
                    }
                }
            }
            // keep the ".." entry on top
            .sortedByDescending { fileSystemEntryWithMeta ->
                fileSystemEntryWithMeta.fileSystemEntry.fileName.lowercase() == ".."
            }
    }

    /**
     * Stores the enum name under the key that sortOption's onStart reads back. The androidx edit
     * extension applies the change without committing synchronously.
     */
    private fun rememberSortOption(sortType: SftpSortType) {
        TermiusStorage.getInstance()
            .insensitiveKeyValueRepository
            .edit {
                putString(KEY_LAST_SFTP_SORT_TYPE, sortType.name)
            }
    }

    companion object {
        private const val KEY_LAST_SFTP_SORT_TYPE = "key_last_sftp_sort_type"
    }
}
