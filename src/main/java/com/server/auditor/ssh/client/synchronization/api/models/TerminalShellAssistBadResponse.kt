/*
 * Prompt error messages from a rejected shell assist call; decoding fails without prompt.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TerminalShellAssistBadResponse(
    @SerialName("prompt")
    val promptErrors: List<String>,
)
