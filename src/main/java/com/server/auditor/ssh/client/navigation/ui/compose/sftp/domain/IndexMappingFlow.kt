/*
 * Remaps upstream numbers to entries of SshAgentRegistry.getForwardSessions() by index, only when
 * collected.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

class IndexMappingFlow(
        private val upstream: kotlinx.coroutines.flow.Flow<Any>
) : kotlinx.coroutines.flow.Flow<Any> {

    override suspend fun collect(downstream: kotlinx.coroutines.flow.FlowCollector<Any>) {
        // Each collect call wraps its own downstream, so separate collectors share no mapping
        // state.
        return upstream.collect(IndexMappingCollector(downstream))
    }
}
