/*
 * Renders the sign-up step where the user enters an email. A stateful wrapper reads the email,
 * progress, error and captcha flags from the view model and hands plain values and callbacks to a
 * stateless content composable. Text edits and Continue go back to the model. The model answers
 * with navigation requests, which the wrapper maps onto the caller's navigation lambdas. An
 * apiError from the caller is pushed into the model, while the model's own error string drives the
 * field's error state and the message row.
 */
@file:JvmName("WelcomeSignUpEnterEmailScreenKt")

package app.welcome.vault

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.LocalAutofillHighlightColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.ApplyPanelLayout
import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpEnterEmailNavigationRequest
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpEnterEmailViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import app.helpers.colorAttribute
import palette.errorColor as error
import palette.primaryTextColor as primaryText
import palette.secondaryTextColor as secondaryText
import app.ui.components.BlueTermiusButton
import app.ui.events.ObserveAsEvents
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import app.talletia.WelcomeFlowFormContainer
import app.talletia.WelcomeTextField

/**
 * Wires the view model to WelcomeSignUpEnterEmailContent. The caller supplies only navigation
 * lambdas and an optional apiError, and the model is created through viewModel() unless one is
 * passed in.
 */
@Composable
fun WelcomeSignUpEnterEmailScreen(
    apiError: String?,
    onNavigateToCheckEmail: (String) -> Unit,
    onNavigateToAlreadyHaveAccount: (String, Boolean) -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToSignInChooser: () -> Unit,
    model: WelcomeSignUpEnterEmailViewModel = viewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating in the background and pick up the latest value on return.
    val email by model.email.collectAsStateWithLifecycle()
    val isProgress by model.isProgress.collectAsStateWithLifecycle()
    val error by model.error.collectAsStateWithLifecycle()
    val metrics = LocalWelcomeFlowMetrics.current
    val isTablet = metrics.isTablet
    val hasHardwareKeyboard = metrics.hasHardwareKeyboard

    // Every request the model emits is forwarded to exactly one caller lambda, chosen by its
    // subtype: already-have-account passes the email and the isESSO flag, and check-email passes
    // only the email.
    val navigateRequest = model.navigateRequest
    ObserveAsEvents(navigateRequest) {
        when (it) {
            is SignUpEnterEmailNavigationRequest.NavigateToAlreadyHaveAccountRequest -> {
                onNavigateToAlreadyHaveAccount(
                    it.email,
                    it.isESSO,
                )
            }
            is SignUpEnterEmailNavigationRequest.NavigateToCheckEmailRequest -> {
                onNavigateToCheckEmail(it.email)
            }
        }
    }

    // Keyed on apiError, so this runs on first composition and again each time the value changes.
    // A null or empty value makes no call, so the model keeps whatever error it already holds.
    LaunchedEffect(apiError) {
        if (!apiError.isNullOrEmpty()) {
            model.updateReceivedApiError(apiError)
        }
    }

    val showRecaptchaRequest by model.showRecaptchaRequest.collectAsStateWithLifecycle()
    // RecaptchaRequest stays in the composition only while the model's flag is true. A token is
    // sent to onRecaptchaTokenChange, and a failure calls dismissRecaptchaByError.
    if (showRecaptchaRequest) {
        RecaptchaRequest(
            onSuccess = { token -> model.onRecaptchaTokenChange(token) },
            onFailure = { model.dismissRecaptchaByError() },
        )
    }

    ApplyPanelLayout(true)

    // hideLogo is true only for a tablet without a hardware keyboard, for example isTablet true
    // and hasHardwareKeyboard false. A phone always shows the logo, whatever its keyboard.
    WelcomeSignUpEnterEmailContent(
        isTablet = isTablet,
        hideLogo = isTablet && !hasHardwareKeyboard,
        emailValue = email,
        isInProgress = isProgress,
        apiError = error,
        onSignInClick = onNavigateToSignInChooser,
        onContinue = { model.onContinueClicked() },
        onNavigateBack = onNavigateBack,
        onEmailUpdated = { newEmail -> model.updateEmail(newEmail) },
    )
}

/**
 * Stateless and driven entirely by its parameters. With the defaults, isInProgress is true, so the
 * field is read-only and the button is disabled and shows a spinner unless the caller passes
 * false. An empty apiError means no error is shown.
 */
