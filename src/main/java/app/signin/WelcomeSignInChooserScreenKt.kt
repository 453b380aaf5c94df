/*
 * Shows the sign-in chooser and wires its buttons to the view model, the Google helper and the
 * Apple web-view activity. A click goes to the model, which emits a ContinueWith event. The
 * collector then either navigates or launches an activity for a result. Google results go into the
 * SignInPresenterContract helper, which reports through FirebaseAuthCallback back to the model.
 * Apple results go directly to the model. The model's continuation flows then call the caller's
 * success lambdas. The helper and Google client are shared MutableState, null until the one-time
 * LaunchedEffect creates them in order: helper, reset, client, sign-out.
 */
package app.signin

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import buttons.ActionButton
import buttons.ProviderButton
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.navigation.auth.AppleSsoWebViewActivity
import com.server.auditor.ssh.client.navigation.ui.compose.ApplyPanelLayout
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInChooserViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import app.ui.events.ObserveAsEvents
import palette.linkTextColor
import palette.primaryTextColor
import palette.secondaryTextColor
import navigation.inapp.SignInPresenterContract
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import app.talletia.WelcomeFlowFormContainer

/**
 * Stateful entry point. The navigation lambdas are called from event collectors or the back
 * controls, never directly by the content composable's button clicks.
 */
@Composable
fun WelcomeSignInChooserScreen(
    navigateBackToSignUp: () -> Unit,
    navigateToSignInEnterEmail: () -> Unit,
    onFirebaseNewAuthSuccess: (FirebaseSingleSignOnAuthentication) -> Unit,
    onFirebaseExistingAuthSuccess: (FirebaseSingleSignOnAuthentication) -> Unit,
    navigateToEnterpriseSSOEnterEmail: () -> Unit,
    model: WelcomeSignInChooserViewModel = viewModel(),
) {
    val isTablet = LocalWelcomeFlowMetrics.current.isTablet
    val context = LocalContext.current
    // While the model reports progress, every provider and email button is disabled.
    val isLoading by model.isProgress.collectAsStateWithLifecycle()
    // Both holders live across recompositions and start as null. Google actions that run before
    // the LaunchedEffect sets them are silently skipped.
    val ssoHelper = remember { mutableStateOf<SignInPresenterContract?>(null) }
    val googleSignInClient = remember { mutableStateOf<GoogleSignInClient?>(null) }

    // The Google result is handed to the helper, whose callback reports back. If no helper exists,
    // the result is dropped.
    val googleLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        ssoHelper.value?.handleActivityResult(result.data)
    }
    // Apple bypasses the helper and FirebaseAuthCallback entirely; the model receives the raw
    // ActivityResult.
    val appleLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        model.handleAppleSSOResult(result)
    }

    // Keyed on Unit, so this runs once when the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        // The helper is built only when the context is an Activity. Otherwise both holders stay
        // null and the Google button does nothing.
        val activity = context as? Activity
        if (activity != null) {
            // The callback receives the holders themselves, because googleSignInClient is only
            // filled a few lines below.
            ssoHelper.value = SignInPresenterContract(
                activity,
                FirebaseAuthCallback(model, googleSignInClient, ssoHelper),
            )
        }
        // Start from a signed-out Google client so the account picker is shown again.
        ssoHelper.value?.let { helper ->
            helper.resetAuth()
            // The client obtained after resetAuth is stored so the Google event branch and
            // FirebaseAuthCallback can both reach it.
            googleSignInClient.value = helper.getGoogleSignInClient()
            googleSignInClient.value?.signOut()
        }
    }

    // Email is matched with an is check, while the other three cases are matched by equality as
    // single instances.
    ObserveAsEvents(model.events) { event ->
        when (event) {
            is WelcomeSignInChooserViewModel.ContinueWith.Email -> {
                navigateToSignInEnterEmail()
            }

            WelcomeSignInChooserViewModel.ContinueWith.Apple -> {
                val intent = Intent(context, AppleSsoWebViewActivity::class.java)
                appleLauncher.launch(intent)
            }

            WelcomeSignInChooserViewModel.ContinueWith.Google -> {
                // Each link of the chain may be null (client or its sign-in intent), in which case
                // no activity is launched.
                googleSignInClient.value?.signInIntent?.let { googleLauncher.launch(it) }
            }

            WelcomeSignInChooserViewModel.ContinueWith.EnterpriseSSO -> {
                navigateToEnterpriseSSOEnterEmail()
            }
        }
    }

    // These fire after FirebaseAuthCallback has passed a Google success to the model. The sign-up
    // flow maps to the new-account lambda and the sign-in flow to the existing-account lambda.
    ObserveAsEvents(model.firebaseSignUpContinuation) { onFirebaseNewAuthSuccess(it) }
    ObserveAsEvents(model.firebaseSignInContinuation) { onFirebaseExistingAuthSuccess(it) }

    ApplyPanelLayout(true)

    WelcomeSignInChooserContent(
        isTablet = isTablet,
        isLoading = isLoading,
        navigateBackToSignUp = navigateBackToSignUp,
        onEnterpriseSsoClick = { model.onContinueWithEnterpriseSSOClick() },
        onEmailClick = { model.onContinueWithEmailClick() },
        onGoogleClick = { model.onContinueWithGoogleClick() },
        onAppleClick = { model.onContinueWithAppleClick() },
    )
}

