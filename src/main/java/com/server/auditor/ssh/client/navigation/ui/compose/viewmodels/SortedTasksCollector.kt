/*
 * Re-emits each upstream task list as a new list sorted with SftpTaskIdDescComparator. sortedWith
 * leaves the received list unchanged and keeps equal elements in their original order.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask

import kotlinx.coroutines.flow.FlowCollector

class SortedTasksCollector(
    private val collector: FlowCollector<List<SftpTransferTask>>,
) : FlowCollector<List<SftpTransferTask>> {
    override suspend fun emit(value: List<SftpTransferTask>) {
        collector.emit(value.sortedWith(SftpTaskIdDescComparator()))
    }
}
