/*
 * Maps each upstream task list to a Boolean and forwards it. The value is true when any task's
 * status is a TransferTaskStatus.Failed, and false otherwise, including for an empty list.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus

import kotlinx.coroutines.flow.FlowCollector

class FailedCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<List<SftpTransferTask>> {
    override suspend fun emit(value: List<SftpTransferTask>) {
        collector.emit(value.any { it.status is TransferTaskStatus.Failed })
    }
}
