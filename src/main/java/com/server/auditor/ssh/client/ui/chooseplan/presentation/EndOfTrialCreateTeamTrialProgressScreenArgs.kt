/*
 * Carries the progress screen's arguments through a Bundle. toBundle writes the invites and the
 * two flags under fixed keys, and fromBundle reads them back. The two methods must use the same
 * keys.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation

/**
 * The create-team-trial progress screen's navigation arguments: the colleagues to invite, whether
 * the team is still to be created, and whether the trial-started screen follows.
 */
class EndOfTrialCreateTeamTrialProgressScreenArgs(
    val invites: Array<TeamMemberInvitation>,
    @get:JvmName("getIsNeedCreateTeam") val isNeedCreateTeam: Boolean,
    @get:JvmName("getIsNeedShowSuccessScreen") val isNeedShowSuccessScreen: Boolean,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelableArray(INVITES, invites)
        putBoolean(IS_NEED_CREATE_TEAM, isNeedCreateTeam)
        putBoolean(IS_NEED_SHOW_SUCCESS_SCREEN, isNeedShowSuccessScreen)
    }

    companion object {
        private const val INVITES = "invites"
        private const val IS_NEED_CREATE_TEAM = "isNeedCreateTeam"
        private const val IS_NEED_SHOW_SUCCESS_SCREEN = "isNeedShowSuccessScreen"

        @JvmStatic
        fun fromBundle(bundle: Bundle): EndOfTrialCreateTeamTrialProgressScreenArgs {
            // The class loader is set before reading, so the parcelled TeamMemberInvitation
            // objects can be recreated.
            bundle.classLoader = EndOfTrialCreateTeamTrialProgressScreenArgs::class.java.classLoader
            // The invites are required, and reading throws if they are absent. An empty array is
            // accepted.
            @Suppress("DEPRECATION")
            val invites = bundle.getParcelableArray(INVITES)
                ?: throw IllegalArgumentException("Required argument \"$INVITES\" is missing")
            // Missing flags default to true. For example, a bundle holding only invites means the
            // team is to be created and the success screen shown.
            return EndOfTrialCreateTeamTrialProgressScreenArgs(
                invites.map { it as TeamMemberInvitation }.toTypedArray(),
                bundle.getBoolean(IS_NEED_CREATE_TEAM, true),
                bundle.getBoolean(IS_NEED_SHOW_SUCCESS_SCREEN, true),
            )
        }
    }
}
