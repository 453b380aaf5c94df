/*
 * Sets the end-of-trial screen's title view to the time left on the free trial, shown in days,
 * hours or minutes, or to an expired message once no time remains.
 */
package com.server.auditor.ssh.client.fragments.trials

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.SubscriptionPeriod
import com.server.auditor.ssh.client.models.SubscriptionPeriodCalculator

internal fun updateTrialSubtitle(currentPeriod: SubscriptionPeriod?, fragment: EndOfTrialScreen) {
    // A null period yields zero for all three counts, so the expired message is shown.
    val daysLeft = currentPeriod?.let { SubscriptionPeriodCalculator.daysLeft(it) } ?: 0
    val hoursLeft = currentPeriod?.let { SubscriptionPeriodCalculator.hoursLeft(it) } ?: 0
    val minutesLeft = currentPeriod?.let { SubscriptionPeriodCalculator.minutesLeft(it) } ?: 0

    // The first nonzero unit wins; for example 0 days, 3 hours and 40 minutes shows the hours
    // string with 3.
    val subtitleText = when {
        daysLeft > 0 -> fragment.getString(R.string.you_have_n_days_left_on_your_free_trial,
            daysLeft)
        hoursLeft > 0 -> fragment.getString(R.string.you_have_n_hours_left_on_your_free_trial,
            hoursLeft)
        minutesLeft > 0 -> fragment.getString(R.string.you_have_n_minutes_left_on_your_free_trial,
            minutesLeft)

        else -> fragment.getString(R.string.your_free_trial_has_expired_title)
    }

    // The subtitle text is written into title, the same view the title updater sets.
    fragment.binding().title.text = subtitleText
}
