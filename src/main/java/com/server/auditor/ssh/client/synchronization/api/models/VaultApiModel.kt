/*
 * Maps one vault's snake_case JSON fields onto Kotlin properties through kotlinx.serialization.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only originalKey has a default, so it alone may be missing and then is null; isDefault and role
 * can change after decoding.
 */
@Serializable
data class VaultApiModel(
    @SerialName("name")
    val name: String,

    @SerialName("id")
    val id: Long,

    @SerialName("is_default")
    var isDefault: Boolean,

    @SerialName("original_key")
    val originalKey: Long? = null,

    @SerialName("role")
    var role: String
)
