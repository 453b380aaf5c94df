/*
 * Shows the check-your-email step of sign-in, using the authentication model and password from the
 * typed route. The screen reports back in one of three ways: back pops this entry; a verification
 * failure hands the error to the previous screen and pops; a login finishes sign-in through the
 * shared view model.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import app.signin.WelcomeSignInVerifyByEmailScreen

internal class SignInCheckEmailScreen(
    private val navController: NavController,
    private val model: WelcomeFlowViewModel
) {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val route = backStackEntry.toRoute<WelcomeFlowGraphRoutes.SignInCheckEmailToVerify>()
        val authModel = route.authenticationModel
        val password = route.password
        WelcomeSignInVerifyByEmailScreen(authModel,
            password,
            onBackPressed = { navController.popBackStack() },
            onVerificationFailed = ::storeVerificationError,
            onLoggedIn = ::finishSignIn)
    }

    /**
     * Passes the screen's sync-settings choice unchanged to the view model.
     */
    private fun finishSignIn(syncSettings: Boolean) {
        model.finishSignedIn(syncSettings)
    }

    private fun storeVerificationError(loginErrorContainer: LoginErrorContainer) {
        // The error is stored on the previous entry's saved state before the pop, so that screen
        // can read it under this key once it is back on top. With no previous entry the safe calls
        // skip the write, but the pop still runs.
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "VERIFICATION_BY_EMAIL_ERROR_KEY",
            loginErrorContainer
        )
        navController.popBackStack()
    }
}
