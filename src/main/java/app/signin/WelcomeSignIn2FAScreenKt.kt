/*
 * Builds the second-factor code step of sign-in in Compose. WelcomeSignIn2FAScreen reads the
 * welcome-flow metrics and collects the view model's code, error, clipboard and progress flows as
 * state. It passes them into the stateless WelcomeSignIn2FAContent and routes that function's
 * callbacks back to the view model. The content draws an optional header, the code field with a
 * paste button, an error row when one is set, and a Continue button, and it locks input while
 * progress is true. A successful login arrives as a one-off event and is handed to the caller with
 * its pro-mode flag.
 */
@file:JvmName("WelcomeSignIn2FAScreenKt")

package app.signin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.text.LocalAutofillHighlightColor
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.ui.compose.ApplyPanelLayout
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignIn2FAViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import app.ui.components.BlueTermiusButton
import app.talletia.WelcomeTextField
import app.talletia.WelcomeFlowFormContainer
import app.security.AutoPaste
import app.ui.events.ObserveAsEvents
import app.helpers.colorAttribute
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import palette.errorColor as StatusError
import palette.primaryTextColor as TextPrimary
import palette.secondaryTextColor as TextSecondary

/**
 * Holds no state of its own: every value comes in as a parameter and every user action leaves
 * through a callback. An empty error string means there is no error, and it drives both the
 * field's error styling and the error row below it.
 */
@Composable
fun WelcomeSignIn2FAContent(
    isTablet: Boolean = false,
    hideHeader: Boolean = false,
    code: TextFieldValue,
    error: String = "",
    isProgress: Boolean,
    onCodeChange: (TextFieldValue) -> Unit,
    onContinueClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onPasteClick: () -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the requester attached to the
    // field is the same one the LaunchedEffect below asks for focus.
    val focusRequester = remember { FocusRequester() }
    Box(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .fillMaxSize()
    ) {
        // When hideHeader is true, the logo and its spacer are left out and the form starts at the
        // heading.
        WelcomeFlowFormContainer(isTablet, hideHeader) {
            if (!hideHeader) {
                Image(
                    imageVector = ImageVector.vectorResource(
                        id = if (isTablet) {
                            R.drawable.welcome_2fa_code_logo_tablet
                        } else {
                            R.drawable.welcome_2fa_code_logo
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                // The gap under the logo is 40dp on tablets and 50dp otherwise.
                Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 50.dp))
            }

            Text(
                text = stringResource(R.string.welcome_enter_2fa_code),
                color = TextPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.heading
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(R.string.welcome_enter_verification_code_message),
                color = TextSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
            Spacer(modifier = Modifier.height(30.dp))
            // Keeps the autofill highlight off the code field
            CompositionLocalProvider(LocalAutofillHighlightColor provides Color.Transparent) {
                // readOnly follows isProgress, so the code cannot change while a submission is
                // running. The paste button is disabled by the same flag.
                WelcomeTextField(
                    value = code,
                    onValueChange = { newValue ->
                        onCodeChange(newValue)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    readOnly = isProgress,
                    label = stringResource(R.string.welcome_check_your_email_code_hint),
                    leadingIcon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_2fa_code),
                            contentDescription = null
                        )
                    },
                    trailingIcon = {
                        IconButton(
                            onClick = onPasteClick,
                            enabled = !isProgress
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_paste),
                                contentDescription = null
                            )
                        }
                    },
                    isError = error.isNotEmpty(),
                    // Shows the entered code in upper case
                    visualTransformation = VisualTransformation {
                        // Only the displayed text is upper-cased; the value passed to onCodeChange
                        // keeps what was typed, so typing "ab12" shows "AB12" while code.text
                        // stays "ab12".
                        TransformedText(it.toUpperCase(), OffsetMapping.Identity)
                    },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        keyboardType = KeyboardType.Ascii,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            onContinueClick()
                        }
                    ),
                    singleLine = true
                )
            }
            // With Unit as its key, the effect runs once when it enters composition, not on each
            // recomposition. Effects start after the composition is applied, so the field's
            // focusRequester modifier is already attached when focus is requested.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            // The error row takes up space only when there is an error, so the button moves down
            // by the row plus its 10dp spacer.
            if (error.isNotEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_status_error),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 3.dp)
                            .size(12.dp),
                        tint = StatusError
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = error,
                        color = TextPrimary,
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.bodySmall
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The button needs non-empty code text and no running progress. The keyboard's Done
            // action calls the same onContinueClick without this check.
            BlueTermiusButton(
                onClick = { onContinueClick() },
                modifier = Modifier.fillMaxWidth(),
                enabled = code.text.isNotEmpty() && !isProgress,
                content = {
                    if (!isProgress) {
                        Text(
                            text = stringResource(R.string.continue_title),
                            style = AppTheme.typography.button
                        )
                    } else {
                        // While progress is running, a 14dp spinner replaces the label and the
                        // button stays disabled.
                        CircularProgressIndicator(
                            modifier = Modifier.size(14.dp),
                            color = colorAttribute(R.attr.colorInactive),
                            strokeWidth = 2.dp
                        )
                    }
                }
            )
            Spacer(modifier = Modifier.height(15.dp))
        }

        // Box stacks its children, so this 48dp row is drawn over the top of the form. It comes
        // after the form, so it sits on top and gets touches first.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            IconButton(onClick = { onNavigateBack() }) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * By default the view model comes from viewModel() with a factory holding authenticationModel and
 * password. The factory is only used when no instance exists yet for the current owner, so later
 * recompositions reuse the same view model.
 */
@Composable
internal fun WelcomeSignIn2FAScreen(
    authenticationModel: AuthenticationModel,
    password: ByteArray,
    onNavigateBack: () -> Unit,
    onSuccessLogin: (isProModeActive: Boolean) -> Unit,
    viewModel: WelcomeSignIn2FAViewModel = viewModel(
        factory = WelcomeSignIn2FAViewModel.ViewModelFactory(authenticationModel, password)
    )
) {
    val metrics = LocalWelcomeFlowMetrics.current
    val isTablet = metrics.isTablet
    // Example: on a tablet with no hardware keyboard, hideHeader is true. On a phone, hideHeader
    // is always false whatever the keyboard.
    val hasHardwareKeyboard = metrics.hasHardwareKeyboard

    // Each login-success emission is forwarded once as an event, not stored as state, passing
    // along only its isProModeActive flag.
    ObserveAsEvents(flow = viewModel.onSuccessLogin) {
        onSuccessLogin(it.isProModeActive)
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and it
    // recomposes this screen whenever a value changes.
    val code by viewModel.code.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    val clipboard by viewModel.lastClip.collectAsStateWithLifecycle()
    val isProgress by viewModel.isProgress.collectAsStateWithLifecycle()
    // AutoPaste gets the progress flag, the current code text and the last clip; any code it
    // reports goes to the view model's onClipboardCodeDetected.
    AutoPaste(isProgress, code.text, clipboard) {
        viewModel.onClipboardCodeDetected(it)
    }
    ApplyPanelLayout(true)
    // All the content's callbacks delegate to the view model except onNavigateBack, which goes
    // straight to the caller.
    WelcomeSignIn2FAContent(
        isTablet = isTablet,
        hideHeader = isTablet && !hasHardwareKeyboard,
        code = code,
        error = error,
        isProgress = isProgress,
        onCodeChange = { newValue ->
            viewModel.onCodeChange(newValue)
        },
        onContinueClick = {
            viewModel.onContinueClick()
        },
        onNavigateBack = onNavigateBack,
        onPasteClick = {
            viewModel.onPasteClick()
        },
    )
}
