/*
 * Serializable holder for a package label; when the "label" key is absent, it decodes as an empty
 * string.
 */
package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.snippet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PackageContent(
    @SerialName("label")
    val label: String = ""
)
