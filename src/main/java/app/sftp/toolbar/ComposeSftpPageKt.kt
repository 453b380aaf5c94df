/*
 * Binds one SFTP session's view model to the page UI. The composable collects each view model flow
 * as lifecycle-aware state, reads those values into SftpPageContent, and forwards each user
 * callback to a matching view model method through small private helpers. Picker requests that the
 * view model emits are observed as events that launch system document pickers. Their results come
 * back through three activity-result launchers, which take persistable permissions when a folder
 * tree is picked and hand DocumentFile or Uri values back to the model. A second view model,
 * scoped to the activity, decides whether the onboarding announcement is drawn on top.
 */
@file:JvmName("ComposeSftpPageKt")

package app.sftp.toolbar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntryWithMeta
import sftp.presentation.SftpPageContent
import sftp.presentation.SftpAnnouncement
import app.ui.events.ObserveAsEvents
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.sftp.FileItemsStateWithMeta
import com.valmenex.termius.libtermius.wrappers.sftp.FilterState
import com.valmenex.termius.libtermius.wrappers.sftp.SelectionModeState
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.ComposeSftpPageViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.SftpAnnouncementViewModel
import com.server.auditor.ssh.client.utils.sort.SftpSortType
import java.util.Locale

/**
 * Hosts the page for sessionId. model defaults to a view model from the nearest owner, while
 * announcementModel is scoped to the hosting activity, so its onboarding state is shared with
 * other users of that type in the same activity. The cast requires the activity to be a
 * ViewModelStoreOwner, otherwise it fails.
 */
