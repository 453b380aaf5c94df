/*
 * Unwraps each SftpConnectionHolder arriving from upstream into its session; any other value type
 * fails the cast and aborts collection.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import ssh.SftpConnectionHolder

class SessionMappingCollector(
        private val downstream: kotlinx.coroutines.flow.FlowCollector<Any>
) : kotlinx.coroutines.flow.FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        val holder = value as SftpConnectionHolder
        return downstream.emit(holder.session)
    }
}
