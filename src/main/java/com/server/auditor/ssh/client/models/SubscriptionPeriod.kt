package com.server.auditor.ssh.client.models

import java.util.Date

/** A plan's or a trial's current period: when it began and when it ends. */
data class SubscriptionPeriod(val from: Date, val until: Date)
