package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import java.net.URI

/**
 * One open session as the tab bar lists it: its typed id, the host's OS icon and color scheme,
 * and what its title is made of (the address and the alias; port forwarding adds a description).
 */
data class ConnectionTabItem(
    val typedSessionId: TypedSessionId,
    val osModelType: HostIconUtil.OsModelType?,
    val colorScheme: String?,
    val uri: URI?,
    val alias: String?,
    val description: String? = null
)
