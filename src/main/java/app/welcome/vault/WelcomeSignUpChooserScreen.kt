/*
 * Builds the sign-up chooser of the welcome flow, with Google, Apple and email options, a skip
 * button, terms links and a sign-in shortcut. WelcomeSignUpChooserScreen connects the view model
 * to two activity-result launchers and to a SignInPresenterContract kept in remembered state.
 * WelcomeSignUpChooserContent only lays out the screen and forwards clicks. A click goes to the
 * model, and the model sends back a ContinueWith event. The screen then starts the Apple web view,
 * starts the Google sign-in intent, or navigates for email. Results come back through the
 * launchers, and Firebase continuation flows are passed on to the caller's callbacks.
 */
package app.welcome.vault

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import buttons.TransparentTermiusButton
import buttons.WhiteTermiusButton
import palette.accentPrimary
import palette.bodyText
import palette.headlineText
import app.ui.events.ObserveAsEvents
import app.helpers.colorAttribute
import app.ui.welcome.appleIcon
import app.ui.welcome.googleIcon
import links.openUrl
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import app.talletia.TermsOfServiceView
import app.talletia.WelcomeFlowFormContainer
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.navigation.auth.AppleSsoWebViewActivity
import com.server.auditor.ssh.client.navigation.ui.compose.ApplyPanelLayout
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpChooserViewModel
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpChooserViewModel.ContinueWith
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import navigation.inapp.SignInPresenterContract

/**
 * Stateful entry point. onNavigateRequest runs only on an Email event, and onNotInitiatedFinish
 * runs only on back. The two Firebase callbacks run only when the model emits on its continuation
 * flows. onSkipWelcome and onNavigateToSignInChooser are passed straight to the layout.
 */
@Composable
fun WelcomeSignUpChooserScreen(
    onNavigateRequest: () -> Unit,
    onSkipWelcome: () -> Unit,
    onNotInitiatedFinish: () -> Unit,
    onFirebaseNewAuthSuccess: (FirebaseSingleSignOnAuthentication) -> Unit,
    onFirebaseExistingAuthSuccess: (FirebaseSingleSignOnAuthentication) -> Unit,
    onNavigateToSignInChooser: () -> Unit,
    model: WelcomeSignUpChooserViewModel = viewModel()
) {
    val context = LocalContext.current
    val metrics = LocalWelcomeFlowMetrics.current
    val isTablet = metrics.isTablet
    // Collected as lifecycle-aware state, so a change in the model's progress recomposes the
    // content, which disables every button and shows spinners.
    val isInProgress = model.isProgress.collectAsStateWithLifecycle()

    // Stays null until the LaunchedEffect below publishes the presenter's client. A Google event
    // that arrives before then is dropped at the early return in the event handler.
    val googleClientRef = remember {
        mutableStateOf<GoogleSignInClient?>(null)
    }

    // Stays null when the context is not an Activity. In that case no Google client is created,
    // and Google results are ignored in handleGoogleResult.
    val authFlowRef = remember {
        mutableStateOf<SignInPresenterContract?>(null)
    }

    // A Google result goes to the presenter, not the model. The presenter reports back through the
    // callback object created below, and that callback is what finally calls the model.
    val googleLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleGoogleResult(authFlowRef, result)
    }

    // An Apple result needs no presenter and is passed straight to the model.
    val appleLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleAppleResult(model, result)
    }

    // Sets up the sign-in flow for the hosting activity and signs out any cached Google account.
    LaunchedEffect(Unit) {
        (context as? Activity)?.let { activity ->
            authFlowRef.publishAuthFlow(
                SignInPresenterContract(
                    activity,
                    object : SignInPresenterContract.SignInCallback {
                        // Each callback only forwards to the model, which decides what the screen
                        // shows.
                        override fun onFirebaseNetworkError() {
                            model.onFirebaseNetworkErrorOccurred()
                        }

                        override fun onFirebaseAuthWarning(message: String) {
                            model.onFirebaseAuthWarning(message)
                        }

                        override fun onFirebaseAuthCanceled() {
                            model.onFirebaseAuthCanceled()
                        }

                        // The cached Google account is signed out and the presenter is reset
                        // before the model hears of success, so a later attempt starts from a
                        // clean state. The model takes the email first and the token second, the
                        // reverse of this callback's order.
                        override fun onGoogleAuthSuccess(authToken: String, email: String) {
                            googleClientRef.currentGoogleClient()?.signOut()
                            authFlowRef.currentAuthFlow()?.resetAuth()

                            model.onGoogleAuthSuccess(email, authToken)
                        }

                        override fun onGoogleAuthFailed(message: String) {
                            model.onGoogleAuthFailed(message)
                        }
                    })
            )
        }

        // Runs only after the presenter was published just above, inside the same effect. It
        // resets the presenter, publishes its Google client and signs that client out. Because the
        // key is Unit, this happens once each time the screen enters composition.
        authFlowRef.currentAuthFlow()?.let { flow ->
            flow.resetAuth()
            googleClientRef.publishGoogleClient(flow.getGoogleSignInClient())
            googleClientRef.currentGoogleClient()?.signOut()
        }
    }

    // Back is always intercepted here and never reaches the default back behaviour.
    BackHandler(true) {
        onNotInitiatedFinish()
    }

    // Reacts to the model's one-shot ContinueWith events. Each click therefore becomes a
    // navigation or a launch only after the model has accepted it.
    ObserveAsEvents(flow = model.events) { continueWith ->
        when (continueWith) {
            ContinueWith.Apple -> {
                appleLauncher.launch(
                    Intent(context, AppleSsoWebViewActivity::class.java),
                )
            }

            is ContinueWith.Email -> {
                onNavigateRequest()
            }

            ContinueWith.Google -> {
                val client = googleClientRef.currentGoogleClient()
                // If the client is not published yet, the event is used up and nothing is
                // launched.
                val intent = client?.signInIntent ?: return@ObserveAsEvents
                googleLauncher.launch(intent)
            }
        }
    }
    // Sign-up and sign-in continuations come on separate flows and go to separate caller
    // callbacks.
    ObserveAsEvents(flow = model.firebaseSignUpContinuation) { firebaseNewAuthSuccess ->
        onFirebaseNewAuthSuccess(firebaseNewAuthSuccess)
    }
    ApplyPanelLayout(true)

    ObserveAsEvents(flow = model.firebaseSignInContinuation) { firebaseNewAuthSuccess ->
        onFirebaseExistingAuthSuccess(firebaseNewAuthSuccess)
    }

    // Click handlers are method references on the model, so the layout never touches navigation or
    // the launchers directly.
    WelcomeSignUpChooserContent(
        isTablet = isTablet,
        isInProgress = isInProgress.value,
        onContinueWithEmail = model::onContinueWithEmailClick,
        onContinueWithGoogle = model::onContinueWithGoogleClick,
        onContinueWithApple = model::onContinueWithAppleClick,
        onSkipWelcome = onSkipWelcome,
        onOpenTermsOfService = {
            context.openUrl(context.getString(R.string.terms_of_service_site_url))
        },
        onOpenPrivacyPolicy = {
            context.openUrl(context.getString(R.string.privacy_policy_site_url))
        },
        onNavigateToSignInChooser = onNavigateToSignInChooser
    )
}

