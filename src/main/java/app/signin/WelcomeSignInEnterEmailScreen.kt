/*
 * Shows the sign-in step where the user types an email and continues.
 * WelcomeSignInEnterEmailScreen collects the view model's email, progress and error flows as state
 * and passes them to the stateless WelcomeSignInEnterEmailContent. User actions go back to the
 * view model through callbacks. One-shot view model events drive navigation and the launch of the
 * enterprise SSO WebView, whose activity result returns to the view model as a token or an error
 * code. A reCAPTCHA request is composed only while the view model's flag is set, and its outcome
 * is passed back to the view model.
 */
package app.signin

import android.app.Activity
import android.content.Context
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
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
import com.server.auditor.ssh.client.navigation.auth.EnterpriseSsoWebViewActivity
import com.server.auditor.ssh.client.navigation.ui.compose.ApplyPanelLayout
import com.server.auditor.ssh.client.ui.auth.signin.data.EnterEmailNavigationRequest
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInEnterEmailViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import app.helpers.colorAttribute
import app.ui.components.BlueTermiusButton
import palette.errorColor
import palette.primaryTextColor
import palette.secondaryTextColor
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import app.talletia.WelcomeFlowFormContainer
import app.talletia.WelcomeTextField
import app.welcome.vault.RecaptchaRequest
import app.ui.events.ObserveAsEvents

// Launches the enterprise SSO WebView
private fun launchEnterpriseSsoWebView(
    context: Context,
    launcher: androidx.activity.result.ActivityResultLauncher<Intent>,
    authUrl: String
) {
    // Builds an explicit intent for the SSO WebView activity and passes the URL as the string
    // extra named auth_url.
    val intent = Intent(context, EnterpriseSsoWebViewActivity::class.java).apply {
        putExtra("auth_url", authUrl)
    }
    // The outcome is not handled here; it arrives in the result callback registered by the
    // launcher in WelcomeSignInEnterEmailScreen.
    launcher.launch(intent)
}

/**
 * Connects the view model to the content composable. It turns flows into state, one-shot events
 * into navigation or activity launches, and activity results into view model calls.
 */
@Composable
fun WelcomeSignInEnterEmailScreen(
    onNavigateToEnterPassword: (email: String, ssoToken: String?) -> Unit,
    onNavigateToAccountNotFound: (email: String) -> Unit,
    onNavigateBack: () -> Unit,
    model: WelcomeSignInEnterEmailViewModel = viewModel()
) {
    val context = LocalContext.current
    // Each emission from these flows recomposes the screen, and collection pauses while the
    // lifecycle is below STARTED.
    val emailContent by model.email.collectAsStateWithLifecycle()
    val isProgressContent by model.isProgress.collectAsStateWithLifecycle()
    val errorContent by model.error.collectAsStateWithLifecycle()
    val windowSizeMetrics = LocalWelcomeFlowMetrics.current
    val isTablet = windowSizeMetrics.isTablet()
    val isHardwareKeyboard = windowSizeMetrics.hasHardwareKeyboard

    // Navigation requests are consumed as events rather than held as state, so each emission
    // triggers its callback once instead of on every recomposition.
    app.ui.events.ObserveAsEvents(model.navigationRequest) { navigateTo ->
        when (navigateTo) {
            is EnterEmailNavigationRequest.NavigateToEnterPasswordAction -> onNavigateToEnterPassword(
                navigateTo.email,
                navigateTo.ssoToken
            )

            is EnterEmailNavigationRequest.NavigateToAccountNotFoundAction ->
                onNavigateToAccountNotFound(navigateTo.email)
        }
    }

    // SSO WebView Launcher
    val enterpriseSsoLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing data intent or a missing one_token extra both become an empty string, so
            // the view model always receives a non-null token.
            val token = result.data?.getStringExtra("one_token")
            model.onEnterpriseSsoDataReceived(token ?: "")
        } else {
            // The view model receives null if no data intent came back, -1 if the extra is absent,
            // or otherwise the stored code.
            val webErr = result.data?.getIntExtra("web_client_error_result_code", -1)
            model.onEnterpriseSsoFailed(webErr)
        }
    }

    // Each URL emitted by the view model starts the WebView activity once through the launcher
    // registered above.
    app.ui.events.ObserveAsEvents(model.showEnterpriseSingleSignOnWebView) { authUrl ->
        launchEnterpriseSsoWebView(
            context = context,
            launcher = enterpriseSsoLauncher,
            authUrl = authUrl
        )
    }

    // The reCAPTCHA composable exists only while this flag is true. Success passes its token to
    // onRecaptchaTokenChange, and failure calls dismissRecaptchaByError.
    val showRecaptchaRequest by model.showRecaptchaRequest.collectAsStateWithLifecycle()
    if (showRecaptchaRequest) {
        RecaptchaRequest(
            onSuccess = model::onRecaptchaTokenChange,
            onFailure = model::dismissRecaptchaByError
        )
    }

    ApplyPanelLayout(true)

    // The logo is hidden only on a tablet without a hardware keyboard. For example, a tablet with
    // no keyboard hides it, while a phone always shows it.
    WelcomeSignInEnterEmailContent(
        isTablet = isTablet,
        isLogoHidden = isTablet && !isHardwareKeyboard,
        email = emailContent,
        isProgress = isProgressContent,
        error = errorContent,
        onContinueClicked = model::onContinueClicked,
        onNavigateBack = onNavigateBack,
        onEmailUpdated = model::updateEmail
    )
}

