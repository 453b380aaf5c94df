/*
 * Shows the sign-up congratulation destination. It reads the trial length from the typed route
 * arguments and ends the flow as a trial once the user confirms. BillingPlansComposable sets
 * trialDays when it navigates here.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import promo.welcomeCongratulationScreen
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel

class TrialDaysComposable(private val model: WelcomeFlowViewModel) {

    val signUpCongratulationRoute: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
        @Composable fun AnimatedVisibilityScope.(it: NavBackStackEntry) {
            // The trial length comes from the route arguments, not the view model, so it survives
            // as part of the back stack entry.
            val trialDays = it.toRoute<WelcomeFlowGraphRoutes.SignUpCongratulation>().trialDays
            welcomeCongratulationScreen(
                    trialDays = trialDays,
                    onCongratulationDone = this@TrialDaysComposable::finishAsTrial)
    }

    private fun finishAsTrial() {
        model.finishWelcomeFlowAsTrial()
    }
}
