/*
 * Serializable known-host record pairing hostnames and a key with a version, all defaulted.
 */
package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.knownhost

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class KnownHostContent(
    val hostnames: String = "",
    val key: String = "",
    val version: Int = 1
) {
    companion object {
        /**
         * Gives callers the plugin-generated serializer directly.
         */
        val serializer: KSerializer<KnownHostContent> = serializer()
    }
}
