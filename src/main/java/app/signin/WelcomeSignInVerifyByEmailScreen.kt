/*
 * Draws and runs the step that waits for a sign-in to be approved from an email. The screen
 * function builds its view model from the authentication model and the password bytes handed over
 * by the password step. It collects the waiting and progress flows, reports success through
 * onLoggedIn, and hands errors back as a LoginErrorContainer through onVerificationFailed. The
 * content function draws the logo, a message with the email and two buttons. Continue is enabled
 * only when the model has stopped waiting and no request is running.
 */
@file:JvmName("WelcomeSignInVerifyByEmailKt")

package app.signin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.helpers.colorAttribute
import app.talletia.WelcomeFlowFormContainer
import app.ui.components.BlueTermiusButton
import app.ui.events.ObserveAsEvents
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.ui.compose.ApplyPanelLayout
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInVerifyByEmailViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import palette.primaryTextColor as TextPrimary
import palette.secondaryTextColor as TextSecondary

/**
 * The sign-in step that waits for this device's sign-in to be approved from the email sent to
 * [email]; "continue" is offered once the wait has passed and signs in again.
 */
@Composable
fun WelcomeSignInVerifyByEmailContent(
    isTablet: Boolean = false,
    email: String,
    isWaitingForVerification: Boolean,
    isProgress: Boolean,
    onContinueClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onUseAnotherEmailClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .fillMaxSize()
    ) {
        // Called with only isTablet, which leaves the container's other argument at its default.
        WelcomeFlowFormContainer(isTablet) {
            // Tablet and phone each get their own logo drawable, followed by 40 dp or 50 dp of
            // space.
            Image(
                imageVector = ImageVector.vectorResource(
                    if (isTablet) R.drawable.welcome_auth_logo_tablet else R.drawable.welcome_auth_logo_phone
                ),
                contentDescription = null,
                modifier = Modifier.wrapContentSize(),
            )
            Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 50.dp))
            Text(
                text = stringResource(R.string.welcome_verify_sign_in_by_email),
                color = TextPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.heading,
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The email is inserted into the message's format string.
            Text(
                text = stringResource(R.string.welcome_verify_sign_in_by_email_message, email),
                color = TextSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
            Spacer(modifier = Modifier.height(30.dp))
            // Both conditions must hold. For example, if the wait has finished but a request is
            // running, continue stays disabled and the spinner replaces the label.
            BlueTermiusButton(
                onClick = { onContinueClick() },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isWaitingForVerification && !isProgress,
                content = {
                    if (!isProgress) {
                        Text(text = stringResource(R.string.continue_title), style = AppTheme.typography.button)
                    } else {
                        CircularProgressIndicator(
                            modifier = Modifier.size(14.dp),
                            color = colorAttribute(R.attr.colorInactive),
                            strokeWidth = 2.dp,
                        )
                    }
                },
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Only progress disables this button. The screen wires it to the same callback as
            // back, so it leaves the step.
            BlueTermiusButton(
                onClick = { onUseAnotherEmailClick() },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isProgress,
                content = {
                    Text(text = stringResource(R.string.sign_in_with_different_email), style = AppTheme.typography.button)
                },
            )
        }
        // The back row is drawn after the form, over its top edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
        ) {
            IconButton(onClick = { onNavigateBack() }) {
                // The arrow comes from a shared composable lambda held by
                // ComposableSingletonsVerifyByEmail, invoked directly with the current composer.
                ComposableSingletonsVerifyByEmail.INSTANCE.verifyIconLambda.invoke(currentComposer, 0)
            }
        }
    }
}

/**
 * Waits for the sign-in of [authenticationModel] to be approved by email, then signs in again
 * with the same [password]; a refusal goes back through [onVerificationFailed].
 */
@Composable
fun WelcomeSignInVerifyByEmailScreen(
    authenticationModel: AuthenticationModel,
    password: ByteArray,
    onBackPressed: () -> Unit,
    onVerificationFailed: (LoginErrorContainer) -> Unit,
    onLoggedIn: (Boolean) -> Unit,
    model: WelcomeSignInVerifyByEmailViewModel = viewModel(
        factory = WelcomeSignInVerifyByEmailViewModel.ViewModelFactory(authenticationModel, password)
    ),
) {
    // isWaitingForVerification drives the continue button; while it is true, the user can only go
    // back.
    val isWaiting by model.isWaitingForVerification.collectAsStateWithLifecycle()
    val isProgress by model.isProgress.collectAsStateWithLifecycle()
    // Of the success result, only whether pro mode is active is passed on, as in the password
    // step.
    ObserveAsEvents(model.onSuccessLogin) { onLoggedIn(it.isProModeActive) }
    // The error container goes back to the caller. The password step accepts such a container and
    // shows it through its model.
    ObserveAsEvents(model.onError) { onVerificationFailed(it) }
    ApplyPanelLayout(true)
    // Both back and "use another email" call onBackPressed, so they leave the step the same way.
    WelcomeSignInVerifyByEmailContent(
        isTablet = LocalWelcomeFlowMetrics.current.isTablet,
        email = authenticationModel.email,
        isWaitingForVerification = isWaiting,
        isProgress = isProgress,
        onContinueClick = model::onContinueClicked,
        onNavigateBack = onBackPressed,
        onUseAnotherEmailClick = onBackPressed,
    )
}
