/*
 * A closed set of transfer task states. InProgress carries a percent that defaults to 0, and
 * Failed carries an error message.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

sealed interface TransferTaskStatus {
    data object Completed : TransferTaskStatus
    data object Canceled : TransferTaskStatus
    data object Conflict : TransferTaskStatus
    data object Pending : TransferTaskStatus
    data class InProgress(val percent: Int = 0) : TransferTaskStatus
    data class Failed(val error: String) : TransferTaskStatus
}