@Composable
fun ComposeSftpPage(
    sessionId: Long,
    model: (ComposeSftpPageViewModel) = viewModel(),
    announcementModel: (SftpAnnouncementViewModel) = viewModel(
        viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner
    )
) {
    // Runs on every composition of this function, so the view model receives the current id each
    // time, including after sessionId changes.
    model.updateCurrentSessionId(sessionId)
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // otherwise keeps the last value; every state below follows the same rule.
    val fileItemsState = model.fileItems.collectAsStateWithLifecycle()
    val pathState = model.path.collectAsStateWithLifecycle()
    val renameDialogState = model.sftpRenameDialogRequest.collectAsStateWithLifecycle()
    val sortTypeState = model.sortType.collectAsStateWithLifecycle()
    val showHiddenFilesState = model.showHiddenFiles.collectAsStateWithLifecycle()
    val errorMessageState = model.errorMessage.collectAsStateWithLifecycle()
    val showSelectionModeMorePopupState = model.showSelectionModeMorePopup.collectAsStateWithLifecycle()
    val showUploadActionsPopupState = model.showUploadActionsPopup.collectAsStateWithLifecycle()
    val downloadFolderDialogState = model.downloadFolderDialogState.collectAsStateWithLifecycle()
    val filterQueryState = model.filterQuery.collectAsStateWithLifecycle()
    val selectionModeState = model.selectionModeState.collectAsStateWithLifecycle()
    val deleteConfirmationState = model.deleteConfirmationState.collectAsStateWithLifecycle()
    // The copy queue is read directly from the session manager singleton rather than observed
    // through a flow.
    val copyTasksQueue = SessionManager.getInstance().sftpSessionHelper.copyTasksQueue
    // isNotEmpty() is evaluated only when this function composes; rememberUpdatedState keeps that
    // latest result in the same State object across compositions.
    val copyInProgressState = rememberUpdatedState(
        newValue = copyTasksQueue.isNotEmpty()
    )
    // The confirmation starts hidden and lives only in composition; remember, unlike
    // rememberSaveable, loses it when the activity is recreated.
    val showCopyActionsConfirmation = remember { mutableStateOf(false) }

    val context = LocalContext.current
    // rememberLauncherForActivityResult keeps the latest callback, so each handler sees the
    // current context and model when a picker returns.
    val downloadFolderChooserLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleDownloadFolderResult(context = context, model = model, result = result)
    }

    // Receives the result of the ACTION_GET_CONTENT chooser built in launchFilePicker.
    val uploadFileChooserLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleUploadFilesResult(model, context, result)
    }

    // Receives the result of the document tree picker opened by launchUploadFolderPicker.
    val uploadFolderChooserLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            handleUploadFolderResult(context = context, model = model, result = result)
        }
    )

    // A download-folder request from the model opens the tree picker, and the chosen tree arrives
    // in handleDownloadFolderResult.
    ObserveAsEvents(flow = model.sftpSAFRequest) {
        launchDownloadFolderPicker(downloadFolderChooserLauncher, it)
    }

    ObserveAsEvents(flow = model.uploadSAFRequest) {
        launchUploadFolderPicker(uploadFolderChooserLauncher, it)
    }

    // A guide event is forwarded to the announcement model, whose showSftpOnboarding flag controls
    // the overlay at the end of this function.
    ObserveAsEvents(model.showGuide) {
        requestSftpOnboarding(announcementModel, it)
    }

    ObserveAsEvents(flow = model.sftpFileChooseRequest) {
        launchFilePicker(context, uploadFileChooserLauncher, it)
    }

    // Every value passed here is read from its State during this composition, so a change in any
    // of those flows recomposes this function and redraws the content.
    SftpPageContent(
        path = readPath(pathState),
        fileItemsState = readFileItems(fileItemsState),
        errorMessage = readErrorMessage(errorMessageState),
        showCopyActionsConfirmation = readFlag(showCopyActionsConfirmation),
        renameDialogState = readRenameDialog(renameDialogState),
        sortType = readSortType(sortTypeState),
        filterQuery = readFilterQuery(filterQueryState),
        selectionMode = readSelectionMode(selectionModeState),
        copyInProgressState = readCopyInProgress(copyInProgressState),
        showSelectionModeMorePopup = readShowSelectionModeMorePopup(showSelectionModeMorePopupState),
        showHiddenFiles = readShowHiddenFiles(showHiddenFilesState),
        showUploadActionsPopup = readShowUploadActionsPopup(showUploadActionsPopupState),
        downloadFolderDialogState = readDownloadFolderDialog(downloadFolderDialogState),
        deleteConfirmationState = readDeleteConfirmation(deleteConfirmationState),
        onDeleteConfirmationConfirmed = {
            confirmDelete(model)
        },
        onDeleteConfirmationDismissed = {
            dismissDelete(model)
        },
        onDismissUploadsActionPopup = {
            dismissUploadActions(model)
        },
        onDismissDownloadFolderDialog = {
            dismissDownloadFolderDialog(model)
        },
        onChangeDownloadFolder = {
            changeDownloadFolder(model)
        },
        onCopyActionsConfirmationDismissChange = {
            updateFlag(showCopyActionsConfirmation, it)
        },
        updateSelectionModeMorePopup = {
            showSelectionModeMorePopup(model, it)
        },
        onOptionClick = {
             clickAction(model, it)
        },
        onNewDirectoryDismiss = {
            dismissNewDirectory(model)
        },
        onNewDirectoryChange = {
            submitNewDirectoryName(model, it)
        },
        onRenameChange = { srcPath, targetPath ->
            confirmRename(model, srcPath, targetPath)
        },
        onDismissErrorMessage = {
            dismissError(model)
        },
        onFileItemClick = {
            clickFileItem(model, it)
        },
        onFileItemLongClick = {
            longClickFileItem(model, it)
        },
        onFilterQueryChange = {
            changeFilterQuery(model, it)
        }
    )

    // The SFTP announcement, over the page while it is to be shown.
    val showAnnouncementState = announcementModel.showSftpOnboarding.collectAsStateWithLifecycle()
    // Drawn after SftpPageContent so it sits above it; closing it reports back to the announcement
    // model.
    if (showAnnouncementState.value) {
        SftpAnnouncement(onClose = { announcementModel.onSftpOnboardingClosed() })
    }
}

/**
 * These readers still read state.value during the composition of ComposeSftpPage, so Compose
 * tracks each read as if it were inline.
 */
private fun readSelectionMode(state: State<SelectionModeState>) = state.value

