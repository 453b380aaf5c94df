package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One answer to the in-app survey. */
@Serializable
data class CustomerSurveyPayload(
    @SerialName("action") val action: CustomerSurveyAction,
    @SerialName("rate_value") val rateValue: Int? = null,
    @SerialName("date") val date: String,
    @SerialName("comment") val comment: String? = null
)
