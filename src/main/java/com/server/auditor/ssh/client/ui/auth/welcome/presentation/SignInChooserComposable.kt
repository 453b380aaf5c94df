/*
 * Hosts the sign-in chooser destination of the welcome flow. The route lambda decodes the typed
 * SignInChooser arguments from its back stack entry and binds each outcome of the chooser screen
 * to one navigation call. Every forward target carries the chooser's featureType on to the next
 * route. Firebase results also pass along the authentication model: a new account continues to
 * sign-up password entry, and an existing one goes to sign-in password entry. Going back only pops
 * the stack.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.signin.WelcomeSignInChooserScreen
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication

class SignInChooserComposable(private val navController : NavController) {
    val signInChooserRoute: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
        @Composable fun AnimatedVisibilityScope.(it: NavBackStackEntry) {
            // Decoded once per composition and captured by the callbacks below, so each navigation
            // reuses the same featureType this entry was opened with.
            val screenRoute = it.toRoute<WelcomeFlowGraphRoutes.SignInChooser>()
            WelcomeSignInChooserScreen(
                navigateBackToSignUp = ::popBackStack,
                navigateToSignInEnterEmail = {
                    navigateToSignInEnterEmail(
                        navController = navController,
                        screenRoute = screenRoute,
                    )
                },
                onFirebaseNewAuthSuccess = { authentication ->
                    navigateToSignUpEnterPassword(
                        navController = navController,
                        screenRoute = screenRoute,
                        authentication = authentication,
                    )
                },
                onFirebaseExistingAuthSuccess = { authentication ->
                    navigateToSignInEnterPassword(
                        navController = navController,
                        screenRoute = screenRoute,
                        authentication = authentication,
                    )
                },
                navigateToEnterpriseSSOEnterEmail = {
                    navigateToSignInEnterEmailFlagged(
                        navController = navController,
                        screenRoute = screenRoute,
                    )
                },
            )
        }

    /**
     * Returns to whichever destination pushed the chooser. When the chooser was opened from the
     * sign-up chooser, this lands back on that screen.
     */
    private fun popBackStack() {
        navController.popBackStack()
    }

    private fun navigateToSignInEnterEmail(
        navController: NavController,
        screenRoute: WelcomeFlowGraphRoutes.SignInChooser,
    ) {
        navController.navigate(
            route = WelcomeFlowGraphRoutes.SignInEnterEmail(
                featureType = screenRoute.featureType,
            )
        )
    }

    /**
     * Even though the user started on the sign-in chooser, a Firebase login that created a new
     * account still has to finish through sign-up password entry.
     */
    private fun navigateToSignUpEnterPassword(
        navController: NavController,
        screenRoute: WelcomeFlowGraphRoutes.SignInChooser,
        authentication: FirebaseSingleSignOnAuthentication,
    ) {
        navController.navigate(
            route = WelcomeFlowGraphRoutes.SignUpEnterPassword(
                authenticationModel = authentication,
                featureType = screenRoute.featureType,
            )
        )
    }

    private fun navigateToSignInEnterPassword(
        navController: NavController,
        screenRoute: WelcomeFlowGraphRoutes.SignInChooser,
        authentication: FirebaseSingleSignOnAuthentication,
    ) {
        navController.navigate(
            route = WelcomeFlowGraphRoutes.SignInEnterPassword(
                featureType = screenRoute.featureType,
                authenticationModel = authentication,
            )
        )
    }

    /**
     * Reaches the same email entry route as navigateToSignInEnterEmail but sets
     * navigatedFromEmailPasswordEntry to true; the enterprise SSO button is the only caller.
     */
    private fun navigateToSignInEnterEmailFlagged(
        navController: NavController,
        screenRoute: WelcomeFlowGraphRoutes.SignInChooser,
    ) {
        navController.navigate(
            route = WelcomeFlowGraphRoutes.SignInEnterEmail(
                featureType = screenRoute.featureType,
                navigatedFromEmailPasswordEntry = true,
            )
        )
    }
}
