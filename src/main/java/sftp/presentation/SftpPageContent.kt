package sftp.presentation

import alerts.alertDialogColors
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.sftp.formatByteSize
import app.sftp.toolbar.MoreOptionsState
import app.sftp.toolbar.SftpDialogState
import app.sftp.toolbar.SftpDownloadState
import app.ui.options.getPlaceholderEntries
import com.valmenex.termius.libtermius.wrappers.sftp.FileItemsStateWithMeta
import com.valmenex.termius.libtermius.wrappers.sftp.FilterState
import com.valmenex.termius.libtermius.wrappers.sftp.SelectionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.MoreOptionsSheet
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.TextInputAlertDialog
import com.server.auditor.ssh.client.utils.sort.SftpSortType
import com.server.auditor.ssh.client.widget.shimmer
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import remotefs.FileSystemEntry
import shimmering.defaultShimmerTheme
import java.text.DateFormat
import java.util.Date
import java.util.Locale

private const val ShimmerAnimationDuration = 1000
private const val AnimationDuration = 400

// Entry timestamps are in seconds; Date expects milliseconds.
private const val TimestampMs = 1000L

/**
 * Built once on first use with the locale current at that moment; a later change of the device
 * locale is not picked up.
 */
private val DateFormatHelper: DateFormat by lazy {
    DateFormat.getDateTimeInstance(
        DateFormat.SHORT,
        DateFormat.SHORT,
        Locale.getDefault(),
    )
}

@Composable
fun SftpPageContent(
    path: String,
    fileItems: FileItemsStateWithMeta,
    errorMessage: String? = null,
    isSelectMode: Boolean = false,
    dialogState: SftpDialogState = SftpDialogState.None,
    sortType: SftpSortType = SftpSortType.ByNameAscending,
    filterState: FilterState = FilterState.NoFilter,
    selectionMode: SelectionModeState = SelectionModeState.None,
    isAllSelected: Boolean = false,
    isSearchVisible: Boolean = false,
    showHiddenFiles: Boolean = false,
    isSelectionLocked: Boolean = false,
    downloadState: SftpDownloadState = SftpDownloadState.None,
    moreOptionsState: MoreOptionsState = MoreOptionsState.Hidden,

    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    onToolbarMenu: () -> Unit = {},
    onDownloadConfirm: () -> Unit = {},
    onDownloadDismiss: () -> Unit = {},
    onCheckedChange: (Boolean) -> Unit = {},
    onVisibilityChange: (Boolean) -> Unit = {},
    onSearchQueryChange: (String) -> Unit = {},
    onDialogConfirm: () -> Unit = {},
    onNameEntered: (String) -> Unit = {},
    onRename: (String, String) -> Unit = { _, _ -> },
    onErrorDismiss: () -> Unit = {},
    onEntryClick: (FileSystemEntry) -> Unit = {},
    onEntryLongClick: (FileSystemEntry) -> Unit = {},
    onFilterChange: (FilterState) -> Unit = {},
) {
    // Kept across recompositions so the scroll position survives state changes within the same
    // directory.
    val listState = rememberLazyListState()
    // The shimmer runs only while the state is Loading; every other state that reaches the list
    // draws real rows.
    val isShowLoader = rememberUpdatedState(fileItems is FileItemsStateWithMeta.Loading)
    val backgroundColor = AppTheme.colors.background
    val surfaceColor = AppTheme.colors.surface
    val alertColors = alertDialogColors(isNeedColorSubtitle = true)

    // Keyed on path, so the list jumps back to the top only when the directory changes, not on
    // every reload or selection change.
    LaunchedEffect(path) {
        listState.scrollToItem(0, 0)
    }

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(top = 50.dp),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            SftpPageToolbar(
                path = path,
                filterState = filterState,
                selectionMode = selectionMode,
                isSearchVisible = isSearchVisible,
                sortType = sortType,
                isAllSelected = isAllSelected,
                showHiddenFiles = showHiddenFiles,
                isSelectMode = isSelectMode,
                isSelectionLocked = isSelectionLocked,
                onToolbarMenu = onToolbarMenu,
                onCheckedChange = onCheckedChange,
                onVisibilityChange = onVisibilityChange,
                onSearchQueryChange = onSearchQueryChange,
                onFilterChange = onFilterChange,
                onEntryClick = onEntryClick,
            )

            Spacer(Modifier.height(10.dp))

            Box(
                modifier =
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                        .background(surfaceColor),
            ) {
                // Order matters: an empty Presented list shows the no-matches view before the list
                // is built. Loading and any other non-Error state fall through to the list, which
                // then shows placeholder rows.
                when {
                    fileItems is FileItemsStateWithMeta.Presented && fileItems.items.isEmpty() -> {
                        NoMatchesFoundContent()
                    }
                    fileItems is FileItemsStateWithMeta.Error -> {
                        SftpFileItemErrorMessage(fileItems.errorMessage)
                    }
                    else -> {
                        LazyColumn(
                            modifier =
                                Modifier.shimmer(
                                    isShowLoader = isShowLoader.value,
                                    theme = defaultShimmerTheme(),
                                    shimmerDurationMillis = ShimmerAnimationDuration,
                                ),
                            state = listState,
                        ) {
                            // The Loading state is passed through as well, so the placeholder rows
                            // share the animation and scroll state that the real rows will use.
                            buildFileList(fileItems, onEntryClick, onEntryLongClick, this)
                        }
                    }
                }
            }

            if (moreOptionsState is MoreOptionsState.Visible) {
                MoreOptionsSheet(items = moreOptionsState.items, onPrimaryAction = onPrimaryAction, onSecondaryAction = onSecondaryAction)
            }

            when (dialogState) {
                SftpDialogState.None -> Unit
                SftpDialogState.NewFolder -> {
                    TextInputAlertDialog(
                        title = stringResource(com.server.auditor.ssh.client.R.string.sftp_title_new_folder),
                        onConfirm = onDialogConfirm,
                        alertColors = alertColors,
                        placeHolderText = stringResource(com.server.auditor.ssh.client.R.string.sftp_hint_new_folder),
                        onTextEntered = onNameEntered,
                    )
                }
                is SftpDialogState.RenameFile -> {
                    TextInputAlertDialog(
                        title = stringResource(com.server.auditor.ssh.client.R.string.sftp_title_rename_file),
                        onConfirm = onDialogConfirm,
                        alertColors = alertColors,
                        initText = dialogState.name,
                        placeHolderText = dialogState.name,
                        onTextEntered = { onRename(dialogState.name, it) },
                    )
                }
                is SftpDialogState.RenameFolder -> {
                    TextInputAlertDialog(
                        title = stringResource(com.server.auditor.ssh.client.R.string.sftp_title_rename_folder),
                        onConfirm = onDialogConfirm,
                        alertColors = alertColors,
                        initText = dialogState.name,
                        placeHolderText = dialogState.name,
                        onTextEntered = { onRename(dialogState.name, it) },
                    )
                }
            }

            when (downloadState) {
                SftpDownloadState.None -> {}
                is SftpDownloadState.Folder -> {
                    SftpDownloadFolderDialog(downloadState.path, onDownloadConfirm, onDownloadDismiss)
                }
            }

            // An empty message counts as no error, so no dialog opens for "".
            errorMessage?.takeIf { it.isNotEmpty() }?.let {
                SftpErrorAlertDialog(errorMessage = it, onDismiss = onErrorDismiss)
            }
        }
    }
}

