/*
 * Rebuilds the team-trial-started screen's argument from the navigation Bundle, which must hold
 * the grantedUntilDate Calendar that
 * EndOfTrialCreateTeamTrialProgressScreenDirections.ActionToTrialStarted puts there under the same
 * key.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.Calendar

/** The team-trial-started screen's navigation argument: the date the team trial runs until. */
class EndOfTrialTeamTrialStartedScreenArgs(val grantedUntilDate: Calendar) : NavArgs {

    companion object {
        private const val GRANTED_UNTIL_DATE = "grantedUntilDate"

        @JvmStatic
        fun fromBundle(bundle: Bundle): EndOfTrialTeamTrialStartedScreenArgs {
            bundle.classLoader = EndOfTrialTeamTrialStartedScreenArgs::class.java.classLoader
            // A missing key and a value that is not a Calendar both end in
            // IllegalArgumentException, not in null.
            @Suppress("DEPRECATION")
            val date = bundle.getSerializable(GRANTED_UNTIL_DATE) as? Calendar
                ?: throw IllegalArgumentException("Required argument \"$GRANTED_UNTIL_DATE\" is missing")
            return EndOfTrialTeamTrialStartedScreenArgs(date)
        }
    }
}
