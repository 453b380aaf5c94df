/*
 * Turns an upstream flow of SftpConnectionHolder values into their sessions, using a new
 * SessionMappingCollector per collect call.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

class SessionMappingFlow(
        private val upstream: kotlinx.coroutines.flow.Flow<Any>
) : kotlinx.coroutines.flow.Flow<Any> {

    override suspend fun collect(downstream: kotlinx.coroutines.flow.FlowCollector<Any>) {
        return upstream.collect(SessionMappingCollector(downstream))
    }
}