private fun readDeleteConfirmation(state: State<DeleteConfirmationState>) = state.value

private fun readCopyInProgress(state: State<Boolean>) = state.value

private fun readFlag(showCopyActionsConfirmation: MutableState<Boolean>) = showCopyActionsConfirmation.value

/**
 * Writing the MutableState recomposes its readers, here the value passed as
 * showCopyActionsConfirmation.
 */
private fun writeFlag(showCopyActionsConfirmation: MutableState<Boolean>, value: Boolean) {
    showCopyActionsConfirmation.value = value
}

/**
 * Only a RESULT_OK with a non-null data Uri is handled; a cancelled or empty result leaves the
 * model untouched.
 */
private fun handleDownloadFolderResult(
    context: Context,
    model: ComposeSftpPageViewModel,
    result: ActivityResult
) {
    if (result.resultCode == Activity.RESULT_OK) {
        result.data?.data?.also {
            // Persisting read and write access keeps the tree usable after a process restart. The
            // grant is taken before the DocumentFile is built, so it stays held even when
            // fromTreeUri returns null and the model is not told.
            context.contentResolver.takePersistableUriPermission(
                it,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
                    or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            DocumentFile.fromTreeUri(context, it)?.let { uri ->
                model.onDocumentFileRootForDownloadChosen(uri)
            }
        }
    }
}

private fun readRenameDialog(state: State<RenameDialogRequest>) = state.value

/**
 * clipData is checked first because a multiple selection fills it; the single data Uri is used
 * only when clipData is null.
 */
private fun handleUploadFilesResult(
    model: ComposeSftpPageViewModel,
    context: Context,
    result: ActivityResult
) {
    if (result.resultCode == Activity.RESULT_OK) {
        result.data?.let { uploadFiles ->
            val uploadFile = uploadFiles.data
            val clipData = uploadFiles.clipData

            if (clipData != null) {
                val mutableList: MutableList<Uri> = mutableListOf()

                // Null items and null Uris are skipped. For example, three picked items where one
                // has no Uri give a two-element list; if none has a Uri, an empty list is still
                // passed to the model.
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    item?.let {
                        val uri = item.uri

                        uri?.let {
                            mutableList.add(uri)
                        }
                    }
                }

                model.onUploadFileChosen(mutableList)
            } else if (uploadFile != null) {
                // The DocumentFile only gates the call: if fromSingleUri returns null, nothing is
                // uploaded; otherwise the raw Uri, not the DocumentFile, is passed on.
                DocumentFile.fromSingleUri(context, uploadFile)?.let {
                    model.onUploadFileChosen(listOf(uploadFile))
                }
            }
        }
    }
}

private fun handleUploadFolderResult(
    context: Context,
    model: ComposeSftpPageViewModel,
    result: ActivityResult
) {
    if (result.resultCode == Activity.RESULT_OK) {
        // Same sequence as for download: persist access, wrap the Uri as a tree, and pass the
        // DocumentFile to onUploadFolderChosen only when it is non-null.
        result.data?.data?.also { uri ->
            val takeFlags =
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            context.contentResolver.takePersistableUriPermission(uri, takeFlags)
            DocumentFile.fromTreeUri(context, uri)?.let {
                model.onUploadFolderChosen(it)
            }
        }
    }
}

private fun launchDownloadFolderPicker(
    launcher: ActivityResultLauncher<Intent>,
    request: ComposeSftpPageViewModel.DownloadFolderRequest
) {
    // A plain tree intent with no extras, so the user may pick any folder the document providers
    // expose.
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
    launcher.launch(intent)
}

private fun launchUploadFolderPicker(launcher: ActivityResultLauncher<Intent>, it: Unit) {
    launcher.launch(
        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
    )
}

/**
 * The event payload is not read; each event asks the announcement model to show onboarding.
 */
private fun requestSftpOnboarding(model: SftpAnnouncementViewModel, it: Unit) {
    model.onRequestShowSftpOnboarding()
}

private fun readSortType(state: State<SftpSortType>) = state.value

