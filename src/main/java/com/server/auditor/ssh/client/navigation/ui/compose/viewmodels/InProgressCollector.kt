/*
 * Emits, for every task list received, whether at least one task has a
 * TransferTaskStatus.InProgress status, so an empty list gives false. A value is sent for each
 * list even when it has not changed.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus

import kotlinx.coroutines.flow.FlowCollector

class InProgressCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<List<SftpTransferTask>> {
    override suspend fun emit(value: List<SftpTransferTask>) {
        collector.emit(
            value.any { it.status.let { status -> status is TransferTaskStatus.InProgress } },
        )
    }
}
