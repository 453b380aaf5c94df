/*
 * Renders one SFTP directory page in Compose: a toolbar, then a rounded panel holding a file list,
 * placeholder shimmer rows, a no-matches view or an error message, and then whichever dialogs the
 * passed-in state asks for. State arrives as parameters and user actions leave through callbacks,
 * so the caller owns every state change and this code only draws it. buildFileList fills the
 * LazyColumn and swaps in placeholder entries while the state is not Presented. formatModifiedDate
 * and formatLongName turn an entry into row text. A shared LazyListState lets a change of path
 * send the list back to its first row.
 */
package sftp.presentation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.sftp.FileSizeKt
import app.sftp.toolbar.DeleteConfirmationState
import app.sftp.toolbar.DownloadFolderDialogState
import app.sftp.toolbar.RenameDialogRequest
import app.ui.options.PlaceholderEntriesKt
import com.valmenex.termius.libtermius.wrappers.sftp.FileItemsStateWithMeta
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntryWithMeta
import com.valmenex.termius.libtermius.wrappers.sftp.FilterState
import com.valmenex.termius.libtermius.wrappers.sftp.SelectionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.TextInputFields
import com.server.auditor.ssh.client.utils.sort.SftpSortType
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import filesystem.FileSystemEntry
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * Duration in milliseconds of each row's fade-in and fade-out in animateItem.
 */
private const val AnimationDuration = 400

// Entry timestamps are in seconds; Date expects milliseconds.
private const val TimestampMs = 1000L

/**
 * Created on first use and then reused, with short date and short time in the locale that is
 * current at that first call. formatModifiedDate multiplies seconds by TimestampMs before
 * formatting, so a modificationTime of 60 becomes Date(60000), one minute after the epoch.
 */
private val DateFormatHelper: DateFormat by lazy {
    DateFormat.getDateTimeInstance(
        DateFormat.SHORT,
        DateFormat.SHORT,
        Locale.getDefault(),
    )
}

/**
 * Stateless page body: each dialog appears only while its state parameter asks for it, and every
 * button or item action is passed to a callback.
 */
