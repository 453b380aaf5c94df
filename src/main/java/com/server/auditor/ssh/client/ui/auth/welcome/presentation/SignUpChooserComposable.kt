/*
 * Hosts the sign-up chooser, the entry point of the welcome flow. The route lambda decodes the
 * typed SignUpChooser arguments and passes the chooser screen one callback per outcome. Email
 * sign-up, Firebase results and the sign-in option each push a new route that carries the same
 * featureType, and the Firebase routes also take the authentication model. Skipping hands control
 * to the view model, while a finish that was never initiated closes the activity without touching
 * the view model.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.welcome.vault.WelcomeSignUpChooserScreen
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel

class SignUpChooserComposable(
    private val navController: NavController,
    private val model: WelcomeFlowViewModel,
    private val activity: Activity?,
) {
    val signUpChooserRoute: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
        @Composable fun AnimatedVisibilityScope.(it: NavBackStackEntry) {
            // The decoded route is captured by every navigation lambda, so featureType flows
            // unchanged into the sign-up email, password and sign-in routes.
            val screenRoute = it.toRoute<WelcomeFlowGraphRoutes.SignUpChooser>()
            WelcomeSignUpChooserScreen(
                onNavigateRequest = {
                    navigateToSignUpEnterEmail(
                        navController = navController,
                        screenRoute = screenRoute,
                    )
                },
                onSkipWelcome = ::skipFlow,
                onNotInitiatedFinish = ::finishActivity,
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
                onNavigateToSignInChooser = {
                    navigateToSignInChooser(
                        navController = navController,
                        screenRoute = screenRoute,
                    )
                },
            )
        }

    /**
     * Pushes email entry on top of the chooser, so back returns to the chooser.
     */
    private fun navigateToSignUpEnterEmail(
        navController: NavController,
        screenRoute: WelcomeFlowGraphRoutes.SignUpChooser,
    ) {
        navController.navigate(
            route = WelcomeFlowGraphRoutes.SignUpEnterEmail(
                featureType = screenRoute.featureType,
            )
        )
    }

    /**
     * Pushes the sign-in chooser without popping this one. Its back action then pops to this
     * screen again.
     */
    private fun navigateToSignInChooser(
        navController: NavController,
        screenRoute: WelcomeFlowGraphRoutes.SignUpChooser,
    )  {
        navController.navigate(
            route = WelcomeFlowGraphRoutes.SignInChooser(
                featureType = screenRoute.featureType,
            )
        )
    }

    /**
     * Ends the flow through the view model rather than navigating, so no welcome route is pushed.
     */
    private fun skipFlow() {
        model.skipWelcomeFlow()
    }

    /**
     * Does nothing when the class was built without an activity.
     */
    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * A new Firebase account must still set a password, so it enters sign-up password entry with
     * the authentication model attached.
     */
    private fun navigateToSignUpEnterPassword(
        navController: NavController,
        screenRoute: WelcomeFlowGraphRoutes.SignUpChooser,
        authentication: FirebaseSingleSignOnAuthentication,
    ) {
        navController.navigate(
            route = WelcomeFlowGraphRoutes.SignUpEnterPassword(
                authenticationModel = authentication,
                featureType = screenRoute.featureType,
            )
        )
    }

    /**
     * An account that already exists skips sign-up and continues to sign-in password entry with
     * the same authentication model.
     */
    private fun navigateToSignInEnterPassword(
        navController: NavController,
        screenRoute: WelcomeFlowGraphRoutes.SignUpChooser,
        authentication: FirebaseSingleSignOnAuthentication,
    ) {
        navController.navigate(
            route = WelcomeFlowGraphRoutes.SignInEnterPassword(
                featureType = screenRoute.featureType,
                authenticationModel = authentication,
            )
        )
    }
}
