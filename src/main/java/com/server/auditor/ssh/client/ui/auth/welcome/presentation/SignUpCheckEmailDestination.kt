/*
 * Turns the sign-up code route into the code-entry screen. Content decodes the route from its back
 * stack entry and passes the screen the route's email and any error read from that entry. It wires
 * the screen's callbacks to the shared navigation controller, which either moves forward to the
 * password step or pops back.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.welcome.vault.WelcomeSignUpCheckEmailScreen
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.navigation.ui.compose.read

/**
 * Hosts the sign-up code step; the code goes on to the password step inside the email
 * authentication, and a refusal of it comes back under "SIGN_UP_VERIFICATION_ERROR".
 */
internal class SignUpCheckEmailDestination(
    private val navController: NavHostController,
) {
    @Composable
    fun Content(
        composableScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // toRoute decodes the serialized SignUpCheckEmail arguments, so this entry must have been
        // navigated to with that route type.
        val route = backStackEntry.toRoute<WelcomeFlowGraphRoutes.SignUpCheckEmail>()
        WelcomeSignUpCheckEmailScreen(
            email = route.email,
            apiError = backStackEntry.read<String>("SIGN_UP_VERIFICATION_ERROR"),
            onNavigateToEnterPassword = { code -> navigateToSignUpEnterPassword(route, code) },
            onNavigateBack = { navController.popBackStack() },
        )
    }

    /**
     * featureType is copied unchanged, so the feature that began sign-up still reaches the
     * password step.
     */
    private fun navigateToSignUpEnterPassword(route: WelcomeFlowGraphRoutes.SignUpCheckEmail, code: String) =
        navController.navigate(
            WelcomeFlowGraphRoutes.SignUpEnterPassword(
                authenticationModel = EmailAuthentication(email = route.email, code = code),
                featureType = route.featureType,
            )
        )
}
