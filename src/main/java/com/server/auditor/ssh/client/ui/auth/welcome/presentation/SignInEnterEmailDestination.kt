/*
 * Maps the sign-in email-entry screen's callbacks onto navigation. Content decodes the current
 * SignInEnterEmail route from the back-stack entry and passes it, with the controller, to private
 * helpers that either push the next route or pop the stack. Each forward destination receives
 * featureType copied from the incoming route, so the rest of the flow keeps it.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import app.signin.WelcomeSignInEnterEmailScreen

internal class SignInEnterEmailDestination(
    private val navController: NavController,
) {
    @Composable
    fun AnimatedContentScope.Content(navBackStackEntry: NavBackStackEntry) {
        // The typed route is decoded once per composition and captured by the lambdas below, so
        // each callback sees the same featureType.
        val route = navBackStackEntry.toRoute<WelcomeFlowGraphRoutes.SignInEnterEmail>()
        
        WelcomeSignInEnterEmailScreen(
            onNavigateToEnterPassword = { email, ssoToken -> navigateToSignInEnterPassword(navController, route, email, ssoToken) },
            onNavigateToAccountNotFound = { email -> navigateToSignInAccountNotFound(navController, route, email) },
            onNavigateBack = { popBack(navController) },
        )
    }
    
    private fun navigateToSignInEnterPassword(
        navController: NavController,
        route: WelcomeFlowGraphRoutes.SignInEnterEmail,
        email: String,
        ssoToken: String?,
    ) {
        navController.navigate(
            WelcomeFlowGraphRoutes.SignInEnterPassword(
                featureType = route.featureType,
                authenticationModel =
                    ssoToken?.let { EnterpriseSingleSignOnAuthentication(email = email, ssoToken = it) }
                        ?: EmailAuthentication(email),
            )
        )
    }
    
    private fun navigateToSignInAccountNotFound(
        navController: NavController,
        route: WelcomeFlowGraphRoutes.SignInEnterEmail,
        email: String,
    ) {
        navController.navigate(
            route = WelcomeFlowGraphRoutes.SignInAccountNotFound(
                email = email,
                featureType = route.featureType,
            )
        )
    }
    
    private fun popBack(navController: NavController) {
        // The Boolean returned by popBackStack, false when nothing was popped, is ignored here.
        navController.popBackStack()
    }
}
