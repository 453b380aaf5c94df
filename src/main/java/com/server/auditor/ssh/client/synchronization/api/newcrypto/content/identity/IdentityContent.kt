/*
 * Serializable identity record: optional username and password, a visibility flag, label and
 * version, each defaulted when absent.
 */
package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.identity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IdentityContent(
    val username: String? = null,
    val password: String? = null,
    @SerialName("is_visible")
    val isVisible: Boolean = false,
    val label: String = "",
    val version: Int = 1
) {
    companion object {
        val serializer: KSerializer<IdentityContent> = serializer()
    }
}
