package com.server.auditor.ssh.client.ui.sessionlogs.data

import kotlinx.serialization.SerialName

/**
 * The kind of connection a session log records, as the service names it; an unknown name reads
 * as null (app.vault.settings.SessionLogProtocolSerializer reads these names).
 */
enum class SessionLogProtocol {
    @SerialName("ssh")
    SSH,

    @SerialName("mosh")
    MOSH,

    @SerialName("telnet")
    TELNET,

    @SerialName("local_terminal")
    LOCAL_TERMINAL,

    @SerialName("serial")
    SERIAL,

    @SerialName("quick_connection")
    QUICK_CONNECTION,
}
