package com.server.auditor.ssh.client.synchronization.api.models.user.errormodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of status 490: the app is older than the server accepts. */
@Serializable
data class MinimalVersionErrorModel(
    @SerialName("error")
    val error: List<String> = emptyList()
) {
    companion object {
        val serializer: KSerializer<MinimalVersionErrorModel> = serializer()
    }
}
