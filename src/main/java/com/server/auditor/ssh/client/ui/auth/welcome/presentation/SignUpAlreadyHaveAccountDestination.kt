/*
 * Shows the already-have-an-account screen reached during sign-up and turns its two outcomes into
 * navigation. Content decodes the SignUpAlreadyHaveAccount route for its email and isESSO flag. On
 * success it moves to SignInEnterPassword with an authentication model chosen by that flag. On
 * error it hands a non-empty message back to the previous entry and pops.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.compose.runtime.currentComposer
import app.welcome.vault.WelcomeSignUpAlreadyHaveAnAccountKt
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowGraphRoutes

internal class SignUpAlreadyHaveAccountDestination(
    private val navController: NavHostController,
) {

    @Composable
    fun Content(
        composableScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {

        val signUpGraphCheckRoute = backStackEntry.toRoute<WelcomeFlowGraphRoutes.SignUpAlreadyHaveAccount>()
        val email = signUpGraphCheckRoute.email
        val isEnterpriseSingleSingOn = signUpGraphCheckRoute.isESSO

        WelcomeSignUpAlreadyHaveAnAccountKt.WelcomeSignUpAlreadyHaveAnAccountScreen(
            email,
            isEnterpriseSingleSingOn,
            { domainToken: String ->
                navigateToSignInEnterPassword(navController, signUpGraphCheckRoute, domainToken)
            },
            { error: String ->
                reportSignUpErrorAndPop(navController, error)
            },
            null,
            currentComposer,
            0,
            16,
        )
    }

    /**
     * The model is chosen by isESSO: true gives EnterpriseSingleSignOnAuthentication with
     * domainToken as ssoToken, while false gives EmailAuthentication and ignores domainToken. The
     * feature type is carried over unchanged.
     */
    private fun navigateToSignInEnterPassword(
        navController: NavHostController,
        signUpAlreadyHaveAccount: WelcomeFlowGraphRoutes.SignUpAlreadyHaveAccount,
        domainToken: String
    ) = navController.navigate(
        WelcomeFlowGraphRoutes.SignInEnterPassword(
            featureType = signUpAlreadyHaveAccount.featureType,
            authenticationModel = if (signUpAlreadyHaveAccount.isESSO)
                EnterpriseSingleSignOnAuthentication(
                    email = signUpAlreadyHaveAccount.email,
                    ssoToken = domainToken,
                )
            else
                EmailAuthentication(
                    email = signUpAlreadyHaveAccount.email,
                )
        )
    )

    /**
     * An empty error only pops and stores nothing. A non-empty one is first set on the previous
     * entry under SIGN_UP_ERROR, the key that SignUpEnterPassword reads.
     */
    private fun reportSignUpErrorAndPop(
        navController: NavHostController,
        error: String
    ) {
        if (error.isNotEmpty()) {
            navController.previousBackStackEntry
                ?.savedStateHandle
                ?.set("SIGN_UP_ERROR", error)
        }
        // Storing has to come before this pop, because once this entry is gone
        // previousBackStackEntry no longer points at the screen that should show the error.
        navController.popBackStack()
    }
}
