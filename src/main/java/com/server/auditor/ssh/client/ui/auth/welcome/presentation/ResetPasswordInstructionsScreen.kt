/*
 * Shows the reset-instructions-sent screen for the email carried in this entry's typed route, and
 * pops back when the user leaves it. Whichever sign-in kind produced the authentication model,
 * only its email is passed on.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.models.account.AppleSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication
import signin.resetInstructionsSentScreen

internal class ResetPasswordInstructionsScreen(
    private val navController: NavController
) {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val route = backStackEntry.toRoute<WelcomeFlowGraphRoutes.ResetPasswordInstructionsSent>()
        val authModel = route.authenticationModel
        // This `when` is used as a value and has no else branch, so it compiles only while these
        // four types cover every case of the model's type. A new authentication type needs its own
        // branch here.
        val email = when (authModel) {
            is AppleSingleSignOnAuthentication -> authModel.email
            is EmailAuthentication -> authModel.email
            is EnterpriseSingleSignOnAuthentication -> authModel.email
            is GoogleSingleSignOnAuthentication -> authModel.email
        }
        // The dismiss callback pops this entry and returns to the screen that opened it.
        resetInstructionsSentScreen(with = email) { navController.popBackStack() }
    }
}