/**
 * Keeps the Apple launcher callback short. The model takes the whole ActivityResult, result code
 * and data alike.
 */
private fun handleAppleResult(
    model: WelcomeSignUpChooserViewModel,
    result: ActivityResult
) {
    model.handleAppleSSOResult(result)
}

/**
 * Only the result's data Intent reaches the presenter. The result code is not checked here.
 */
private fun handleGoogleResult(
    authFlowRef: MutableState<SignInPresenterContract?>,
    result: ActivityResult
) {
    // Reads the reference when the result arrives, so it uses whatever presenter the effect last
    // published.
    authFlowRef.currentAuthFlow()?.handleActivityResult(result.data)
}

/**
 * These accessors read and write the remembered holders. Callbacks that run later therefore see
 * the latest value instead of one captured when the lambda was created.
 */
private fun MutableState<SignInPresenterContract?>.currentAuthFlow(): SignInPresenterContract? {
    return value
}

private fun MutableState<SignInPresenterContract?>.publishAuthFlow(value: SignInPresenterContract?) {
    this.value = value
}

private fun MutableState<GoogleSignInClient?>.currentGoogleClient(): GoogleSignInClient? {
    return value
}

private fun MutableState<GoogleSignInClient?>.publishGoogleClient(value: GoogleSignInClient?) {
    this.value = value
}

/**
 * Stateless layout. Every action has an empty default, so a caller may pass only the two flags.
 */
