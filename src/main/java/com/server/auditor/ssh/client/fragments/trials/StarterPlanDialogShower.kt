/*
 * Shows a dialog explaining that the starter plan becomes available once the trial ends, with a
 * title giving the time still left in the largest nonzero unit.
 */
package com.server.auditor.ssh.client.fragments.trials

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.SubscriptionPeriod
import com.server.auditor.ssh.client.models.SubscriptionPeriodCalculator

private fun showStarterPlanDialog(
    currentPeriod: SubscriptionPeriod?,
    fragment: EndOfTrialScreen
) {
    // A null period counts as zero in every unit, which falls through to the generic
    // switch-to-starter title.
    val daysLeft = currentPeriod?.let { SubscriptionPeriodCalculator.daysLeft(it) } ?: 0
    val hoursLeft = currentPeriod?.let { SubscriptionPeriodCalculator.hoursLeft(it) } ?: 0
    val minutesLeft = currentPeriod?.let { SubscriptionPeriodCalculator.minutesLeft(it) } ?: 0

    // Picks the first nonzero unit in the order days, hours, minutes; for example 0 days and 5
    // hours gives the hours string with 5.
    val subtitleText = when {
        daysLeft > 0 -> fragment.getString(R.string.you_still_have_n_days_left,
            daysLeft)
        hoursLeft > 0 -> fragment.getString(R.string.you_still_have_n_hours_left,
            hoursLeft)
        minutesLeft > 0 -> fragment.getString(R.string.you_still_have_n_minutes_left,
            minutesLeft)

        else -> fragment.getString(R.string.switch_to_starter_plan)
    }

    com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireActivity())
        .setTitle(subtitleText)
        .setMessage(R.string.you_will_be_able_to_switch_to_the_starter_plan_after_the_trial_ends)
        .setPositiveButton(R.string.back_to_plans, null)
        .show()
}