/**
 * Stateless layout. Every parameter has a default, so it can be rendered without a view model.
 */
@Composable
internal fun WelcomeSignInChooserContent(
    isTablet: Boolean = false,
    isLoading: Boolean = false,
    navigateBackToSignUp: () -> Unit = {},
    onEnterpriseSsoClick: () -> Unit = {},
    onEmailClick: () -> Unit = {},
    onGoogleClick: () -> Unit = {},
    onAppleClick: () -> Unit = {},
) {
    // System-bar padding applies to both children, so the back row and the form share the same
    // inset area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars),
    ) {
        WelcomeFlowFormContainer(isTablet) {
            Image(
                painter = painterResource(
                    id = if (isTablet) R.drawable.welcome_auth_logo_tablet
                    else R.drawable.welcome_auth_logo_phone,
                ),
                contentDescription = null,
                modifier = Modifier.wrapContentSize(),
            )

            Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 50.dp))

            Text(
                text = stringResource(id = R.string.welcome_back_to_termius),
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )

            Spacer(modifier = Modifier.height(5.dp))

            Text(
                text = stringResource(id = R.string.welcome_unlock_ai_powered_tools_sync_and_collaboration),
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )

            Spacer(modifier = Modifier.height(30.dp))

            // Order of choices: enterprise SSO, Google, Apple, then email. All four share the same
            // enabled flag.
            ProviderButton(onEnterpriseSsoClick, Modifier.fillMaxWidth(), !isLoading) {
                Text(text = stringResource(id = R.string.continue_with_enterprise_sso))
            }

            Spacer(modifier = Modifier.height(15.dp))

            ProviderButton(onGoogleClick, Modifier.fillMaxWidth(), !isLoading) {
                Text(text = stringResource(id = R.string.continue_with_google))
            }

            Spacer(modifier = Modifier.height(15.dp))

            ProviderButton(onAppleClick, Modifier.fillMaxWidth(), !isLoading) {
                Text(text = stringResource(id = R.string.continue_with_apple))
            }

            Spacer(modifier = Modifier.height(15.dp))

            ActionButton(onEmailClick, Modifier.fillMaxWidth(), !isLoading) {
                Text(text = stringResource(id = R.string.continue_with_email))
            }

            // On phones, weight(1f) takes the remaining height and pushes the sign-up prompt
            // toward the bottom. That call needs a layout scope offering weight, so the
            // container's content lambda supplies one.
            if (isTablet) {
                Spacer(modifier = Modifier.height(40.dp))
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }

            val question = stringResource(id = R.string.dont_have_a_vault_yet_question)
            val setup = stringResource(id = R.string.dont_have_a_vault_yet_question_setup)
            // The link range skips the question and the joining space. For example, with a
            // question of 10 characters and setup of 6, the text is 17 long and the link covers 11
            // to 17, end exclusive.
            val signUpText = buildAnnotatedString {
                append(question)
                append(" ")
                append(setup)
                // Only the setup part after the question is clickable.
                addLink(
                    LinkAnnotation.Clickable(
                        tag = setup,
                        styles = TextLinkStyles(style = SpanStyle(color = linkTextColor)),
                        linkInteractionListener = { navigateBackToSignUp() },
                    ),
                    start = question.length + 1,
                    end = question.length + 1 + setup.length,
                )
            }

            Text(
                text = signUpText,
                color = secondaryTextColor,
                style = AppTheme.typography.caption,
            )

            Spacer(modifier = Modifier.height(40.dp))
        }

        // A fixed 48 dp top bar drawn over the form inside the Box. SpaceBetween places the back
        // button and the 1 dp spacer at opposite ends.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            IconButton(onClick = { navigateBackToSignUp() }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = null,
                )
            }

            Spacer(modifier = Modifier.width(1.dp))
        }
    }
}
