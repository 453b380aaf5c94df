/*
 * Serializable snippet payload whose properties map to snake_case keys. Absent keys take the
 * declared defaults, so an empty object decodes with autoClose true and version 1.
 */
package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.snippet

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SnippetContent(
    @SerialName("label")
    val label: String = "",
    @SerialName("script")
    val script: String = "",
    @SerialName("auto_close")
    val autoClose: Boolean = true,
    @SerialName("version")
    val version: Int = 1,
    @SerialName("script_structure")
    val scriptStructure: String = ""
) {
    companion object {
        /**
         * Exposes the plugin-generated serializer as a property, for callers that pass a
         * serializer explicitly.
         */
        val serializer: KSerializer<SnippetContent> = serializer()
    }
}
