/*
 * Draws the sign-up password step and wires it to its view model. WelcomeSignUpEnterPasswordScreen
 * collects the model's password bytes and strength state and hands them to
 * WelcomeSignUpEnterPasswordContent. That content function only renders the values it is given and
 * reports edits and clicks back. Each keystroke goes from the text field as UTF-8 bytes into the
 * model, and the model's new password value comes back through recomposition as the field's text.
 * The field keeps its own TextFieldValue only to hold the cursor and selection, and "continue"
 * passes a copy of the current bytes onward.
 */
@file:JvmName("WelcomeSignUpEnterPasswordScreenKt")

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.helpers.colorAttribute
import app.talletia.PasswordStrengthComponent
import app.talletia.WelcomeFlowFormContainer
import app.talletia.WelcomeTextField
import app.ui.components.BlueTermiusButton
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.ui.compose.ApplyPanelLayout
import com.server.auditor.ssh.client.ui.auth.base.data.PasswordStrengthState
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpEnterPasswordViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import palette.errorColor as StatusError
import palette.primaryTextColor as TextPrimary
import palette.secondaryTextColor as TextSecondary

/**
 * The sign-up password step's form: the new password, its strength block (with the breach check)
 * and "continue"; every value comes from the caller.
 */
@Composable
fun WelcomeSignUpEnterPasswordContent(
    isTablet: Boolean,
    hideLogo: Boolean = false,
    password: ByteArray,
    passwordStrengthState: PasswordStrengthState,
    isProgress: Boolean = false,
    onContinueClick: () -> Unit,
    onPasswordChange: (ByteArray) -> Unit,
    errorMessage: String? = null,
    onCheckBreachClick: (() -> Unit)? = null,
    onNavigateBack: () -> Unit,
) {
    // Remembered across recompositions, so the requester attached to the field below is the same
    // one that is asked for focus.
    val focusRequester = remember { FocusRequester() }
    // Decoded again on every recomposition, so the text shown follows the caller's bytes rather
    // than the field's own state.
    val passwordText = String(password, Charsets.UTF_8)
    // Starts with the caret at the end: for "abc" the selection is 3..3. Each later edit replaces
    // this value in onValueChange.
    var fieldValue by remember { mutableStateOf(TextFieldValue(passwordText, TextRange(passwordText.length))) }
    // While the caller's password equals the last edited text, the field keeps the user's caret
    // and selection. When the caller changes the password elsewhere (for example, to empty), the
    // new text is shown with the caret at its end.
    val shownValue = if (fieldValue.text == passwordText) fieldValue else TextFieldValue(passwordText, TextRange(passwordText.length))
    // Holder of the two content lambdas drawn inside the continue button and the back button
    // below.
    val lambdas = WelcomeSignUpEnterPasswordComposables.INSTANCE
    // The Box pads for the system bars and stacks its children, so the back row at the end is
    // drawn over the top of the form.
    Box(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .fillMaxSize()
    ) {
        WelcomeFlowFormContainer(isTablet, hideLogo) {
            // The screen passes hideLogo as true on tablets that have no hardware keyboard.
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
            Text(
                text = stringResource(R.string.welcome_sign_up_create_password),
                color = TextPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.heading,
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(R.string.welcome_sign_up_create_password_message),
                color = TextSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
            Spacer(modifier = Modifier.height(30.dp))
            // While a request is in progress the field is read-only, and it shows its error look
            // whenever errorMessage is non-empty. Done on the keyboard runs continue under the
            // same condition that enables the button, so the IME cannot get past a disabled
            // button.
            WelcomeTextField(
                value = shownValue,
                onValueChange = {
                    fieldValue = it
                    onPasswordChange(it.text.toByteArray(Charsets.UTF_8))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                readOnly = isProgress,
                label = stringResource(R.string.password_label),
                isError = !errorMessage.isNullOrEmpty(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    if (passwordStrengthState.canContinue && !isProgress) onContinueClick()
                }),
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
            )
            // Keyed on Unit, this runs once after the field first enters composition, when its
            // focusRequester modifier is attached. Later recompositions do not pull focus back.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            // Arguments go by position: strength; the error, warning and hint texts; the checking
            // flag; whether the breach check shows (only when the state asks for it and a callback
            // was given); the how-do-we-know flag; the breach click; a callback that does nothing
            // here; and the modifier.
            PasswordStrengthComponent.PasswordStrength(
                passwordStrengthState.strength,
                passwordStrengthState.errorText,
                passwordStrengthState.warningText,
                passwordStrengthState.hintText,
                passwordStrengthState.isChecking,
                passwordStrengthState.showBreachCheck && onCheckBreachClick != null,
                passwordStrengthState.showHowDoWeKnow,
                { onCheckBreachClick?.invoke() },
                {},
                Modifier.fillMaxWidth(),
                currentComposer,
                0,
                0,
            )
            // Uses the same null-or-empty test as isError, so the message row and the field's
            // error look appear together.
            if (!errorMessage.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_status_error),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 3.dp)
                            .size(12.dp),
                        tint = StatusError,
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(text = errorMessage, color = TextPrimary, textAlign = TextAlign.Start, style = AppTheme.typography.bodySmall)
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Enabled only when the strength state allows continuing and no request is in
            // progress.
            BlueTermiusButton(
                onClick = { onContinueClick() },
                modifier = Modifier.fillMaxWidth(),
                enabled = passwordStrengthState.canContinue && !isProgress,
                content = {
                    if (!isProgress) {
                        lambdas.blueButtonLambda.invoke(this, currentComposer, 0)
                    } else {
                        // Replaces the button content while a request is in progress; the button
                        // is disabled then too.
                        CircularProgressIndicator(
                            modifier = Modifier.size(14.dp),
                            color = colorAttribute(R.attr.colorInactive),
                            strokeWidth = 2.dp,
                        )
                    }
                },
            )
            Spacer(modifier = Modifier.height(15.dp))
        }
        // A 48dp strip at the top that holds the back button. The button stays active while a
        // request is in progress.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
        ) {
            IconButton(onClick = { onNavigateBack() }) {
                lambdas.iconLambda.invoke(currentComposer, 0)
            }
        }
    }
}

