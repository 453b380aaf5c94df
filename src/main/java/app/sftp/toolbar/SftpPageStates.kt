package app.sftp.toolbar

/** Which name dialog the SFTP page shows: none, a new folder, or a rename of [name]. */
sealed interface RenameDialogRequest {
    data object None : RenameDialogRequest

    data object NewFolder : RenameDialogRequest

    data class Rename(val name: String, val isDirectory: Boolean) : RenameDialogRequest
}

/** Whether the deletion of the [count] selected entries waits for the user's confirmation. */
sealed interface DeleteConfirmationState {
    data object None : DeleteConfirmationState

    data class Requested(val count: Int) : DeleteConfirmationState
}

/** The download folder dialog, with the name of the folder downloads go to (null: none chosen). */
data class DownloadFolderDialogState(val folderName: String?)
