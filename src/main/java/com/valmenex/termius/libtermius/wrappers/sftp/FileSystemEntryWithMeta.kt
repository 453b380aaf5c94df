/*
 * Wraps a file-system entry with per-item flags; unselected, not processing and no filter are the
 * defaults.
 */
package com.valmenex.termius.libtermius.wrappers.sftp

import filesystem.FileSystemEntry

data class FileSystemEntryWithMeta(
    val fileSystemEntry: FileSystemEntry,
    val isSelected: Boolean = false,
    val isProcessing: Boolean = false,
    val filterState: FilterState = FilterState.NoFilter
)
