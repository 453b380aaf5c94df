package com.server.auditor.ssh.client.fragments.trials

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.SubscriptionPeriod
import com.server.auditor.ssh.client.models.SubscriptionPeriodCalculator

/**
 * Writes the team-trial time left into the end-of-trial title view, using the largest nonzero unit
 * and falling back to the expired title when none is left or the period is null.
 */
internal fun updateTrialTitle(currentPeriod: SubscriptionPeriod?, fragment: EndOfTrialScreen) {
    val daysLeft = currentPeriod?.let { SubscriptionPeriodCalculator.daysLeft(it) } ?: 0
    val hoursLeft = currentPeriod?.let { SubscriptionPeriodCalculator.hoursLeft(it) } ?: 0
    val minutesLeft = currentPeriod?.let { SubscriptionPeriodCalculator.minutesLeft(it) } ?: 0
    // Units are checked in the order days, hours, minutes; for example 0 days, 0 hours and 12
    // minutes gives the minutes string with 12.
    val subtitleText = when {
        daysLeft > 0 -> fragment.getString(R.string.you_have_n_days_left_on_your_free_team_trial,
            daysLeft)
        hoursLeft > 0 -> fragment.getString(R.string.you_have_n_hours_left_on_your_free_team_trial,
            hoursLeft)
        minutesLeft > 0 -> fragment.getString(R.string.you_have_n_minutes_left_on_your_free_team_trial,
            minutesLeft)

        else -> fragment.getString(R.string.your_free_trial_has_expired_title)
    }

    // This is the same view that updateTrialSubtitle writes, so whichever of the two runs last
    // decides the text.
    fragment.binding().title.text = subtitleText
}
