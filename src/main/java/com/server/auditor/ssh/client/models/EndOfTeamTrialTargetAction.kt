package com.server.auditor.ssh.client.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the user picked on the end-of-trial screen; the buy actions carry their formatted price. */
abstract class EndOfTeamTrialTargetAction : Parcelable {

    @Parcelize
    data class BuyProMonthlyPlan(val price: String) : EndOfTeamTrialTargetAction()

    @Parcelize
    data class BuyProYearlyPlan(val price: String) : EndOfTeamTrialTargetAction()

    @Parcelize
    data object DowngradeToStarterPlan : EndOfTeamTrialTargetAction()

    @Parcelize
    data object DowngradeToProPlan : EndOfTeamTrialTargetAction()
}
