package com.server.auditor.ssh.client.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The plan a team trial's owner is moved to when the team is not bought: the cloud's pending team action. */
sealed class DowngradeToPlanType : Parcelable {
    @Parcelize
    data object DowngradeToIndividual : DowngradeToPlanType()

    @Parcelize
    data object DowngradeToTeam : DowngradeToPlanType()
}
