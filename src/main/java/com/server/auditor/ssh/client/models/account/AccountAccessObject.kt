package com.server.auditor.ssh.client.models.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One thing the account has access to (from the bulk account's access objects), with its period when it has one. */
@Serializable
data class AccountAccessObject(
    @SerialName("title") val title: String,
    @SerialName("period") val period: AccountSubscriptionPeriod? = null
)

/** When an access object starts and ends, as the server gives them. */
@Serializable
data class AccountSubscriptionPeriod(
    @SerialName("start") val start: String,
    @SerialName("end") val end: String
)
