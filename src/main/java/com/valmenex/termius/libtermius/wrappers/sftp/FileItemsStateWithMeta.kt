/*
 * Models a listing whose entries carry selection, processing and filter flags, as loading,
 * presented items, or an error with its message.
 */
package com.valmenex.termius.libtermius.wrappers.sftp

sealed interface FileItemsStateWithMeta {
    /**
     * loading state
     */
    data object Loading : FileItemsStateWithMeta

    /**
     * presented state
     */
    data class Presented(val items: List<FileSystemEntryWithMeta>) : FileItemsStateWithMeta

    /**
     * error state
     */
    data class Error(val errorMessage: String) : FileItemsStateWithMeta
}
