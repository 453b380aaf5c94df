/*
 * Draws and runs the password-reset step of sign-in. The screen function builds a view model from
 * the email, collects its progress and error flows, and calls instructionHasSent when the model
 * reports that the instructions were sent. The content function only draws: a title, a
 * description, the email in a read-only field, an error row and a send button. Every user action
 * goes back out through onSendClick or onNavigateBack.
 */
package app.signin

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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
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
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInResetPasswordViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import palette.errorColor
import palette.primaryTextColor
import palette.secondaryTextColor

/**
 * The reset password step: the account's email (not editable here) and a button that has the
 * cloud service mail the reset instructions; [instructionHasSent] runs once they are on their way.
 */
@Composable
fun WelcomeSignInResetPasswordScreen(
    email: String,
    navigateBack: () -> Unit,
    instructionHasSent: () -> Unit,
) {
    // The factory receives the email only when this owner has no model yet; an existing model
    // keeps the email it was built with.
    val model: WelcomeSignInResetPasswordViewModel =
        viewModel(factory = WelcomeSignInResetPasswordViewModel.Factory(email))
    val isProgress by model.isProgress.collectAsStateWithLifecycle()
    val error by model.error.collectAsStateWithLifecycle()
    // The event carries nothing this screen uses; it only triggers the callback.
    ObserveAsEvents(model.instructionsSent) { instructionHasSent() }
    ApplyPanelLayout(true)
    // The email is wrapped in a new TextFieldValue because the shared field takes that type. The
    // field only displays it here.
    WelcomeSignInResetPasswordContent(
        isTablet = LocalWelcomeFlowMetrics.current.isTablet,
        email = TextFieldValue(email),
        error = error,
        isProgress = isProgress,
        onSendClick = model::onSendClick,
        onNavigateBack = navigateBack,
    )
}

/**
 * Keeps no state of its own and draws only from its parameters.
 */
@Composable
fun WelcomeSignInResetPasswordContent(
    isTablet: Boolean = false,
    email: TextFieldValue,
    error: String,
    isProgress: Boolean,
    onSendClick: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // Pads for the system bars only, unlike the password step, which also pads for the keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        // The second argument is the slot the password step fills with isLogoHidden; here it is
        // false.
        WelcomeFlowFormContainer(isTablet, false) {
            Text(
                text = stringResource(R.string.welcome_reset_password_title),
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(R.string.welcome_reset_password_description),
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
            Spacer(modifier = Modifier.height(30.dp))
            // onValueChange ignores edits and the field is read-only, so the field always shows
            // the email parameter.
            WelcomeTextField(
                value = email,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                label = stringResource(R.string.email_label),
                isError = error.isNotEmpty(),
                singleLine = true,
            )
            // An empty error string hides this row, and the field's error styling uses the same
            // test.
            if (error.isNotEmpty()) {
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
                    Text(text = error, color = primaryTextColor, style = AppTheme.typography.caption)
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Disabled while a request runs, so this button cannot start a second send. It is
            // enabled again once isProgress turns false, for example after an error.
            BlueTermiusButton(
                onClick = onSendClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isProgress
            ) {
                if (!isProgress) {
                    Text(text = stringResource(R.string.welcome_reset_password_send), style = AppTheme.typography.button)
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = colorAttribute(R.attr.colorInactive),
                        strokeWidth = 2.dp
                    )
                }
            }
        }
        // A 48 dp row drawn after the form, over its top edge, that holds only the back button.
        Row(modifier = Modifier.fillMaxWidth().height(48.dp)) {
            // The button's content is a shared composable lambda held by ResetPasswordSingletons,
            // cast to the composable function type that IconButton expects.
            IconButton(onClick = onNavigateBack, content = ResetPasswordSingletons.instance.firstComposable as @Composable () -> Unit)
        }
    }
}
