package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The shell the assistant writes the command for. */
@Serializable
data class TerminalShellAssistMeta(
    @SerialName("os") val os: String,
    @SerialName("shell") val shell: String,
    @SerialName("shell_version") val shellVersion: String
)