// ─── File list ───────────────────────────────────────────────────────────────

private fun buildFileList(
    fileItems: FileItemsStateWithMeta,
    onEntryClick: (FileSystemEntry) -> Unit,
    onEntryLongClick: (FileSystemEntry) -> Unit,
    lazyListScope: LazyListScope,
) {
    // Any state other than Presented gets placeholder entries, so shimmer rows keep the rough
    // shape of a real listing.
    val fileWithMeta =
        if (fileItems is FileItemsStateWithMeta.Presented) {
            fileItems.items
        } else {
            getPlaceholderEntries()
        }

    with(lazyListScope) {
        // The key includes the index as well as the name, so duplicate names in the list still get
        // unique keys. For example, "a" at index 0 gets "[0]a". As a side effect, inserting a row
        // ahead of others changes their keys, and animateItem treats those rows as removed and
        // re-added rather than moved.
        items(fileWithMeta.size, key = { index ->
            "[$index]${fileWithMeta[index].fileSystemEntry.fileName}"
        }, contentType = { null }) { index ->
            val item = fileWithMeta[index]
            val animatedItemSpec =
                Modifier.animateItem(
                    fadeInSpec = tween(durationMillis = AnimationDuration, easing = FastOutSlowInEasing),
                    fadeOutSpec = tween(durationMillis = AnimationDuration, easing = FastOutSlowInEasing),
                )
            when {
                // This checks the outer state and not the item, so every row in one pass is either
                // all shimmer or all real.
                fileItems !is FileItemsStateWithMeta.Presented -> {
                    SftpFileItemShimmer(item.fileSystemEntry.isDirectory, animatedItemSpec)
                }
                // An empty Presented list is already handled by the caller, which shows
                // NoMatchesFoundContent, so this branch is taken for every row that gets here.
                fileItems.items.isNotEmpty() -> {
                    val isDir = item.fileSystemEntry.isDirectory
                    SftpFileItem(
                        isDirectory = isDir,
                        name = item.fileSystemEntry.fileName,
                        additionalInfo = formatLongName(item.fileSystemEntry),
                        fileSizeText = if (!isDir) formatByteSize(item.fileSystemEntry.size, fitWithBinarySystem = true) else "",
                        dateChangedFileText = formatModifiedDate(item.fileSystemEntry),
                        isSelected = item.isSelected,
                        isCheckBlocked = item.isLocked,
                        filter = item.query,
                        onItemClick = { onEntryClick(item.fileSystemEntry) },
                        onItemLongClick = { onEntryLongClick(item.fileSystemEntry) },
                        modifier = animatedItemSpec,
                    )
                }
                else -> {
                    NoMatchesFoundContent()
                }
            }
        }
    }
}

// ─── Helpers ─────────────────────────────────────────────────────────────────

fun formatModifiedDate(entry: FileSystemEntry): String =
    DateFormatHelper.format(Date(entry.modificationTime * TimestampMs))

fun formatLongName(entry: FileSystemEntry): String = entry.getLongName(0)
