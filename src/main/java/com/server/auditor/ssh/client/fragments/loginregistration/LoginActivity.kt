/*
 * Picks a start route from the launching intent, then hosts a Compose navigation graph with every
 * welcome-flow destination, each built once with the shared nav controller and, where needed, the
 * activity's WelcomeFlowViewModel. Screens move between routes through that controller, and the
 * flow ends only when the view model emits on finishFlow, which the activity turns into its result
 * code before finishing. A sign-in start is laid over the sign-up chooser of the same feature, so
 * back leads to sign-up. Layout metrics (tablet, hardware keyboard) reach every screen through a
 * composition local, and leaving the intro records onboarding as finished.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.JsonNavType
import app.ui.components.isTablet
import app.welcome.WelcomeFlowMetrics
import app.welcome.WelcomeIntroScreen
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.presenters.account.WelcomeScreenPresenter
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import com.server.auditor.ssh.client.navigation.TermiusBasicActivity
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.SignInChooserComposable
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.SignInEnterEmailDestination
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.SignInEnterPasswordDestination
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.SignUpChooserComposable
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.SignUpCheckEmailDestination
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.SignUpAlreadyHaveAccountDestination
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.SignInAccountNotFoundDestination
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.SignUpEnterEmailDestination
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.SignUpEnterPasswordDestination
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.SignUpInitVaultScreen
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.SignInVerificationCodeScreen
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.SignInCheckEmailScreen
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.ResetPasswordGetInstructionsDestination
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.ResetPasswordInstructionsScreen
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowGraphRoutes
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.TrialOfferScreen
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.BillingPlansComposable
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.TrialDaysComposable
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlin.reflect.typeOf

/**
 * Hosts the welcome flow: sign in (action "loginFlowAction", SignInChooserScreenArgs extras) or
 * sign up (action "registrationFlowAction", SignUpChooserScreenArgs extras). Both carry the
 * feature that sent the user here ("featureType"). The activity finishes with the result code of
 * the way the flow ended (see WelcomeFlowViewModel).
 */
class LoginActivity : TermiusBasicActivity() {

