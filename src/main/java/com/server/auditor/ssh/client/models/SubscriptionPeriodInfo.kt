package com.server.auditor.ssh.client.models

/** The length of a plan's period as shown to the user. */
sealed class SubscriptionPeriodInfo {
    data class Days(val count: Int) : SubscriptionPeriodInfo()
}
