/*
 * Connects the sign-up email-entry screen to navigation. Content decodes the SignUpEnterEmail
 * route and reads a saved error string from the same back-stack entry. It then gives the screen
 * callbacks that push the check-email, already-have-account or sign-in chooser routes, or pop
 * back. Each forward route copies featureType from the current route, and the entered email is
 * forwarded where the target route takes one.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.navigation.ui.compose.SavedStateReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.welcome.vault.WelcomeSignUpEnterEmailScreen

internal class SignUpEnterEmailDestination(
    private val coroutineScope: CoroutineScope,
    private val navController: NavController,
) {
    @Composable
    fun AnimatedContentScope.Content(navBackStackEntry: NavBackStackEntry) {
        val route = navBackStackEntry.toRoute<WelcomeFlowGraphRoutes.SignUpEnterEmail>()
        
        WelcomeSignUpEnterEmailScreen(
            apiError = SavedStateReader.read<String>(navBackStackEntry, "SIGN_UP_ERROR"),
            onNavigateToCheckEmail = { email -> navigateToSignUpCheckEmail(navController, route, email) },
            onNavigateToAlreadyHaveAccount = { email, error -> navigateToSignUpAlreadyHaveAccount(navController, route, email, error) },
            onNavigateBack = { navController.popBackStack() },
            onNavigateToSignInChooser = { navigateToSignInChooser(navController, route) },
        )
    }
    
    /**
     * Passes the email so the check-email destination can show or use the address just entered.
     */
    private fun navigateToSignUpCheckEmail(
        navController: NavController,
        route: WelcomeFlowGraphRoutes.SignUpEnterEmail,
        email: String,
    ) {
        navController.navigate(
            route = WelcomeFlowGraphRoutes.SignUpCheckEmail(
                email = email,
                featureType = route.featureType,
            )
        )
    }
    
    /**
     * The screen's error flag is passed on unchanged as isESSO. For example, error = true yields
     * SignUpAlreadyHaveAccount(email, isESSO = true, featureType).
     */
    private fun navigateToSignUpAlreadyHaveAccount(
        navController: NavController,
        route: WelcomeFlowGraphRoutes.SignUpEnterEmail,
        email: String,
        error: Boolean,
    ) {
        navController.navigate(
            route = WelcomeFlowGraphRoutes.SignUpAlreadyHaveAccount(
                email = email,
                isESSO = error,
                featureType = route.featureType,
            )
        )
    }
    
    private fun launchInScope(coroutineScope: CoroutineScope, navController: NavController) {
        coroutineScope.launch {
            // waits for signUpSsoFlow (the sign-up SSO flow; the email screen offers no SSO button)
            // signUpSsoFlow(navController)
        }
    }
    
    /**
     * Moves from sign-up to the sign-in chooser keeping only featureType; the entered email is not
     * carried over to that route.
     */
    private fun navigateToSignInChooser(
        navController: NavController,
        route: WelcomeFlowGraphRoutes.SignUpEnterEmail,
    ) {
        navController.navigate(
            WelcomeFlowGraphRoutes.SignInChooser(route.featureType)
        )
    }
}
