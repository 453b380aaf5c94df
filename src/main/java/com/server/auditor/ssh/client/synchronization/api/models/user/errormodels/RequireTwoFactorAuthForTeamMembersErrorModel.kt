/*
 * Describes an error response body whose optional detail text is read from the JSON key "detail"
 * and stays null when that key is absent.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user.errormodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The annotation makes the compiler plugin generate the serializer() that the companion stores.
 */
@Serializable
data class RequireTwoFactorAuthForTeamMembersErrorModel(
    @SerialName("detail")
    val detail: String? = null
) {
    companion object {
        // Cached generated serializer for this model
        val serializer: KSerializer<RequireTwoFactorAuthForTeamMembersErrorModel> = serializer()
    }
}
