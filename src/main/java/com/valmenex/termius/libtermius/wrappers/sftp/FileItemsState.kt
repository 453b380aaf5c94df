/*
 * Models a file listing as one of three states: loading, loaded entries, or an error carrying its
 * message.
 */
package com.valmenex.termius.libtermius.wrappers.sftp

import filesystem.FileSystemEntry

sealed interface FileItemsState {
    data object Loading : FileItemsState

    data class Loaded(val items: List<FileSystemEntry>) : FileItemsState

    data class Error(val errorMessage: String) : FileItemsState
}