@Composable
fun SftpPageContent(
    path: String,
    fileItemsState: FileItemsStateWithMeta,
    errorMessage: String,
    showCopyActionsConfirmation: Boolean,
    renameDialogState: RenameDialogRequest,
    sortType: SftpSortType,
    filterQuery: FilterState,
    selectionMode: SelectionModeState,
    copyInProgressState: Boolean,
    showSelectionModeMorePopup: Boolean,
    showHiddenFiles: Boolean,
    showUploadActionsPopup: Boolean,
    downloadFolderDialogState: DownloadFolderDialogState?,
    deleteConfirmationState: DeleteConfirmationState,
    onDeleteConfirmationConfirmed: () -> Unit,
    onDeleteConfirmationDismissed: () -> Unit,
    onDismissUploadsActionPopup: () -> Unit,
    onDismissDownloadFolderDialog: () -> Unit,
    onChangeDownloadFolder: () -> Unit,
    onCopyActionsConfirmationDismissChange: (Boolean) -> Unit,
    updateSelectionModeMorePopup: (Boolean) -> Unit,
    onOptionClick: (String) -> Unit,
    onNewDirectoryDismiss: () -> Unit,
    onNewDirectoryChange: (String) -> Unit,
    onRenameChange: (String, String) -> Unit,
    onDismissErrorMessage: () -> Unit,
    onFileItemClick: (FileSystemEntryWithMeta) -> Unit,
    onFileItemLongClick: (FileSystemEntryWithMeta) -> Unit,
    onFilterQueryChange: (FilterState) -> Unit,
) {
    // Remembered across recompositions so the scroll position survives redraws; the path effect
    // below is its only reset.
    val listState = rememberLazyListState()
    // Theme colours are read here, in composable scope, and then used by the modifiers below.
    val backgroundColor = AppTheme.colors.background
    val surfaceColor = AppTheme.colors.surface

    // Keyed on path, so the effect runs again only when the directory changes, not on every
    // recomposition. It then jumps to item 0 with offset 0, so a new folder never opens scrolled
    // halfway down.
    LaunchedEffect(path) {
        listState.scrollToItem(0, 0)
    }

    // Padding by the system bar insets keeps the toolbar and list clear of the status and
    // navigation bars.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .windowInsetsPadding(WindowInsets.systemBars),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The path bar reports a breadcrumb as a directory entry named by its absolute path.
            SftpPageToolbarKt.SftpPageToolbar(
                path, filterQuery, selectionMode, showSelectionModeMorePopup, sortType,
                copyInProgressState, showHiddenFiles, showCopyActionsConfirmation, showUploadActionsPopup,
                onDismissUploadsActionPopup, onCopyActionsConfirmationDismissChange, updateSelectionModeMorePopup,
                onOptionClick, onFilterQueryChange, { entry: FileSystemEntry -> onFileItemClick(FileSystemEntryWithMeta(entry)) },
                currentComposer, 0, 0, 0,
            )

            // Fixed 10 dp gap between the toolbar and the rounded list panel.
            Spacer(Modifier.height(10.dp))

            // weight(1f) gives the panel all the height that the toolbar and spacer leave. Only
            // the top corners are rounded, at 20 dp.
            Box(
                modifier =
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                        .background(surfaceColor),
            ) {
                // Order matters: an empty Presented list shows the no-matches view before the list
                // is built. Loading falls through to the list, which then shows placeholder rows.
                when {
                    // A Presented state that has items skips this branch and goes to the list
                    // below.
                    fileItemsState is FileItemsStateWithMeta.Presented && fileItemsState.items.isEmpty() -> {
                        SftpFileItemNoMatches.NoMatchesFoundContent(currentComposer, 0)
                    }
                    // This error is shown inside the panel and replaces the list. It is separate
                    // from errorMessage, which opens an alert dialog further down.
                    fileItemsState is FileItemsStateWithMeta.Error -> {
                        SftpFileItemErrorMessageKt.SftpFileItemErrorMessage(fileItemsState.errorMessage, currentComposer, 0)
                    }
                    else -> {
                        // Uses the same listState as the path effect, which is how a directory
                        // change scrolls this list to the top.
                        LazyColumn(state = listState) {
                            // The LazyColumn receiver is passed on explicitly, so buildFileList
                            // can add its items to this list.
                            buildFileList(fileItemsState, onFileItemClick, onFileItemLongClick, this)
                        }
                    }
                }
            }

            // At most one name dialog at a time. None draws nothing. NewFolder starts empty.
            // Rename fills in the current name and passes old and new name to onRenameChange. Both
            // dialogs dismiss through onNewDirectoryDismiss.
            when (renameDialogState) {
                RenameDialogRequest.None -> Unit
                RenameDialogRequest.NewFolder -> NameDialog(
                    title = stringResource(com.server.auditor.ssh.client.R.string.sftp_title_new_folder),
                    initialText = "",
                    placeholder = stringResource(com.server.auditor.ssh.client.R.string.sftp_hint_new_folder),
                    onDismiss = onNewDirectoryDismiss,
                    onSubmit = onNewDirectoryChange,
                )
                is RenameDialogRequest.Rename -> NameDialog(
                    title = stringResource(
                        if (renameDialogState.isDirectory) com.server.auditor.ssh.client.R.string.sftp_title_rename_folder
                        else com.server.auditor.ssh.client.R.string.sftp_title_rename_file
                    ),
                    initialText = renameDialogState.name,
                    placeholder = renameDialogState.name,
                    onDismiss = onNewDirectoryDismiss,
                    onSubmit = { onRenameChange(renameDialogState.name, it) },
                )
            }

            // Shown only for Requested. The count both picks the plural form and fills the number
            // into it, so a count of 3 takes the plural form for 3 with "3" inserted.
            if (deleteConfirmationState is DeleteConfirmationState.Requested) {
                AlertDialog(
                    onDismissRequest = onDeleteConfirmationDismissed,
                    confirmButton = {
                        TextButton(onClick = onDeleteConfirmationConfirmed) {
                            Text(stringResource(com.server.auditor.ssh.client.R.string.delete))
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = onDeleteConfirmationDismissed) {
                            Text(stringResource(com.server.auditor.ssh.client.R.string.cancel))
                        }
                    },
                    text = {
                        Text(
                            pluralStringResource(
                                com.server.auditor.ssh.client.R.plurals.sftp_delete_confirmation,
                                deleteConfirmationState.count, deleteConfirmationState.count
                            )
                        )
                    },
                )
            }

            // A null state means no dialog. Otherwise the dialog shows the folder name and hands
            // dismiss and change-folder actions to the caller.
            if (downloadFolderDialogState != null) {
                SftpDownloadFolderDialogKt.SftpDownloadFolderDialog(
                    downloadFolderDialogState.folderName, onDismissDownloadFolderDialog, onChangeDownloadFolder, currentComposer, 0
                )
            }

            // An empty string means there is no error. Any other text opens the alert, and its
            // dismissal goes to onDismissErrorMessage, which is expected to clear the text.
            errorMessage.takeIf { it.isNotEmpty() }?.let {
                SftpErrorAlertDialogKt.SftpErrorAlertDialog(null, it, onDismissErrorMessage, currentComposer, 0, 1)
            }
        }
    }
}

