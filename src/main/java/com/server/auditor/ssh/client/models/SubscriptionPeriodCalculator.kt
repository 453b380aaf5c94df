package com.server.auditor.ssh.client.models

import java.util.concurrent.TimeUnit

/**
 * Time left in a subscription period, counted from now. Each count is the whole time left in its
 * own unit (2 days 5 hours left is 2 days, 53 hours); all are 0 or less once the period has ended.
 */
object SubscriptionPeriodCalculator {

    fun daysLeft(period: SubscriptionPeriod): Int = TimeUnit.MILLISECONDS.toDays(millisLeft(period)).toInt()

    fun hoursLeft(period: SubscriptionPeriod): Int = TimeUnit.MILLISECONDS.toHours(millisLeft(period)).toInt()

    fun minutesLeft(period: SubscriptionPeriod): Int = TimeUnit.MILLISECONDS.toMinutes(millisLeft(period)).toInt()

    /** A period of at most 31 days is billed monthly; a longer one yearly. */
    fun isMonthly(period: SubscriptionPeriod): Boolean =
        TimeUnit.MILLISECONDS.toDays(period.until.time - period.from.time) <= 31

    private fun millisLeft(period: SubscriptionPeriod): Long = period.until.time - System.currentTimeMillis()
}
