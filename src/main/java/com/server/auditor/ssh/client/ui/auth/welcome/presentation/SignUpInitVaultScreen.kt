/*
 * Shows the personal-vault setup step of sign-up from the typed route's model and password, then
 * routes each outcome. Success opens the desktop promo with the pop options below. Either error
 * string is written to the previous entry's saved state under its own key, and then this screen is
 * left so that screen can show it.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.toRoute
import app.welcome.vault.WelcomeSignUpInitPersonalVaultScreen

internal class SignUpInitVaultScreen(
    private val navController: NavController
) {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val route = backStackEntry.toRoute<WelcomeFlowGraphRoutes.SignUpInitPersonalVault>()
        WelcomeSignUpInitPersonalVaultScreen(
            authenticationModel = route.authenticationModel,
            password = route.password,
            onNavigateBack = { navController.popBackStack() },
            onError = { setSignUpError(it) },
            onEmailVerificationError = { setVerificationError(it) },
            onSuccess = { navigateToDesktopPromo() })
    }

    private fun navigateToDesktopPromo() {
        // The builder extension sets the pop options for this navigation before the promo
        // destination is added.
        navController.navigate(WelcomeFlowGraphRoutes.SignUpPromoteDesktopApp) { navigateWithPopUpTo() }
    }

    private fun setSignUpError(errorMessage: String) {
        // The message is written before the pop so it is already present when the previous screen
        // resumes.
        navController.previousBackStackEntry?.savedStateHandle?.set("SIGN_UP_ERROR", errorMessage)
        navController.popBackStack()
    }

    private fun setVerificationError(errorMessage: String) {
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "SIGN_UP_VERIFICATION_ERROR",
            errorMessage
        )
        // Unlike the sign-up error path, this one leaves with navigateUp rather than popBackStack.
        navController.navigateUp()
    }

    private fun NavOptionsBuilder.navigateWithPopUpTo() {
        // Pops back to destination id 0, including that entry itself, as part of this navigation.
        popUpTo(0) {
            inclusive = true
        }
    }
}
