package com.server.auditor.ssh.client.synchronization.api.models.changepassword

import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySetRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A password change: the new and old passwords (they stay on the device; the request sends the
 * new SRP verifier), the new salts, the vault's objects encrypted with the new key, the device key
 * and the personal key set re-encrypted under the new password.
 */
class ChangePasswordModel(
    val newPassword: String?,
    val oldPassword: String?,
    val salt: String?,
    val hmacSalt: String?,
    val objects: List<EntityChangePasswordModel>,
    val deviceKey: String?,
    val personalKeys: EncryptedPersonalKeySetRequest,
)

/** What goes to the service: the old password to check, the new SRP salt and verifier (hex), and the rest of the change. */
@Serializable
data class ChangePasswordRequest(
    @SerialName("old_password") val oldPassword: String,
    @SerialName("srp_salt") val srpSalt: String,
    @SerialName("verifier") val verifier: String,
    @SerialName("salt") val salt: String?,
    @SerialName("hmac_salt") val hmacSalt: String?,
    @SerialName("objects") val objects: List<EntityChangePasswordModel>,
    @SerialName("device_key") val deviceKey: String? = null,
    @SerialName("personal_key_set") val personalKeys: EncryptedPersonalKeySetRequest? = null,
)