    /**
     * Scoped to the activity, so every destination given it shares one instance and its state.
     */
    private val welcomeFlowViewModel: WelcomeFlowViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become an empty Bundle, so startRoute still runs and reads featureType as
        // 0.
        val startRoute = startRoute(intent.action, intent.extras ?: Bundle())
        lifecycleScope.launch {
            // The collector lives in the activity's lifecycle scope; an emission sets that code as
            // the result and finishes the activity, whichever screen is showing.
            welcomeFlowViewModel.finishFlow.collect { resultCode ->
                setResult(resultCode)
                finish()
            }
        }
        setContent {
            AppTheme {
                // Built inside composition from the current configuration; KEYBOARD_QWERTY marks
                // an attached hardware keyboard.
                val metrics = WelcomeFlowMetrics(
                    isTablet(),
                    resources.configuration.keyboard == Configuration.KEYBOARD_QWERTY,
                )
                // Screens read these metrics through LocalWelcomeFlowMetrics rather than taking
                // them as parameters.
                CompositionLocalProvider(LocalWelcomeFlowMetrics provides metrics) {
                    WelcomeFlowNavHost(startRoute)
                }
            }
        }
    }

    @Composable
    private fun WelcomeFlowNavHost(startRoute: WelcomeFlowGraphRoutes) {
        val navController = rememberNavController()
        val signIn = startRoute as? WelcomeFlowGraphRoutes.SignInChooser
        // Remembered per controller, so the destination objects made in welcomeFlowDestinations
        // are created once, not on each recomposition.
        val graph = remember(navController) {
            // For a sign-in start the graph's start is the sign-up chooser of the same feature:
            // SignInChooser(3) gives a graph starting at SignUpChooser(3).
            navController.createGraph(signIn?.let { WelcomeFlowGraphRoutes.SignUpChooser(it.featureType) } ?: startRoute) {
                welcomeFlowDestinations(navController)
            }
        }
        // The sign-in chooser opens over the sign-up chooser of its feature, which its "Set up" link
        // and back arrow pop to; once, before the host shows the top entry.
        rememberSaveable {
            // Only the sign-in start needs the extra entry; other starts show the graph's start
            // route as is.
            if (signIn != null) {
                // navigate needs the controller to hold a graph and a view model store, which
                // NavHost would give it only when it composes, later than this.
                navController.setViewModelStore(viewModelStore)
                navController.graph = graph
                // The back stack becomes SignUpChooser(3) then SignInChooser(3).
                navController.navigate(signIn)
            }
            // The value only gives rememberSaveable something to keep, so the block does not run
            // again after the activity is recreated.
            true
        }
        NavHost(navController = navController, graph = graph)
    }

    /** The flow's destinations, one per WelcomeFlowGraphRoutes route. */
    private fun NavGraphBuilder.welcomeFlowDestinations(navController: NavHostController) {
        // Each destination object is made once per graph build and serves every entry of its
        // route.
        val signInChooser = SignInChooserComposable(navController)
        composable<WelcomeFlowGraphRoutes.SignInChooser> { signInChooser.signInChooserRoute(this, it) }
        val signInEnterEmail = SignInEnterEmailDestination(navController)
        composable<WelcomeFlowGraphRoutes.SignInEnterEmail> { with(signInEnterEmail) { Content(it) } }
        val signInEnterPassword = SignInEnterPasswordDestination(navController, welcomeFlowViewModel)
        // The route's AuthenticationModel and ByteArray arguments go through
        // authenticationModelType's JSON types; without the map the route could not carry them.
        composable<WelcomeFlowGraphRoutes.SignInEnterPassword>(typeMap = authenticationModelType) {
            signInEnterPassword.Content(this, it)
        }
        val signInVerificationCode = SignInVerificationCodeScreen(navController, welcomeFlowViewModel)
        composable<WelcomeFlowGraphRoutes.SignInEnterVerificationCode>(typeMap = authenticationModelType) {
            signInVerificationCode.Content(this, it)
        }
        val signInCheckEmail = SignInCheckEmailScreen(navController, welcomeFlowViewModel)
        composable<WelcomeFlowGraphRoutes.SignInCheckEmailToVerify>(typeMap = authenticationModelType) {
            signInCheckEmail.Content(this, it)
        }
        val resetPasswordGetInstructions = ResetPasswordGetInstructionsDestination(navController)
        composable<WelcomeFlowGraphRoutes.ResetPasswordGetInstructions>(typeMap = authenticationModelType) {
            resetPasswordGetInstructions.Content(this, it)
        }
        val resetPasswordInstructionsSent = ResetPasswordInstructionsScreen(navController)
        composable<WelcomeFlowGraphRoutes.ResetPasswordInstructionsSent>(typeMap = authenticationModelType) {
            resetPasswordInstructionsSent.Content(this, it)
        }
        // Both exits write the flag before leaving, so it is kept even when the intro ends the
        // activity.
        composable<WelcomeFlowGraphRoutes.WelcomeIntro> {
            // Leaving the intro, either way, ends the onboarding: the app no longer opens with it.
            WelcomeIntroScreen(
                navigateToSignUpChooserScreen = { onboardingFinished(); navController.navigate(it) },
                onNotInitiatedFinish = { onboardingFinished(); finish() },
            )
        }
        // Also gets the activity, unlike most destinations.
        val signUpChooser = SignUpChooserComposable(navController, welcomeFlowViewModel, this@LoginActivity)
        composable<WelcomeFlowGraphRoutes.SignUpChooser> { signUpChooser.signUpChooserRoute(this, it) }
        // Work it starts runs in the activity's lifecycle scope, so it is not cancelled when this
        // destination leaves composition.
        val signUpEnterEmail = SignUpEnterEmailDestination(lifecycleScope, navController)
        composable<WelcomeFlowGraphRoutes.SignUpEnterEmail> { with(signUpEnterEmail) { Content(it) } }
        val signUpAlreadyHaveAccount = SignUpAlreadyHaveAccountDestination(navController)
        composable<WelcomeFlowGraphRoutes.SignUpAlreadyHaveAccount> { signUpAlreadyHaveAccount.Content(this, it) }
        val signInAccountNotFound = SignInAccountNotFoundDestination(navController)
        composable<WelcomeFlowGraphRoutes.SignInAccountNotFound> { signInAccountNotFound.Content(this, it) }
        val signUpCheckEmail = SignUpCheckEmailDestination(navController)
        composable<WelcomeFlowGraphRoutes.SignUpCheckEmail> { signUpCheckEmail.Content(this, it) }
        val signUpEnterPassword = SignUpEnterPasswordDestination(navController)
        composable<WelcomeFlowGraphRoutes.SignUpEnterPassword>(typeMap = authenticationModelType) {
            signUpEnterPassword.Content(this, it)
        }
        val signUpInitVault = SignUpInitVaultScreen(navController)
        composable<WelcomeFlowGraphRoutes.SignUpInitPersonalVault>(typeMap = authenticationModelType) {
            signUpInitVault.Content(this, it)
        }
        // The sign-up's last steps: the desktop-app promo (the trial offer), the premium promo
        // when the store offers the trials, and the trial's congratulation.
        composable<WelcomeFlowGraphRoutes.SignUpPromoteDesktopApp> {
            // Collected here and handed to the screen as State, so the screen reads the latest
            // billing plans.
            val billingPlansState = welcomeFlowViewModel.billingPlansState.collectAsState()
            // Remembered per entry, so recomposition keeps one screen object instead of building a
            // new one each time.
            val trialOffer = remember { TrialOfferScreen(billingPlansState, navController, welcomeFlowViewModel, this@LoginActivity) }
            trialOffer.Content(this, it)
        }
        // Builds its screen the same way as the trial offer, from the same billing plans state.
        composable<WelcomeFlowGraphRoutes.SignUpPromotePremium> {
            val billingPlansState = welcomeFlowViewModel.billingPlansState.collectAsState()
            val promotePremium = remember { BillingPlansComposable(welcomeFlowViewModel, navController, this@LoginActivity, billingPlansState) }
            promotePremium.promotePremiumRoute(this, it)
        }
        // Needs only the view model, not the nav controller.
        val signUpCongratulation = TrialDaysComposable(welcomeFlowViewModel)
        composable<WelcomeFlowGraphRoutes.SignUpCongratulation> { signUpCongratulation.signUpCongratulationRoute(this, it) }
    }

    /**
     * apply writes in the background; the flag is read elsewhere through
     * WelcomeScreenPresenter.KEY_ONBOARDING_FINISHED.
     */
    private fun onboardingFinished() = TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
        .putBoolean(WelcomeScreenPresenter.KEY_ONBOARDING_FINISHED, true).apply()

    companion object {
        /** Routes carry the sign-in method (AuthenticationModel) and the password as JSON. */
        private val authenticationModelType = mapOf(
            typeOf<AuthenticationModel>() to JsonNavType(AuthenticationModel.serializer()),
            typeOf<ByteArray>() to JsonNavType(ByteArraySerializer()),
        )

        // The intent actions startRoute recognises; any other action, or none, starts at sign-in.
        const val LOGIN_FLOW_ACTION = "loginFlowAction"
        const val REGISTRATION_FLOW_ACTION = "registrationFlowAction"
        const val WELCOME_INTRO_ACTION = "welcomeIntroAction"

        /** The intro for "welcomeIntroAction", the sign-up chooser for "registrationFlowAction", the sign-in chooser otherwise. */
        fun startRoute(action: String?, extras: Bundle): WelcomeFlowGraphRoutes {
            // Read before the action is checked; when the extras lack it, getInt gives 0.
            val featureType = extras.getInt("featureType")
            // The intro takes no feature, so featureType is unused on this path.
            if (action == WELCOME_INTRO_ACTION) return WelcomeFlowGraphRoutes.WelcomeIntro
            return if (action == REGISTRATION_FLOW_ACTION) {
                // Sign-up takes the raw featureType, e.g. extras with featureType 5 give
                // SignUpChooser(5).
                WelcomeFlowGraphRoutes.SignUpChooser(featureType)
            } else {
                // Sign-in reads its feature through SignInChooserScreenArgs.fromBundle instead of
                // the raw int read above.
                WelcomeFlowGraphRoutes.SignInChooser(SignInChooserScreenArgs.fromBundle(extras).featureType)
            }
        }
    }
}