/**
 * Takes all state as parameters and reports changes only through callbacks, so it renders without
 * a view model.
 */
@Composable
fun WelcomeSignInEnterEmailContent(
    isTablet: Boolean = false,
    isLogoHidden: Boolean = false,
    email: TextFieldValue = TextFieldValue(""),
    isProgress: Boolean = true,
    error: String = "",
    onContinueClicked: () -> Unit = {},
    onNavigateBack: () -> Unit,
    onEmailUpdated: (TextFieldValue) -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the focus request below reaches
    // the same field the modifier attached it to.
    val focusRequester = remember { FocusRequester() }
    // Padding for both the system bars and the IME keeps the form clear of the status bar and the
    // on-screen keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
            .windowInsetsPadding(WindowInsets.ime)
    ) {
        // Form Container
        WelcomeFlowFormContainer(isTablet, isLogoHidden) {
            // The logo and its spacer are skipped together, so no gap remains when the logo is
            // hidden.
            if (!isLogoHidden) {
                Image(
                    imageVector = ImageVector.vectorResource(
                        if (isTablet) R.drawable.welcome_auth_logo_tablet else R.drawable.welcome_auth_logo_phone
                    ),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                // The gap below the logo is 40 dp on tablets and 50 dp on phones.
                Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 50.dp))
            }
            Text(
                text = stringResource(R.string.welcome_back_to_termius),
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(R.string.welcome_unlock_ai_powered_tools_sync_and_collaboration),
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
            Spacer(modifier = Modifier.height(30.dp))
            // A transparent autofill highlight stops the field from being tinted after the system
            // fills it.
            CompositionLocalProvider(LocalAutofillHighlightColor provides Color.Transparent) {
                val label = stringResource(R.string.email_label)
                val hasError = error.isNotEmpty()
                // Uses an email keyboard without autocorrect, with Done as the IME action.
                val keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                    showKeyboardOnFocus = true
                )
                // The keyboard's Done key calls the same continue handler as the button.
                val keyboardActions = KeyboardActions(onDone = { onContinueClicked() })
                // The content type Username plus EmailAddress lets autofill offer saved usernames
                // or email addresses for this field.
                val modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .semantics { contentType = ContentType.Username + ContentType.EmailAddress }
                // The field is read-only while a request is in progress, so the email cannot
                // change mid-request, and it shows its error state whenever the error text is
                // non-empty.
                WelcomeTextField(
                    value = email,
                    onValueChange = onEmailUpdated,
                    modifier = modifier,
                    readOnly = isProgress,
                    label = label,
                    isError = hasError,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = true
                )
            }
            // Keyed on Unit, this effect runs once when the content enters composition. Effects
            // run after the modifier is attached, so the request finds the field, and
            // showKeyboardOnFocus then opens the keyboard.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            // The same non-empty check drives both this message row and the field's isError flag,
            // so the two always appear together.
            if (error.isNotEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The 3 dp top padding on the 12 dp icon moves it down to sit near the first
                    // line of the caption text.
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
                        text = error,
                        color = primaryTextColor,
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.caption
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The button is enabled only when no request is in progress and the text is non-empty.
            // For example, an empty field disables it, and so does "a" while progress is true.
            BlueTermiusButton(
                onClick = onContinueClicked,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isProgress && email.text.isNotEmpty()
            ) {
                // During progress, a 14 dp spinner replaces the label inside the button, so the
                // button keeps its place in the layout.
                if (!isProgress) {
                    Text(
                        text = stringResource(R.string.continue_title),
                        style = AppTheme.typography.button
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = colorAttribute(R.attr.colorInactive),
                        strokeWidth = 2.dp
                    )
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
        }
        // Drawn after the form container inside the Box, this 48 dp row lies over the top of the
        // form. The weighted spacer takes all leftover width, so the back button sits at the start
        // edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            IconButton(onClick = { onNavigateBack() }) {
                // The auto-mirrored arrow flips direction in right-to-left layouts.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