@Composable
internal fun WelcomeSignUpChooserContent(
    isTablet: Boolean,
    isInProgress: Boolean,
    onNavigateToSignInChooser: () -> Unit = {},
    onContinueWithEmail: () -> Unit = {},
    onContinueWithGoogle: () -> Unit = {},
    onContinueWithApple: () -> Unit = {},
    onSkipWelcome: () -> Unit = {},
    onOpenTermsOfService: () -> Unit = {},
    onOpenPrivacyPolicy: () -> Unit = {}
) {
    // safeDrawing insets keep both the form and the top sign-in row clear of the system bars and
    // cutouts.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing)
    ) {
        WelcomeFlowFormContainer(
            isTablet = isTablet
        ) {
            Image(
                imageVector = ImageVector.vectorResource(
                    id = if (isTablet) {
                        R.drawable.welcome_auth_logo_tablet
                    } else {
                        R.drawable.welcome_auth_logo_phone
                    }
                ),
                contentDescription = null,
                modifier = Modifier.wrapContentSize()
            )
            Spacer(Modifier.height(if (isTablet) 40.dp else 50.dp))
            Text(
                stringResource(id = R.string.welcome_to_termius),
                color = headlineText(),
                style = AppTheme.typography.headline,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(5.dp))
            Text(
                stringResource(id = R.string.welcome_unlock_ai_powered_tools_sync_and_collaboration),
                color = bodyText(),
                style = AppTheme.typography.body,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(30.dp))
            // A single flag gates every button on the screen, and the sign-in TextButton below
            // uses the same negation. This stops a second flow from starting while one is running.
            val enableButtons = !isInProgress
            WhiteTermiusButton(
                onClick = onContinueWithGoogle,
                modifier = Modifier.fillMaxWidth(),
                enabled = enableButtons,
            ) {
                Icon(
                    imageVector = googleIcon,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = Color.Unspecified
                )
                Spacer(Modifier.width(10.dp))
                // While in progress, the label is swapped for a 14 dp spinner and the 12 dp icon
                // stays. The button's content therefore shows an indicator even while it is
                // disabled.
                if (!isInProgress) {
                    Text(
                        stringResource(id = R.string.continue_with_google),
                        color = Color.Black,
                        style = AppTheme.typography.button,
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = colorAttribute(R.attr.colorInactive),
                        strokeWidth = 2.dp
                    )
                }
            }
            Spacer(Modifier.height(15.dp))
            WhiteTermiusButton(
                onClick = onContinueWithApple,
                modifier = Modifier.fillMaxWidth(),
                enabled = enableButtons
            ) {
                Icon(
                    imageVector = appleIcon,
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = Color.Unspecified
                )
                Spacer(Modifier.width(10.dp))
                // Same swap as the Google button, with a 13 dp Apple icon.
                if (!isInProgress) {
                    Text(
                        stringResource(id = R.string.continue_with_apple),
                        color = Color.Black,
                        style = AppTheme.typography.button,
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = colorAttribute(R.attr.colorInactive),
                        strokeWidth = 2.dp
                    )
                }
            }
            Spacer(Modifier.height(15.dp))

            TransparentTermiusButton(
                onClick = onContinueWithEmail,
                modifier = Modifier.fillMaxWidth(),
                enabled = enableButtons,
                content = WelcomeSignUpChooserLambdas.continueWithEmailLambda,
            )
            // Modifier.weight exists only in a Row or Column scope, so the container's content
            // lambda supplies one. On phones the spacer takes the leftover space and pushes the
            // skip button and footer to the end. On tablets a fixed 40 dp gap is used instead.
            if (isTablet) {
                Spacer(Modifier.height(40.dp))
            } else {
                Spacer(Modifier.weight(1f))
            }
            TransparentTermiusButton(
                onClick = onSkipWelcome,
                modifier = Modifier.fillMaxWidth(),
                enabled = enableButtons,
                content = WelcomeSignUpChooserLambdas.continueNoSyncLambda,
            )
            Spacer(Modifier.height(15.dp))

            // The footer text sits above the terms view, whose two links call back into the screen
            // to open the site URLs.
            Text(
                stringResource(id = R.string.welcome_privacy_policy_footer),
                color = bodyText(),
                style = AppTheme.typography.footnote,
            )
            TermsOfServiceView(
                onTermsOfServiceClick = onOpenTermsOfService,
                onPrivacyPolicyClick = onOpenPrivacyPolicy
            )
            Spacer(Modifier.height(40.dp))
        }
        // The row is declared after the container in the Box, so it is drawn over it at the Box's
        // default top-start position. It is a 48 dp strip across the full width that holds the
        // sign-in shortcut.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            // The 1 dp spacer and the 5 dp horizontal padding set the button's offset from the
            // start edge.
            Spacer(Modifier.width(1.dp))
            TextButton(
                onClick = onNavigateToSignInChooser,
                modifier = Modifier.padding(horizontal = 5.dp),
                enabled = !isInProgress
            ) {
                WelcomeSignUpChooserLambdas.signInLambda()
            }
        }
    }
}

/**
 * Holds the composable lambdas as vals in an object. Each is created once, and every use shares
 * that same instance.
 */
internal object WelcomeSignUpChooserLambdas {

    val continueWithEmailLambda: @Composable () -> Unit = @Composable {
        Text(
            stringResource(id = R.string.continue_with_email),
            color = bodyText(),
            style = AppTheme.typography.button
        )
    }
    val continueNoSyncLambda: @Composable () -> Unit = @Composable {
        Text(
            stringResource(id = R.string.welcome_continue_without_sync),
            color = bodyText(),
            style = AppTheme.typography.button
        )
    }

    /**
     * Uses the accent colour, unlike the body-coloured email and skip labels, which marks it as
     * the link-like shortcut.
     */
    val signInLambda: @Composable () -> Unit = @Composable {
        Text(
            stringResource(id = R.string.sign_in),
            color = accentPrimary()
        )
    }
}