private fun launchFilePicker(
    context: Context,
    launcher: ActivityResultLauncher<Intent>,
    request: ComposeSftpPageViewModel.FileChooseRequest
) {
    // Accepts any MIME type and allows multiple selection; CATEGORY_OPENABLE limits the picker to
    // items whose content can be opened as a stream.
    val fileIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
        type = "*/*".lowercase(Locale.getDefault())
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        addCategory(Intent.CATEGORY_OPENABLE)
    }
    val title = context.getString(R.string.select_file)
    // Wrapping the intent in a chooser shows the system app picker with the localized title
    // instead of going straight to a default handler.
    val chooseFile = Intent.createChooser(fileIntent, title)

    launcher.launch(chooseFile)
}

private fun changeFilterQuery(
    model: ComposeSftpPageViewModel,
    it: FilterState
) {
    model.onFilterQueryChange(it)
}

private fun longClickFileItem(
    model: ComposeSftpPageViewModel,
    it: FileSystemEntryWithMeta
) {
    model.onFileItemLongClick(it)
}

private fun clickFileItem(
    model: ComposeSftpPageViewModel,
    it: FileSystemEntryWithMeta
) {
    model.onFileItemClick(it)
}

private fun dismissError(model: ComposeSftpPageViewModel) {
    model.clearErrorMessage()
}

private fun confirmRename(
    model: ComposeSftpPageViewModel,
    oldName: String,
    newName: String
) {
    model.onConfirmRename(oldName, newName)
}

private fun submitNewDirectoryName(
    model: ComposeSftpPageViewModel,
    it: String
) {
    model.onNewDirectoryName(it)
}

private fun dismissNewDirectory(model: ComposeSftpPageViewModel) {
    model.onDismissNewDirectory()
}

private fun readErrorMessage(state: State<String>) = state.value

/**
 * option is a string key passed unchanged to onActionClick; confirmDelete below uses the same
 * entry point with a fixed key.
 */
private fun clickAction(
    model: ComposeSftpPageViewModel,
    option: String
) {
    model.onActionClick(option)
}

private fun showSelectionModeMorePopup(
    model: ComposeSftpPageViewModel,
    shouldShow: Boolean
) {
    model.onShowSelectionModeMorePopup(shouldShow)
}

private fun readShowSelectionModeMorePopup(state: State<Boolean>) = state.value

/**
 * Called from the content's dismiss-change lambda, so the same path both shows and hides the copy
 * confirmation.
 */
private fun updateFlag(
    showCopyActionsConfirmation: MutableState<Boolean>,
    value: Boolean
) {
    writeFlag(showCopyActionsConfirmation, value)
}

private fun changeDownloadFolder(model: ComposeSftpPageViewModel) {
    model.onChangeDownloadFolder()
}

private fun readShowHiddenFiles(
    state: State<Boolean>
): Boolean {
    return state.value
}

private fun dismissDownloadFolderDialog(model: ComposeSftpPageViewModel) {
    model.onDismissDownloadFolderDialog()
}

/**
 * The dialog state can be null, and that value is passed to the content as it is.
 */
private fun readDownloadFolderDialog(state: State<DownloadFolderDialogState?>) = state.value

private fun readShowUploadActionsPopup(state: State<Boolean>): Boolean {
    return state.value
}

private fun dismissUploadActions(model: ComposeSftpPageViewModel) {
    model.onDismissUploadActionsPopup()
}

private fun dismissDelete(model: ComposeSftpPageViewModel) {
    model.onDismissDeleteRequest()
}

/**
 * A confirmed delete goes through the generic action entry point with its own key, so the view
 * model's action handling decides what gets deleted, presumably using the current selection.
 */
private fun confirmDelete(model: ComposeSftpPageViewModel) {
    model.onActionClick("sftp_option_title_delete_confirmed")
}

private fun readFilterQuery(state: State<FilterState>) = state.value

private fun readPath(state: State<String>) = state.value

/**
 * The file list with metadata is read during composition like the other values, so a new list from
 * the model redraws the page.
 */
private fun readFileItems(state: State<FileItemsStateWithMeta>) = state.value
