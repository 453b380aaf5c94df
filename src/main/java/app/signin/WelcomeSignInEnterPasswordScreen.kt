/*
 * Draws and runs the password step of sign-in. The screen function gets a view model built from
 * the authentication model and collects its password, progress and error flows. It turns the
 * model's events into navigation: a successful sign-in calls completeSignIn, and a sign-in that
 * needs a code or an email approval passes the password bytes on. The content function keeps no
 * state except its own text field. It reports each edit as UTF-8 bytes and gives a lockout message
 * priority over the error.
 */
@file:JvmName("WelcomeSignInEnterPasswordKt")

package app.signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.helpers.colorAttribute
import app.talletia.WelcomeFlowFormContainer
import app.talletia.WelcomeTextField
import app.ui.components.BlueTermiusButton
import app.ui.events.ObserveAsEvents
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.ui.compose.ApplyPanelLayout
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInEnterPasswordViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import navigation.EnterPasswordNavigation
import palette.errorColor
import palette.primaryTextColor
import palette.secondaryTextColor

/**
 * The sign-in password step: signs in with the account's email and the entered password; an
 * account with two-factor auth goes on to the code, one whose sign-in another device must approve
 * to the email check, and a signed-in account ends the flow through completeSignIn.
 * container: a sign-in error a later step handed back, shown here.
 */
@Composable
fun WelcomeSignInEnterPasswordScreen(
    authenticationModel: AuthenticationModel,
    container: LoginErrorContainer?,
    navigateBack: () -> Unit,
    navigateToVerification: (ByteArray) -> Unit,
    navigateToCheckEmail: (ByteArray) -> Unit,
    navigateToResetPasswordInstructions: () -> Unit,
    completeSignIn: (Boolean) -> Unit,
) {
    // viewModel returns the instance already stored for this owner, so the factory and its
    // authenticationModel are used only the first time this step is composed.
    val model: WelcomeSignInEnterPasswordViewModel =
        viewModel(factory = WelcomeSignInEnterPasswordViewModel.Factory(authenticationModel))
    val metrics = LocalWelcomeFlowMetrics.current
    val password by model.password.collectAsStateWithLifecycle()
    val isProgress by model.isProgress.collectAsStateWithLifecycle()
    // apiError is a plain string, and an empty string means there is no error, which is how the
    // content tests it.
    val apiError by model.apiError.collectAsStateWithLifecycle()

    // Keyed on container. An error handed back by a later step, such as the email check's
    // onVerificationFailed, is pushed into the model once for each new value; null does nothing.
    LaunchedEffect(container) {
        container?.let { model.onApiError(it) }
    }
    // Of the success result, only whether pro mode is active is passed to completeSignIn.
    ObserveAsEvents(model.onSuccessLogin) { completeSignIn(it.isProModeActive) }
    // Both branches pass the entered password on as bytes, so the next step can reuse it, as the
    // email check does when it signs in again.
    ObserveAsEvents(model.navigateRequest) { request ->
        when (request) {
            is EnterPasswordNavigation.OtpRequired -> navigateToVerification(request.password)
            is EnterPasswordNavigation.LoginApproval -> navigateToCheckEmail(request.password)
        }
    }

    ApplyPanelLayout(true)

    // The logo is hidden only on tablets without a hardware keyboard; a phone always shows it.
    WelcomeSignInEnterPasswordContent(
        isTablet = metrics.isTablet,
        isLogoHidden = metrics.isTablet && !metrics.hasHardwareKeyboard,
        email = authenticationModel.email,
        password = password,
        isProgress = isProgress,
        onPasswordChange = model::updatePassword,
        error = apiError,
        onContinueClicked = model::onContinueClicked,
        onForgotPasswordClicked = navigateToResetPasswordInstructions,
        onNavigateBack = navigateBack,
    )
}

/** lockoutMessage: shown instead of the form's error while sign-in is locked (null: not locked). */
@Composable
fun WelcomeSignInEnterPasswordContent(
    isTablet: Boolean = false,
    isLogoHidden: Boolean = false,
    email: String,
    password: ByteArray,
    isProgress: Boolean,
    lockoutMessage: String? = null,
    onPasswordChange: (ByteArray) -> Unit,
    error: String,
    onContinueClicked: () -> Unit,
    onForgotPasswordClicked: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // remember has no key, so the password bytes only seed the field on first composition. After
    // that, field holds the text, and later changes to password do not overwrite it.
    var field by remember { mutableStateOf(TextFieldValue(String(password, Charsets.UTF_8))) }
    // An empty string means no message. A lockout message, when present, replaces the API error.
    val message = lockoutMessage ?: error
    // Padding for both the system bars and the on-screen keyboard keeps the form clear of them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
            .windowInsetsPadding(WindowInsets.ime)
    ) {
        WelcomeFlowFormContainer(isTablet, isLogoHidden) {
            Text(
                text = stringResource(R.string.welcome_enter_your_password),
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = email,
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
            Spacer(modifier = Modifier.height(30.dp))
            // Each edit updates the local field and re-encodes the whole text as UTF-8 for the
            // model. The field is read-only during a request or a lockout, and the keyboard's Done
            // action calls the same continue handler as the button.
            WelcomeTextField(
                value = field,
                onValueChange = {
                    field = it
                    onPasswordChange(it.text.toByteArray(Charsets.UTF_8))
                },
                modifier = Modifier.fillMaxWidth(),
                readOnly = isProgress || lockoutMessage != null,
                label = stringResource(R.string.password_label),
                isError = message.isNotEmpty(),
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { onContinueClicked() }),
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
            )
            // The error row appears only for a non-empty message. For example, a lockout message
            // with an empty error still shows the row.
            if (message.isNotEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_status_error),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 3.dp)
                            .size(12.dp),
                        tint = errorColor
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = message,
                        color = primaryTextColor,
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.caption
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Enabled only when no request is running, sign-in is not locked and the field holds
            // text; an empty field keeps it disabled.
            BlueTermiusButton(
                onClick = onContinueClicked,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isProgress && lockoutMessage == null && field.text.isNotEmpty()
            ) {
                // While a request runs, the label is replaced by a 14 dp spinner.
                if (!isProgress) {
                    Text(text = stringResource(R.string.continue_title), style = AppTheme.typography.button)
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = colorAttribute(R.attr.colorInactive),
                        strokeWidth = 2.dp
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Disabled during a request, like the field.
            TextButton(onClick = onForgotPasswordClicked, enabled = !isProgress) {
                Text(text = stringResource(R.string.forgot_password), style = AppTheme.typography.button)
            }
        }
        // Drawn after the form inside the same Box, so the 48 dp back row lies over the top edge
        // of the form.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            IconButton(onClick = { onNavigateBack() }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // The weighted spacer takes the remaining width, which keeps the back arrow at the
            // start of the row.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
