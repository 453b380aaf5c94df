/*
 * Describes a host as JSON with snake_case keys; any absent key decodes to its default, such as
 * backspace "default", a null interaction date or version 1.
 */
package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.host

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostContent(
    @SerialName("label")
    val label: String = "",
    @SerialName("address")
    val address: String = "",
    @SerialName("os_name")
    val osName: String = "",
    @SerialName("backspace")
    val backspace: String = "default",
    @SerialName("interaction_date")
    val interactionDate: String? = null,
    @SerialName("version")
    val version: Int = 1
) {
    companion object {
        /**
         * Holds the plugin-generated serializer for this class, for passing to Json encode or
         * decode calls.
         */
        val serializer: KSerializer<HostContent> = serializer()
    }
}