/**
 * Shows a text input in a modal bottom sheet whose state skips the partially expanded stop, so the
 * sheet opens fully. The typed text goes to onSubmit, and closing the sheet goes to onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NameDialog(title: String, initialText: String, placeholder: String, onDismiss: () -> Unit, onSubmit: (String) -> Unit) {
    // Remembered per call, so the sheet state lasts while the same dialog stays in the
    // composition.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    TextInputFields.Input(title, onDismiss, sheetState, initialText, placeholder, null, onSubmit)
}

// ─── File list ───────────────────────────────────────────────────────────────

private fun buildFileList(
    fileItems: FileItemsStateWithMeta,
    onEntryClick: (FileSystemEntryWithMeta) -> Unit,
    onEntryLongClick: (FileSystemEntryWithMeta) -> Unit,
    lazyListScope: LazyListScope,
) {
    // Every state except Presented gets the rows from getPlaceholderEntries. Error and empty
    // Presented never reach here because the caller handles them first, so this covers states such
    // as loading.
    val fileWithMeta =
        if (fileItems is FileItemsStateWithMeta.Presented) {
            fileItems.items
        } else {
            PlaceholderEntriesKt.getPlaceholderEntries()
        }

    // contentType returns null for every row, so shimmer rows and file rows share one reuse pool.
    with(lazyListScope) {
        // The key includes the index as well as the name, so duplicate names in the list still get
        // unique keys. For example, "a" at index 0 gets "[0]a".
        items(fileWithMeta.size, key = { index ->
            "[$index]${fileWithMeta[index].fileSystemEntry.fileName}"
        }, contentType = { null }) { index ->
            val item = fileWithMeta[index]
            // The same 400 ms FastOutSlowIn tween is used for fading in and out. Because rows have
            // stable keys, added or removed rows animate rather than flicker.
            val animatedItemSpec =
                Modifier.animateItem(
                    fadeInSpec = tween(durationMillis = AnimationDuration, easing = FastOutSlowInEasing),
                    fadeOutSpec = tween(durationMillis = AnimationDuration, easing = FastOutSlowInEasing),
                )
            when {
                // This tests the outer state, not the row. While the state is not Presented, every
                // row is a shimmer that gets only the placeholder's isDirectory flag.
                fileItems !is FileItemsStateWithMeta.Presented -> {
                    ComposeSftpFileItemShimmerKt.ComposeSftpFileItemShimmer(item.fileSystemEntry.isDirectory, animatedItemSpec, currentComposer, 0, 0)
                }
                else -> {
                    // Directories get an empty size string. Files get formatByteSize with true as
                    // its second argument.
                    val isDir = item.fileSystemEntry.isDirectory
                    // The click and long-click lambdas capture the whole row item, so the
                    // callbacks receive its meta as well, including selection and processing
                    // flags.
                    SftpFileItemKt.SftpFileItem(
                        isDir,
                        item.fileSystemEntry.fileName,
                        formatLongName(item.fileSystemEntry),
                        if (!isDir) FileSizeKt.formatByteSize(item.fileSystemEntry.size, true) else "",
                        formatModifiedDate(item.fileSystemEntry),
                        item.isSelected,
                        item.isProcessing,
                        item.filterState,
                        { onEntryClick(item) },
                        { onEntryLongClick(item) },
                        animatedItemSpec,
                        currentComposer, 0, 0, 0,
                    )
                }
            }
        }
    }
}

// ─── Helpers ─────────────────────────────────────────────────────────────────

fun formatModifiedDate(entry: FileSystemEntry): String =
    DateFormatHelper.format(Date(entry.modificationTime * TimestampMs))

/**
 * Passes 0 to getLongName; the result becomes the row's long-name text in SftpFileItem.
 */
fun formatLongName(entry: FileSystemEntry): String = entry.getLongName(0)
