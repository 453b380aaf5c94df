package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel.BillingPlansState
import app.ui.promo.WelcomeDesktopAppPromo

internal class TrialOfferScreen(
    private val billingPlansState: State<BillingPlansState>,
    private val navController: NavController,
    private val model: WelcomeFlowViewModel,
    private val activity: Activity?
) {

    /**
     * Reads the state's value when called, so a tap sees the latest billing state rather than the
     * one at composition.
     */
    fun State<BillingPlansState>.currentStatus(): BillingPlansState {
        return value
    }

    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        WelcomeDesktopAppPromo(
            onIWillDoItMyself = { onTrialOfferResult(billingPlansState) },
            onContinueWithoutDesktop = { finishWithDesktop() },
            onClose = { finishActivity() },
        )
    }

    private fun navigateToPremiumPromo() {
        navController.navigate(
            WelcomeFlowGraphRoutes.SignUpPromotePremium
        ) {
            // Supplies the pop options, so going back from the premium promo skips this desktop
            // promo.
            navigateToDesktopPromo()
        }
    }

    private fun finishActivity() {
        // With a null activity, close does nothing.
        activity?.finish()
    }

    private fun finishWithDesktop() {
        model.finishWelcomeFlowHasDesktop()
    }

    private fun onTrialOfferResult(billingPlansState: State<BillingPlansState>) {
        // Only Available opens the premium promo; every other state finishes the flow as a skipped
        // trial offer.
        when (billingPlansState.currentStatus()) {
            is BillingPlansState.Available -> navigateToPremiumPromo()
            else -> model.finishWelcomeFlowSkippedTrialOffer()
        }
    }

    private fun NavOptionsBuilder.navigateToDesktopPromo() {
        popUpTo(WelcomeFlowGraphRoutes.SignUpPromoteDesktopApp::class) {
            inclusive = true
        }
    }
}
