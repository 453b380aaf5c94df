/*
 * The JSON body, {"is_enabled": true or false}, that updateServiceWatch sends.
 */
package com.server.auditor.ssh.client.synchronization.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogoutServiceWatchRequest(
    @SerialName("is_enabled") val isEnabled: Boolean,
)
