/*
 * Request body that carries a password hash, serialized under the key password.
 */
package com.server.auditor.ssh.client.synchronization.api.models.newcrypto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ObtainSecurityTokenRequest(@SerialName("password") val passwordHash: String)
