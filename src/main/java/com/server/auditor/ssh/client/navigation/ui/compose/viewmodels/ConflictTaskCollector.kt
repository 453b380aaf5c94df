/*
 * Turns each task list from upstream into a ConflictTaskResult for the downstream collector. The
 * result is Found with the first task whose status is Conflict after sorting with
 * SftpTaskIdAscComparator, or None when no task is in conflict.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus

import kotlinx.coroutines.flow.FlowCollector

class ConflictTaskCollector(
    private val collector: FlowCollector<ConflictTaskResult>,
) : FlowCollector<List<SftpTransferTask>> {
    override suspend fun emit(value: List<SftpTransferTask>) {
        // Sorting comes before the search, so when several tasks conflict the comparator decides
        // which one is reported. An empty list yields None.
        val task = value
            .sortedWith(SftpTaskIdAscComparator())
            .firstOrNull { task -> task.status == TransferTaskStatus.Conflict }
        collector.emit(
            if (task != null) {
                ConflictTaskResult.Found(task)
            } else {
                ConflictTaskResult.None
            },
        )
    }
}
