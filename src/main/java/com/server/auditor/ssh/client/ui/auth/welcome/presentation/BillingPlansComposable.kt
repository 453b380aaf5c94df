/*
 * Connects the welcome flow's premium promo screen to navigation, the view model and the host
 * activity. The route lambda reads the current billing-plans state and passes it to the promo
 * screen with three callbacks. Skipping the offer ends the welcome flow through the view model. A
 * successful trial moves to the congratulation route with the trial length. A finish that was
 * never initiated closes the activity.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.ui.promo.WelcomeTryPremiumPromo
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel

class BillingPlansComposable(private val model: WelcomeFlowViewModel,
                             private val navController: NavController,
                             private val activity: Activity?,
                             private val stateHolder: State<WelcomeFlowViewModel.BillingPlansState>) {

    val promotePremiumRoute: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
        @Composable fun AnimatedVisibilityScope.(it: NavBackStackEntry) {
            // Reading the State value inside the composable subscribes this destination to it, so
            // a new plans state from the view model recomposes the promo.
            val state = stateHolder.value
            WelcomeTryPremiumPromo(
                plansState = state,
                onSkip = this@BillingPlansComposable::skipTrialOffer,
                onSuccess = this@BillingPlansComposable::navigateToCongratulation,
                onNotInitiatedFinish = this@BillingPlansComposable::finishActivity,
            )
        }

    private fun skipTrialOffer() {
        model.finishWelcomeFlowSkippedTrialOffer()
    }

    private fun navigateToCongratulation(trialDays: Int) {
        navController.navigate(
            route = WelcomeFlowGraphRoutes.SignUpCongratulation(trialDays = trialDays),
        ) {
            // Because the promo entry is popped inclusively, pressing back on the congratulation
            // screen does not reopen the offer.
            navigateToPromotePremium()
        }
    }

    // Removes the premium promo screen from the back stack as well
    private fun NavOptionsBuilder.navigateToPromotePremium() {
        popUpTo(route = WelcomeFlowGraphRoutes.SignUpPromotePremium::class) {
            inclusive = true
        }
    }

    private fun finishActivity() {
        // With no activity supplied this callback does nothing.
        activity?.finish()
    }
}
