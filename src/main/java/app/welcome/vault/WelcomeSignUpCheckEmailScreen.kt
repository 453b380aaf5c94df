/*
 * Draws the sign-up step where the user enters the code mailed to their address, and connects that
 * form to WelcomeSignUpCheckEmailViewModel. WelcomeSignUpCheckEmailContent is stateless: it draws
 * whatever values it receives and reports taps and edits through callbacks.
 * WelcomeSignUpCheckEmailScreen collects the model's code, error, message and progress flows and
 * passes them in. It also forwards an API error from the route into the model and turns the
 * model's navigation events into onNavigateToEnterPassword calls. The JvmName annotation fixes the
 * class name that Java code sees for these functions.
 */
@file:JvmName("WelcomeSignUpCheckEmailKt")

package app.welcome.vault

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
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
import com.server.auditor.ssh.client.navigation.ui.compose.ApplyPanelLayout
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpCheckEmailViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import palette.errorColor as StatusError
import palette.primaryTextColor as TextPrimary
import palette.secondaryTextColor as TextSecondary

/**
 * The sign-up code step's form: the code mailed to [email], a paste button, "resend" and
 * "continue"; every value comes from the caller.
 */
@Composable
fun WelcomeSignUpCheckEmailContent(
    isTablet: Boolean = false,
    hideLogo: Boolean = false,
    email: String,
    code: TextFieldValue,
    error: String,
    message: String? = null,
    isProgress: Boolean,
    onCodeChange: (TextFieldValue) -> Unit,
    onContinueClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onPasteClick: () -> Unit,
    onResendClick: () -> Unit,
) {
    // The requester is remembered, so the same instance stays attached to the code field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // The icons are composable lambdas from the Java singleton, invoked below with the current
    // composer.
    val icons = WelcomeSignUpCheckEmailComposables.instance
    // The form and the back-button row share this Box, so the row overlays the top of the form.
    // Both sit inside the system-bar insets.
    Box(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .fillMaxSize()
    ) {
        // hideLogo is also passed to the container, as well as controlling the logo drawn here.
        WelcomeFlowFormContainer(isTablet, hideLogo) {
            // When the logo is shown, the gap below it is 40dp on a tablet and 50dp on a phone.
            if (!hideLogo) {
                Image(
                    imageVector = ImageVector.vectorResource(
                        if (isTablet) R.drawable.welcome_auth_logo_tablet else R.drawable.welcome_auth_logo_phone
                    ),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize(),
                )
                Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 50.dp))
            }
            // The heading uses the primary text colour and is centred.
            Text(
                text = stringResource(R.string.welcome_sign_up_check_your_email),
                color = TextPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.heading,
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The address appears inside the string resource as its format argument.
            Text(
                text = stringResource(R.string.welcome_sign_up_check_your_email_message, email),
                color = TextSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
            Spacer(modifier = Modifier.height(30.dp))
            // While progress is shown the field is read-only, so its value stays visible but
            // cannot be edited. The keyboard is numeric, and the Done key calls onContinueClick
            // directly; the continue button's enabled rule does not apply to it.
            WelcomeTextField(
                value = code,
                onValueChange = onCodeChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                readOnly = isProgress,
                label = stringResource(R.string.welcome_check_your_email_code_hint),
                trailingIcon = {
                    IconButton(onClick = onPasteClick, enabled = !isProgress) {
                        // The paste button is disabled during progress, like the field.
                        icons.pasteIconLambda.invoke(currentComposer, 0)
                    }
                },
                isError = error.isNotEmpty(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onContinueClick() }),
                singleLine = true,
            )
            // Keyed on Unit, this runs once after the first composition, by which time the
            // requester is attached to the field, and it opens the keyboard on the code field.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            // The error takes precedence over the message. With error "x" and a message, only "x"
            // shows. With an empty error and a message, the message shows. With neither, nothing
            // is drawn.
            if (error.isNotEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The 12dp error icon is pushed down 3dp so it lines up with the small text
                    // beside it, and it is tinted with the error colour.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_status_error),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 3.dp)
                            .size(12.dp),
                        tint = StatusError,
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(text = error, color = TextPrimary, textAlign = TextAlign.Start, style = AppTheme.typography.bodySmall)
                }
            } else if (message != null) {
                Spacer(modifier = Modifier.height(10.dp))
                Text(text = message, color = TextSecondary, textAlign = TextAlign.Start, style = AppTheme.typography.bodySmall)
            }
            // The gap above the continue button is 20dp.
            Spacer(modifier = Modifier.height(20.dp))
            // The button is enabled only when the code is non-empty and no progress is shown. For
            // example, a code of "123" with progress false is enabled, and an empty code is
            // disabled.
            BlueTermiusButton(
                onClick = { onContinueClick() },
                modifier = Modifier.fillMaxWidth(),
                enabled = code.text.isNotEmpty() && !isProgress,
                content = {
                    if (!isProgress) {
                        // While progress is shown, a 14dp spinner in the inactive colour replaces
                        // this label, so the button keeps its size.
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
            // The spacer lambda separates the continue button from resend.
            icons.spacerLambda.invoke(currentComposer, 0)
            // Resend is disabled during progress, like continue and paste.
            TextButton(onClick = onResendClick, enabled = !isProgress) {
                Text(text = stringResource(R.string.welcome_sign_up_resend_code), style = AppTheme.typography.button)
            }
        }
        // The back row is drawn after the form inside the same Box, so it sits above the form at
        // the top in a 48dp strip.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
        ) {
            // Back stays enabled during progress.
            IconButton(onClick = { onNavigateBack() }) {
                icons.screenIconLambda.invoke(currentComposer, 0)
            }
        }
    }
}

