package com.server.auditor.ssh.client.synchronization.api.models.srp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The move to the new encryption with the old password: a security token of the account as the
 * login, the old password's SRP proof and the new master key (Base64).
 */
@Serializable
data class SrpMigrationOldPasswordRequest(
    @SerialName("security_token") val securityToken: String,
    @SerialName("old_password") val oldPassword: String,
    @SerialName("master_key") val masterKey: String,
)

/** The service's refusal of a migration; a security token in it means the token was not used up. */
@Serializable
data class SrpMigrationResponse(
    @SerialName("detail") val detail: String? = null,
    @SerialName("security_token") val securityToken: String? = null,
)
