package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The tokens for the realtime channels this client may subscribe to. */
@Serializable
data class CentrifugoChannelTokenList(
    @SerialName("channels") val channels: List<CentrifugoChannel> = emptyList()
)

@Serializable
data class CentrifugoChannel(
    @SerialName("channel") val channel: String,
    @SerialName("token") val token: String
)