/**
 * The sign-up code step for [email]; [apiError] is the refusal of the code handed back from the
 * account's opening. The code goes on to the password step.
 */
@Composable
fun WelcomeSignUpCheckEmailScreen(
    email: String,
    apiError: String?,
    onNavigateToEnterPassword: (code: String) -> Unit,
    onNavigateBack: () -> Unit,
    model: WelcomeSignUpCheckEmailViewModel = viewModel(factory = WelcomeSignUpCheckEmailViewModel.Factory(email)),
) {
    // The metrics come from the welcome flow's composition local and decide the tablet layout and
    // whether the logo is hidden.
    val metrics = LocalWelcomeFlowMetrics.current
    // The four flows are collected only while the lifecycle is at least STARTED, and each change
    // recomposes the form.
    val code by model.code.collectAsStateWithLifecycle()
    val error by model.error.collectAsStateWithLifecycle()
    val message by model.message.collectAsStateWithLifecycle()
    val isProgress by model.isProgress.collectAsStateWithLifecycle()
    // Each navigation event carries the entered code, which is passed on to the password step.
    ObserveAsEvents(model.navigateToEnterPassword) { onNavigateToEnterPassword(it) }
    // Keyed on apiError, so this runs again only when the value changes. Null or empty values are
    // ignored, and the same error arriving twice is forwarded once.
    LaunchedEffect(apiError) {
        if (!apiError.isNullOrEmpty()) {
            model.updateReceivedApiError(apiError)
        }
    }
    ApplyPanelLayout(true)
    // The logo is hidden only on a tablet without a hardware keyboard. A phone, or a tablet with a
    // keyboard, keeps it. The model's handlers are passed as method references.
    WelcomeSignUpCheckEmailContent(
        isTablet = metrics.isTablet,
        hideLogo = metrics.isTablet && !metrics.hasHardwareKeyboard,
        email = email,
        code = code,
        error = error,
        message = message,
        isProgress = isProgress,
        onCodeChange = model::onCodeChange,
        onContinueClick = model::onContinueClick,
        onNavigateBack = onNavigateBack,
        onPasteClick = model::onPasteClick,
        onResendClick = model::onResendClick,
    )
}
