/*
 * Shows a promo screen about viewing session logs in the desktop app, with one layout for
 * authorized users and another for everyone else. The activity hosts Compose content that reads
 * uiState from ViewLogsOnDesktopPromoViewModel and passes every click and back press to it. The
 * ViewModel answers with ScreenEvent actions, which observeScreenActions collects. CloseScreen
 * finishes the activity, and OpenAuthenticationFlow starts LoginActivity for a result. That result
 * goes back to the ViewModel as either success or failure, so all the decisions stay in the
 * ViewModel and this class only draws the screen and runs the navigation.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.server.auditor.ssh.client.R
import app.vault.settings.ScreenEvent
import com.server.auditor.ssh.client.app.ui.components.AccentTermiusButton
import com.server.auditor.ssh.client.app.ui.components.MonoButtonText
import app.ui.components.TransparentSimpleCloseButton
import app.ui.components.PopUpWhenTabletSimple
import app.ui.components.lockScreenOrientation
import app.ui.components.isTablet
import app.ui.events.ObserveAsEvents
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.fragments.loginregistration.SignUpChooserScreenArgs
import com.server.auditor.ssh.client.ui.sessionlogs.domain.ViewLogsOnDesktopPromoViewModel

class ViewLogsOnDesktopPromoScreen : ComponentActivity() {

    /**
     * Obtained through viewModels(), so the same instance survives activity recreation and keeps
     * its state and event flow across configuration changes.
     */
    private val viewModel: ViewLogsOnDesktopPromoViewModel by viewModels()

    /**
     * Shows the link as a rounded, tappable pill. A tap anywhere in the row passes the link to
     * callback. Modifier order matters here: clip comes before clickable so the ripple stays
     * inside the rounded corners, and padding comes after background so the background also covers
     * the padded area.
     */
    @Composable  private fun ShareableLinkRow(link: String, callback: (String) -> Unit) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .clickable { invokeLinkCallback(callback, link) }
                .background(color = AppTheme.colors.linkBackground)
                .padding(vertical = 10.dp, horizontal = 15.dp)
        ) {
            // weight(1f) lets a long link take all the width the 14dp icon leaves free.
            // IntrinsicSize.Max on the row, together with fillMaxHeight and wrapContentHeight
            // here, centers the text vertically when the row is taller than one line.
            Text(
                color = AppTheme.colors.primaryText,
                textDecoration = TextDecoration.Underline,
                style = AppTheme.typography.body,
                text = link,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .wrapContentHeight(Alignment.CenterVertically)
            )
            // Purely decorative, because the text beside it already shows the link, so it has no
            // content description.
            Icon(
                imageVector = Icons.Default.Link,
                contentDescription = null,
                modifier = Modifier
                    .size(14.dp)
                    .align(Alignment.CenterVertically),
                tint = AppTheme.colors.primaryText
            )
        }
    }

    /**
     * Thin wrapper that calls callback with link unchanged.
     */
    private fun invokeLinkCallback(
        callback: (String) -> Unit,
        link: String
    ) {
        callback(link)
    }

    /**
     * Stateless layout driven only by its parameters. authorized picks the branch. When it is
     * false, an extra explanatory text and a Continue button are shown. When it is true, the
     * download text and logLinkUrl are shown as a link row. logLinkUrl is therefore displayed only
     * in the authorized branch.
     */
    @Composable private fun ViewLogsOnDesktopPromoScreenContent(
        authorized: Boolean,
        logLinkUrl: String,
        onCloseClick: () -> Unit,
        onLogLinkClick: (String) -> Unit,
        onAuthorizeClick: () -> Unit,
        onBackClick: () -> Unit,
    ) {
        // onBackClick is passed as the wrapper's left action, so that action and the system back
        // button both reach the same ViewModel method.
        PopUpWhenTabletSimple(
            backgroundColor = contentColorFor(MaterialTheme.colorScheme.background),
            onClickLeftUiAction = onBackClick
        ) {
            Scaffold(
                modifier = Modifier,
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = contentColorFor(MaterialTheme.colorScheme.background)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(it)
                        .padding(vertical = 15.dp, horizontal = 20.dp)
                ) {
                    TransparentSimpleCloseButton(onCloseClick)
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = stringResource(id = R.string.view_in_desktop_app),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 35.sp
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                    if (!authorized)  {
                        Text(
                            text = stringResource(id = R.string.create_an_account_to_sync_your_logs_to_termius_for_desktop),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = AppTheme.typography.body,
                        )
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                    Image(
                        painter = painterResource(id = R.drawable.session_log_desktop_promo),
                        contentDescription = null,
                        modifier = (if (isTablet()) Modifier
                            .heightIn(max = 280.dp) else Modifier)
                            .align(Alignment.CenterHorizontally)
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                    Column(
                        Modifier.padding(
                            horizontal = if (isTablet()) 20.dp else 0.dp
                        )
                    ) {
                        if (authorized) {
                            Text(
                                text = stringResource(id = R.string.download_termius_for_desktop_to_view_your_logs),
                                modifier = Modifier.fillMaxWidth(),
                                style = AppTheme.typography.body
                            )
                            Spacer(modifier = Modifier.height(15.dp))
                            ShareableLinkRow(logLinkUrl, onLogLinkClick)
                        } else {
                            AccentTermiusButton(
                                onClick = onAuthorizeClick,
                                modifier = Modifier.fillMaxWidth(),
                                content = { MonoButtonText(stringResource(id = R.string.continueTitle)) }
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun observeScreenActions() {
        // The launcher has to be remembered on every composition before any event can use it. An
        // OpenAuthenticationFlow event that arrived before registration would have no launcher to
        // start the login screen.
        val authenticationFlowLauncher = rememberAuthenticationFlowLauncher(viewModel)
        ObserveAsEvents(viewModel.screenActionFlow) { screenAction ->
            handleScreenAction(authenticationFlowLauncher, screenAction)
        }
    }

    /**
     * Within this class, finish() is called only from here, so closing the screen depends on the
     * ViewModel emitting CloseScreen.
     */
    private fun handleScreenAction(
        authenticationFlowLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        screenAction: ScreenEvent
    ) {
        when(screenAction) {
            is ScreenEvent.CloseScreen -> finish()
            is ScreenEvent.OpenAuthenticationFlow -> {
                // The built arguments go into the intent's extras as a Bundle, and the custom
                // action string selects the flow LoginActivity should run.
                val args = SignUpChooserScreenArgs.Builder(128, true, true).build()
                val intent = Intent(this, LoginActivity::class.java).apply {
                    action = "registrationFlowAction"
                    putExtras(args.toBundle())
                }
                // Goes through the launcher rather than startActivity so the outcome comes back to
                // handleAuthenticationResult.
                authenticationFlowLauncher.launch(intent)
            }
        }
    }

    @Composable
    private fun rememberAuthenticationFlowLauncher(viewModel: ViewLogsOnDesktopPromoViewModel): ManagedActivityResultLauncher<Intent, ActivityResult> {
        return rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) {
            handleAuthenticationResult(viewModel, it)
        }
    }

    private fun handleAuthenticationResult(
        viewModel: ViewLogsOnDesktopPromoViewModel,
        result: ActivityResult
    ) {
        // Any code other than the listed ones counts as failure. This includes the user backing
        // out, which usually yields RESULT_CANCELED (0).
        when (result.resultCode) {
            // Result codes that LoginActivity reports when the user ends up signed in
            1, 2, 3 -> {
                viewModel.onAuthenticationSuccess()
            }
            else -> {
                viewModel.onAuthenticationFailed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the window draws behind the system bars from the first
        // frame.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // The Unit key makes this run once each time the content enters composition. After
                // activity recreation it runs again against the same retained ViewModel.
                LaunchedEffect(Unit) {
                    viewModel.onScreenOpened()
                }
                observeScreenActions()
                // Orientation is locked on phones only. Tablets can rotate, and the retained
                // ViewModel keeps the state when they do.
                if (!isTablet()) {
                    lockScreenOrientation(activity = this)
                }
                // Replaces the default back behaviour, which would finish the activity, so the
                // ViewModel decides what a back press does.
                BackHandler {
                    viewModel.onBackPressed()
                }
                // Collection pauses while the activity is below STARTED. Each new state recomposes
                // the content below it.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                ViewLogsOnDesktopPromoScreenContent(
                    authorized = uiState.isAuthorized,
                    logLinkUrl = uiState.logLinkUrl,
                    onCloseClick = viewModel::onCloseButtonClicked,
                    onLogLinkClick = viewModel::onLogLinkClicked,
                    onAuthorizeClick = viewModel::onAuthorizeButtonClicked,
                    onBackClick = viewModel::onBackPressed
                )
            }
        }
    }
}
