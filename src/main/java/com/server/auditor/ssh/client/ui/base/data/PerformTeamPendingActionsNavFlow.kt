package com.server.auditor.ssh.client.ui.base.data

import android.os.Parcelable
import com.server.auditor.ssh.client.models.DowngradeToPlanType
import kotlinx.parcelize.Parcelize

/** Which of the team's pending actions PerformTeamPendingActionActivity is opened for. */
sealed class PerformTeamPendingActionsNavFlow : Parcelable {
    /** The team trial ended: its owner waits for the downgrade to [downgradeToPlanType]. */
    @Parcelize
    data class TeamTrialOwnerAwaitingDowngradeFlow(val downgradeToPlanType: DowngradeToPlanType) : PerformTeamPendingActionsNavFlow()
}
