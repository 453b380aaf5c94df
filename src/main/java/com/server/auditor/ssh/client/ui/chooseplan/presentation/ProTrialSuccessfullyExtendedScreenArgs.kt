/*
 * Reads the Pro-trial-extended screen's extendedUntilDate back out of the Bundle that
 * ProTrialExtensionRequestScreenDirections.SuccessfullyExtendedAction fills under the same key.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.Calendar

/** The Pro-trial-extended screen's navigation argument: the date the trial now runs until. */
class ProTrialSuccessfullyExtendedScreenArgs(val extendedUntilDate: Calendar) : NavArgs {

    companion object {
        private const val EXTENDED_UNTIL_DATE = "extendedUntilDate"

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProTrialSuccessfullyExtendedScreenArgs {
            bundle.classLoader = ProTrialSuccessfullyExtendedScreenArgs::class.java.classLoader
            // getSerializable is cast with as?, so a missing key and a non-Calendar value both end
            // in IllegalArgumentException.
            @Suppress("DEPRECATION")
            val date = bundle.getSerializable(EXTENDED_UNTIL_DATE) as? Calendar
                ?: throw IllegalArgumentException("Required argument \"$EXTENDED_UNTIL_DATE\" is missing")
            return ProTrialSuccessfullyExtendedScreenArgs(date)
        }
    }
}
