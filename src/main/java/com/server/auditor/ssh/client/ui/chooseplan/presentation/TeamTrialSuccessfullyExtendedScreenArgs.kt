/*
 * Carries the day count and the end date to the team-trial-extended screen. toBundle writes both
 * under fixed keys, and fromBundle requires both before building the args.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import java.util.Calendar

/** The team-trial-extended screen's navigation arguments: by how many days, and until when. */
class TeamTrialSuccessfullyExtendedScreenArgs(val extendedByDays: Int, val extendedUntilDate: Calendar) : NavArgs {

    fun toBundle(): Bundle = bundleOf(EXTENDED_BY_DAYS to extendedByDays, EXTENDED_UNTIL_DATE to extendedUntilDate)

    companion object {
        private const val EXTENDED_BY_DAYS = "extendedByDays"
        private const val EXTENDED_UNTIL_DATE = "extendedUntilDate"

        @JvmStatic
        fun fromBundle(bundle: Bundle): TeamTrialSuccessfullyExtendedScreenArgs {
            bundle.classLoader = TeamTrialSuccessfullyExtendedScreenArgs::class.java.classLoader
            // The explicit containsKey check is needed because getInt returns 0 for an absent key.
            // Without it, a missing count would read as an extension of 0 days.
            require(bundle.containsKey(EXTENDED_BY_DAYS)) { "Required argument \"$EXTENDED_BY_DAYS\" is missing" }
            @Suppress("DEPRECATION")
            val date = bundle.getSerializable(EXTENDED_UNTIL_DATE) as? Calendar
                ?: throw IllegalArgumentException("Required argument \"$EXTENDED_UNTIL_DATE\" is missing")
            return TeamTrialSuccessfullyExtendedScreenArgs(bundle.getInt(EXTENDED_BY_DAYS), date)
        }
    }
}
