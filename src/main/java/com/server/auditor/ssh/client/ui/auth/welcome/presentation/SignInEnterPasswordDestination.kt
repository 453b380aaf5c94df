/*
 * Binds the sign-in password screen to navigation and to the welcome-flow view model. Content
 * decodes the SignInEnterPassword route, reads any stored error from the entry under
 * VERIFICATION_BY_EMAIL_ERROR_KEY, and passes the screen one callback per outcome: back,
 * verification code, email check, password reset or finished sign-in. Each forward callback builds
 * the next route from this route's authentication model and feature type, adding the entered
 * password where the next step takes one. Only finished sign-in goes to the view model instead of
 * the navigator.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.signin.WelcomeSignInEnterPasswordScreen
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.navigation.ui.compose.read
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowGraphRoutes

internal class SignInEnterPasswordDestination(
    private val navController: NavHostController,
    private val model: WelcomeFlowViewModel,
) {

    @Composable
    fun Content(
        composableScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val signInEnterPasswordRoute =
            navBackStackEntry.toRoute<WelcomeFlowGraphRoutes.SignInEnterPassword>()
        // The error is looked up on this screen's own entry, so whatever stores it must use this
        // exact key on this entry.
        val loginErrorContainer =
            navBackStackEntry.read<LoginErrorContainer>("VERIFICATION_BY_EMAIL_ERROR_KEY")
        WelcomeSignInEnterPasswordScreen(
            authenticationModel = signInEnterPasswordRoute.authenticationModel,
            container = loginErrorContainer,
            navigateBack = { navigateBack(navController) },
            navigateToVerification = { password: ByteArray ->
                navigateToSignInEnterVerificationCode(
                    navController,
                    signInEnterPasswordRoute,
                    password
                )
            },
            navigateToCheckEmail = { password: ByteArray ->
                navigateToSignInCheckEmailToVerify(navController, signInEnterPasswordRoute, password)
            },
            navigateToResetPasswordInstructions = {
                navigateToResetPasswordGetInstructions(
                    navController,
                    signInEnterPasswordRoute
                )
            },
            completeSignIn = { isPinCodeSet: Boolean -> handleSignedIn(model, isPinCodeSet) }
        )
    }

    private fun navigateBack(navController: NavHostController) {
        navController.popBackStack()
    }

    /**
     * The password bytes travel inside the route object together with the authentication model and
     * feature type, so the verification-code step receives them without coming back to this
     * screen.
     */
    private fun navigateToSignInEnterVerificationCode(
        navController: NavHostController,
        signInEnterPasswordRoute: WelcomeFlowGraphRoutes.SignInEnterPassword,
        password: ByteArray
    ) = navController.navigate(
        WelcomeFlowGraphRoutes.SignInEnterVerificationCode(
            authenticationModel = signInEnterPasswordRoute.authenticationModel,
            password = password,
            featureType = signInEnterPasswordRoute.featureType,
        )
    )

    /**
     * Takes the same arguments as the verification-code path; only the target route differs.
     */
    private fun navigateToSignInCheckEmailToVerify(
        navController: NavHostController,
        signInEnterPasswordRoute: WelcomeFlowGraphRoutes.SignInEnterPassword,
        password: ByteArray
    ) = navController.navigate(
        WelcomeFlowGraphRoutes.SignInCheckEmailToVerify(
            authenticationModel = signInEnterPasswordRoute.authenticationModel,
            password = password,
            featureType = signInEnterPasswordRoute.featureType,
        )
    )

    private fun navigateToResetPasswordGetInstructions(
        navController: NavHostController,
        signInEnterPasswordRoute: WelcomeFlowGraphRoutes.SignInEnterPassword,
    ) = navController.navigate(
        WelcomeFlowGraphRoutes.ResetPasswordGetInstructions(
            featureType = signInEnterPasswordRoute.featureType,
            authenticationModel = signInEnterPasswordRoute.authenticationModel,
        )
    )

    /**
     * Completion of sign-in is left to the view model and no navigation happens here; isPinCodeSet
     * is passed through unchanged.
     */
    private fun handleSignedIn(model: WelcomeFlowViewModel, isPinCodeSet: Boolean) {
        model.finishSignedIn(isPinCodeSet)
    }
}
