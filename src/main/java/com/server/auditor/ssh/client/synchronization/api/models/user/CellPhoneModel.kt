package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The phone number two-factor codes are sent to. */
@Serializable
data class CellPhoneModel(
    @SerialName("cellphone") val cellphone: String
)
