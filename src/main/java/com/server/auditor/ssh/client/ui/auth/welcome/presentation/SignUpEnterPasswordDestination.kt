/*
 * Shows the sign-up password screen and passes the entered password on to the personal-vault setup
 * step. Content decodes the SignUpEnterPassword route and reads two optional messages from its
 * entry. SIGN_UP_ERROR is shown on this screen, while SIGN_UP_VERIFICATION_ERROR is not shown
 * here.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.welcome.vault.WelcomeSignUpEnterPasswordScreen
import com.server.auditor.ssh.client.navigation.ui.compose.read
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowGraphRoutes

internal class SignUpEnterPasswordDestination(
    private val navController: NavHostController
) {

    @Composable
    fun Content(
        composableScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val signUpEnterPasswordRoute =
            navBackStackEntry.toRoute<WelcomeFlowGraphRoutes.SignUpEnterPassword>()
        // SignUpAlreadyHaveAccount stores a non-empty error under this same key on the entry below
        // it before popping.
        val errorMessage = navBackStackEntry.read<String>("SIGN_UP_ERROR")
        val verificationErrorMessage =
            navBackStackEntry.read<String>(
                "SIGN_UP_VERIFICATION_ERROR"
            )
        // Hand the verification error on to the previous screen and leave this one
        verificationErrorMessage?.let {
            // The effect is only called inside let, so it is part of composition only while a
            // message is present; the password screen below is still composed in the same pass.
            LaunchedEffect(verificationErrorMessage) {
                // The key is set on the previous entry before navigateUp() is called on navController, so that
                // entry can read it.
                navController
                    .previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("SIGN_UP_VERIFICATION_ERROR", verificationErrorMessage)
                // This block runs once per distinct message, not on every recomposition.
                navController.navigateUp()
            }
        }
        WelcomeSignUpEnterPasswordScreen(
            authenticationModel = signUpEnterPasswordRoute.authenticationModel,
            errorMessage = errorMessage,
            completeEnterPassword = { password: ByteArray ->
                navigateToSignUpInitPersonalVault(navController, signUpEnterPasswordRoute, password)
            },
            navigateBack = { navigateBack(navController) }
        )
    }

    /**
     * Moves on to SignUpInitPersonalVault with the password bytes and the route's authentication
     * model and feature type; this entry stays on the stack underneath.
     */
    private fun navigateToSignUpInitPersonalVault(
        navController: NavHostController,
        enterPasswordRoute: WelcomeFlowGraphRoutes.SignUpEnterPassword,
        password: ByteArray
    ) = navController.navigate(
        WelcomeFlowGraphRoutes.SignUpInitPersonalVault(
            authenticationModel = enterPasswordRoute.authenticationModel,
            password = password,
            featureType = enterPasswordRoute.featureType
        )
    )

    private fun navigateBack(navController: NavHostController) {
        navController.popBackStack()
    }
}
