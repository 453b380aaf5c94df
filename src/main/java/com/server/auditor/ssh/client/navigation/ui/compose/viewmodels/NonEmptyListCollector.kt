/*
 * Forwards, for each upstream task list, whether it holds at least one task: an empty list emits
 * false and any other list emits true.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<List<SftpTransferTask>> {
    override suspend fun emit(value: List<SftpTransferTask>) {
        collector.emit(value.isNotEmpty())
    }
}
