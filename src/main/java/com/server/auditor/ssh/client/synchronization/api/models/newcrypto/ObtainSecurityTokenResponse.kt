/*
 * Decodes a response body holding one required token string.
 */
package com.server.auditor.ssh.client.synchronization.api.models.newcrypto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ObtainSecurityTokenResponse(@SerialName("token") val token: String)
