/*
 * Shows the reset-password screen for the account in the ResetPasswordGetInstructions route and
 * moves the user on once instructions have been sent. Content decodes the route from the back
 * stack entry, takes the email from whichever authentication model it holds, and gives the screen
 * two callbacks: one pops back, the other opens ResetPasswordInstructionsSent with the same
 * feature type and authentication model.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.signin.WelcomeSignInResetPasswordScreen
import com.server.auditor.ssh.client.models.account.AppleSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowGraphRoutes

internal class ResetPasswordGetInstructionsDestination(
    private val navController: NavHostController
) {

    @Composable
    fun Content(
        composableScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val getInstructionsRoute =
            navBackStackEntry.toRoute<WelcomeFlowGraphRoutes.ResetPasswordGetInstructions>()

        // The when has no else branch and is used as a value, so it must cover every subtype; a
        // new authentication type will not compile here until it gets a branch.
        val email = when (val account = getInstructionsRoute.authenticationModel) {
            is EmailAuthentication -> account.email
            is EnterpriseSingleSignOnAuthentication -> account.email
            is AppleSingleSignOnAuthentication -> account.email
            is GoogleSingleSignOnAuthentication -> account.email
        }

        WelcomeSignInResetPasswordScreen(
            email = email,
            navigateBack = { navigateBack(navController) },
            instructionHasSent = {
                navigateToResetPasswordInstructionsSent(navController, getInstructionsRoute)
            },
        )
    }

    private fun navigateBack(navController: NavHostController) {
        navController.popBackStack()
    }

    private fun navigateToResetPasswordInstructionsSent(
        navController: NavHostController,
        getInstructionsRoute: WelcomeFlowGraphRoutes.ResetPasswordGetInstructions
    ) {
        navController.navigate(
            WelcomeFlowGraphRoutes.ResetPasswordInstructionsSent(
                featureType = getInstructionsRoute.featureType,
                authenticationModel = getInstructionsRoute.authenticationModel,
            )
        ) {
            // Removing the get-instructions entry itself means that going back from the
            // instructions-sent screen skips this screen and lands on the entry below it, such as
            // SignInEnterPassword, which opens this route.
            popUpTo<WelcomeFlowGraphRoutes.ResetPasswordGetInstructions> {
                inclusive = true
            }
        }
    }
}
