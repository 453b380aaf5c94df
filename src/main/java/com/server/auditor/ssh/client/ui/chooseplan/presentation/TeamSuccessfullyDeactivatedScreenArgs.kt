/*
 * Carries the EndOfTeamTrialTargetAction to the team-deactivated screen. toBundle stores it as a
 * Parcelable under endOfTeamTrialTargetAction, and fromBundle reads it back under the same key.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction

/** The team-deactivated screen's navigation argument: the plan picked when the team trial ended. */
class TeamSuccessfullyDeactivatedScreenArgs(val endOfTeamTrialTargetAction: EndOfTeamTrialTargetAction) : NavArgs {

    fun toBundle(): Bundle = bundleOf(TARGET_ACTION to endOfTeamTrialTargetAction)

    companion object {
        private const val TARGET_ACTION = "endOfTeamTrialTargetAction"

        @JvmStatic
        fun fromBundle(bundle: Bundle): TeamSuccessfullyDeactivatedScreenArgs {
            bundle.classLoader = TeamSuccessfullyDeactivatedScreenArgs::class.java.classLoader
            // getParcelable returns null when the key is absent, and that null becomes an
            // IllegalArgumentException naming the missing argument.
            @Suppress("DEPRECATION")
            val action = bundle.getParcelable<EndOfTeamTrialTargetAction>(TARGET_ACTION)
                ?: throw IllegalArgumentException("Required argument \"$TARGET_ACTION\" is missing")
            return TeamSuccessfullyDeactivatedScreenArgs(action)
        }
    }
}
