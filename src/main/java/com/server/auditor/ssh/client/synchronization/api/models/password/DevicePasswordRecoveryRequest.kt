package com.server.auditor.ssh.client.synchronization.api.models.password

import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.EntityChangePasswordModel
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySetRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A new password set from this device for an account that forgot its old one: the password, its
 * SHA-256 (hex), the personal key set and the vault's objects encrypted under the new keys, and the
 * new salts.
 */
@Serializable
data class DevicePasswordRecoveryRequest(
    @SerialName("new_password") val newPassword: String,
    @SerialName("password_hash") val passwordHash: String,
    @SerialName("personal_key_set") val personalKeySet: EncryptedPersonalKeySetRequest,
    @SerialName("objects") val objects: List<EntityChangePasswordModel>,
    @SerialName("salt") val salt: String?,
    @SerialName("hmac_salt") val hmacSalt: String?,
)

/** The account's new API key and the objects as the service now holds them. */
@Serializable
data class DevicePasswordRecoveryResponse(
    @SerialName("username") var username: String? = null,
    @SerialName("token") val token: String? = null,
    @SerialName("salt") val salt: String? = null,
    @SerialName("hmac_salt") val hmacSalt: String? = null,
    @SerialName("terminal_objects") val terminalObjects: BulkModelFullData? = null,
)
