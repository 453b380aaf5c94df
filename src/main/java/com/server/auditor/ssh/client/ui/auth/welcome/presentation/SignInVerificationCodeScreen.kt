/*
 * Shows the two-factor code step of sign-in, using the authentication model and password taken
 * from the typed route. Back pops this entry. A successful login passes the sync-settings flag on
 * to the view model, which finishes sign-in.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import app.signin.WelcomeSignIn2FAScreen

internal class SignInVerificationCodeScreen(
    private val navController: NavController,
    private val model: WelcomeFlowViewModel
) {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val route = backStackEntry.toRoute<WelcomeFlowGraphRoutes.SignInEnterVerificationCode>()
        val authModel = route.authenticationModel
        val password = route.password
        WelcomeSignIn2FAScreen(authModel,
            password,
            onNavigateBack = { navController.popBackStack() },
            onSuccessLogin = ::finishSignIn)
    }

    /**
     * Only forwards the flag; where the flow goes after sign-in is left to the view model.
     */
    private fun finishSignIn(syncSettings: Boolean) {
        model.finishSignedIn(syncSettings)
    }
}