/**
 * The sign-up password step for [authenticationModel]; [errorMessage] is a sign-up refusal handed
 * back from the vault step. The password goes on through [completeEnterPassword].
 */
@Composable
fun WelcomeSignUpEnterPasswordScreen(
    authenticationModel: AuthenticationModel,
    errorMessage: String?,
    completeEnterPassword: (ByteArray) -> Unit,
    navigateBack: () -> Unit,
    model: WelcomeSignUpEnterPasswordViewModel = viewModel(),
) {
    // The tablet and hardware-keyboard facts come from the welcome flow's composition local.
    val metrics = LocalWelcomeFlowMetrics.current
    // Both flows are collected with lifecycle awareness, so updates stop while the screen is below
    // the started state.
    val password by model.password.collectAsStateWithLifecycle()
    val strength by model.strength.collectAsStateWithLifecycle()
    ApplyPanelLayout(true)
    // isProgress is left at its default of false here, so from this screen the field is never
    // read-only and the button never shows the spinner. Continue hands completeEnterPassword a
    // fresh copy of the bytes, so the receiver can keep or wipe its array without touching the
    // model's.
    WelcomeSignUpEnterPasswordContent(
        isTablet = metrics.isTablet,
        hideLogo = metrics.isTablet && !metrics.hasHardwareKeyboard,
        password = password,
        passwordStrengthState = strength,
        onContinueClick = { completeEnterPassword(password.copyOf()) },
        onPasswordChange = model::onPasswordChange,
        errorMessage = errorMessage,
        onCheckBreachClick = model::onCheckBreachClick,
        onNavigateBack = navigateBack,
    )
}
