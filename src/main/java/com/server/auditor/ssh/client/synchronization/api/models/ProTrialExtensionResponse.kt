/*
 * Decodes the server's reply to a Pro trial extension, keeping valid_until as an unparsed string.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProTrialExtensionResponse (
    @SerialName("valid_until")
    val validUntil : String
)