@Composable
fun WelcomeSignUpEnterEmailContent(
    isTablet: Boolean = false,
    hideLogo: Boolean = false,
    emailValue: TextFieldValue,
    isInProgress: Boolean = true,
    apiError: String = "",
    onSignInClick: () -> Unit = {},
    onContinue: () -> Unit = {},
    onNavigateBack: () -> Unit,
    onEmailUpdated: (TextFieldValue) -> Unit,
) {
    // remember keeps the same FocusRequester across recompositions, so the focus request below
    // targets the field that carries this modifier.
    val focusRequester = remember {
        FocusRequester()
    }

    // windowInsetsPadding consumes the insets it applies. The IME padding therefore adds only the
    // part of the keyboard height beyond the system bars, which keeps the form above the soft
    // keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
            .windowInsetsPadding(WindowInsets.ime),
    ) {
        // wrapHeight follows hideLogo, so the container is told to wrap its height exactly when
        // the logo is omitted.
        WelcomeFlowFormContainer(
            isTablet = isTablet,
            wrapHeight = hideLogo,
        ) {
            if (!hideLogo) {
                Image(
                    imageVector = ImageVector.vectorResource(
                        if (isTablet) {
                            R.drawable.welcome_auth_logo_tablet
                        } else {
                            R.drawable.welcome_auth_logo_phone
                        },
                    ),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize(),
                )
                // The gap under the logo is 40dp on tablets and 50dp on phones. It is dropped
                // together with the logo when hideLogo is true.
                Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 50.dp))
            }

            Text(
                text = stringResource(id = R.string.welcome_to_termius),
                style = AppTheme.typography.headline,
                color = primaryText,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(5.dp))

            Text(
                text = stringResource(id = R.string.welcome_unlock_ai_powered_tools_sync_and_collaboration),
                style = AppTheme.typography.body,
                color = secondaryText,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(30.dp))

            // No autofill highlight behind the email field
            CompositionLocalProvider(LocalAutofillHighlightColor provides Color.Transparent) {
                WelcomeTextField(
                    value = emailValue,
                    onValueChange = onEmailUpdated,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .semantics(mergeDescendants = true) {
                            // Declares the field as both an email address and a username for
                            // autofill services. mergeDescendants puts these semantics on a single
                            // node for the whole field.
                            contentType = ContentType.EmailAddress + ContentType.Username
                        },
                    readOnly = isInProgress,
                    label = stringResource(id = R.string.email_label),
                    isError = apiError.isNotEmpty(),
                    keyboardOptions = KeyboardOptions(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                        showKeyboardOnFocus = true,
                    ),
                    keyboardActions = KeyboardActions(onDone = { onContinue() }),
                    singleLine = true,
                )
            }

            // The effect runs once, after the first composition, when the focusRequester modifier
            // is already attached. Requesting focus before that attachment would fail.
            // showKeyboardOnFocus then raises the keyboard.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }

            // The error row is present only for a non-empty message, so clearing the error removes
            // the row and its 10dp spacer.
            if (apiError.isNotEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_status_error),
                        contentDescription = null,
                        tint = error,
                        modifier = Modifier
                            .padding(top = 3.dp)
                            .size(12.dp),
                    )

                    Spacer(modifier = Modifier.width(5.dp))

                    Text(
                        text = apiError,
                        style = AppTheme.typography.caption,
                        color = primaryText,
                        textAlign = TextAlign.Start,
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            BlueTermiusButton(
                onClick = onContinue,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isInProgress && emailValue.text.isNotEmpty(),
            ) {
                // While in progress the label is replaced by a 14dp spinner, so the button keeps
                // its size.
                if (!isInProgress) {
                    Text(
                        text = stringResource(id = R.string.continue_title),
                        style = AppTheme.typography.button,
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = colorAttribute(R.attr.colorInactive),
                        strokeWidth = 2.dp,
                    )
                }
            }

            Spacer(modifier = Modifier.height(15.dp))
        }

        // A Box draws its children in order, so this 48dp bar is placed over the top of the form
        // rather than below it.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
        ) {
            IconButton(
                onClick = { onNavigateBack() },
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    tint = primaryText,
                )
            }

            // SpaceBetween spreads the three children, so the close button sits at the start, Sign
            // in sits at the end, and this spacer takes the middle.
            Spacer(modifier = Modifier.width(1.dp))

            Button(
                onClick = onSignInClick,
                modifier = Modifier.padding(horizontal = 5.dp),
            ) {
                Text(text = stringResource(id = R.string.sign_in))
            }
        }
    }
}
