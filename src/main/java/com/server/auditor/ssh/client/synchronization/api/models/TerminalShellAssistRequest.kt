package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Asks the terminal assistant for a command that does what the prompt says. */
@Serializable
data class TerminalShellAssistRequest(
    @SerialName("prompt") val prompt: String,
    @SerialName("meta") val meta: TerminalShellAssistMeta
)

/** The assistant's answer: the command. */
@Serializable
data class TerminalShellAssistResponse(
    @SerialName("result") val result: String
)
