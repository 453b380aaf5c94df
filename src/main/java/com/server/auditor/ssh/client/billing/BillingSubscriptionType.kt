package com.server.auditor.ssh.client.billing

/** A plan bought through the store. */
sealed class BillingSubscriptionType {
    data class Pro(val type: ProSubscriptionType) : BillingSubscriptionType()
}
