package com.server.auditor.ssh.client.billing

/** The Pro plan's store products: billed yearly or monthly, with or without a free trial first. */
sealed class ProSubscriptionType {
    data object Annual : ProSubscriptionType()
    data object AnnualFreeTrial : ProSubscriptionType()
    data object Monthly : ProSubscriptionType()
    data object MonthlyFreeTrial : ProSubscriptionType()
}
