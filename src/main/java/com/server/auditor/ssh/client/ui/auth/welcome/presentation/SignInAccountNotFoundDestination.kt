/*
 * Shows the account-not-found screen for the email in the SignInAccountNotFound route and offers
 * either a move to sign-up or a step back.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.compose.runtime.currentComposer
import app.signin.WelcomeSignInAccountNotFound
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowGraphRoutes

internal class SignInAccountNotFoundDestination(
    private val navController: NavHostController
) {

    @Composable
    fun Content(
        composableScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val route =
            backStackEntry.toRoute<WelcomeFlowGraphRoutes.SignInAccountNotFound>()
        val email = route.email
        WelcomeSignInAccountNotFound.AccountNotFoundScreen(
            email,
            { navigateToSignUpCheckEmail(navController, route) },
            { navigateBack(navController) },
            currentComposer,
            0,
        )
    }

    /**
     * Starts sign-up with the same email and feature type; nothing is popped, so going back from
     * SignUpCheckEmail returns to this screen.
     */
    private fun navigateToSignUpCheckEmail(
        navController: NavHostController,
        route: WelcomeFlowGraphRoutes.SignInAccountNotFound
    ) =
        navController.navigate(
            WelcomeFlowGraphRoutes.SignUpCheckEmail(
                email = route.email,
                featureType = route.featureType
            )
        )

    /**
     * Pops only the top entry, which returns the user to whichever screen opened this one.
     */
    private fun navigateBack(navController: NavHostController) {
        navController.popBackStack()
    }
}
