/*
 * Wraps an upstream flow of task lists so that collecting it yields one emptiness Boolean per
 * list, computed by NonEmptyListCollector.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListFlow(
    private val upstream: Flow<List<SftpTransferTask>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NonEmptyListCollector(collector))
    }
}
