package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import ssh.SshAgentRegistry

class IndexMappingCollector(
        private val downstream: kotlinx.coroutines.flow.FlowCollector<Any>
) : kotlinx.coroutines.flow.FlowCollector<Any> {

    // Each incoming number is used as an index into the registry's list.
    override suspend fun emit(value: Any) {
        // A value that is not a Number throws ClassCastException; the Long is narrowed back to
        // Int.
        val index = (value as Number).toLong()
        // An index outside the registry list throws instead of being skipped, ending the
        // collection.
        return downstream.emit(SshAgentRegistry.getForwardSessions().get(index.toInt()))
    }
}
