/*
 * Shows the sign-up step that offers the desktop app and records, in DesktopPromoStore, whether
 * that step is still open. WelcomeDesktopAppPromo holds the sending state and the store, and
 * passes plain values and callbacks to welcomeDesktopAppPromoContent, which only lays them out.
 * Tapping the link row launches one email request, and its result sets either the sent flag or the
 * failed flag. The two forward buttons clear the started flag before they hand control to the
 * caller. Closing through back leaves the flag set.
 */
package app.ui.promo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.assist.PromoEmailSender
import app.di.ServiceLocator
import app.talletia.WelcomeFlowFormContainer
import buttons.ActionButton
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles
import kotlinx.coroutines.launch
import welcome.prefs.DesktopPromoStore

/**
 * The sign-up's desktop-app step: the desktop app's link, which the account can have mailed to
 * itself, and the ways on. While it shows, the welcome flow's desktop step counts as started
 * (DesktopPromoStore), so a flow left half-way is offered again at the next start.
 */
@Composable
fun WelcomeDesktopAppPromo(
    onIWillDoItMyself: () -> Unit,
    onContinueWithoutDesktop: () -> Unit,
    onClose: () -> Unit,
) {
    // This scope is tied to the composition, so a send that is still running is cancelled when the
    // screen leaves.
    val scope = rememberCoroutineScope()
    // The store is created once per composition. It writes to the key-value repository that
    // TermiusStorage provides.
    val promoStore = remember { DesktopPromoStore(TermiusStorage.getInstance().getInsensitiveKeyValueRepository()) }
    // Keyed on Unit, this runs once when the screen enters composition. Its dispose handler is
    // empty, so leaving the screen does not clear the flag. Only the two forward buttons clear it.
    DisposableEffect(Unit) {
        promoStore.setDesktopPromoStarted(true)
        onDispose { }
    }
    // linkSent and sendFailed are written together from one result, so after any finished send at
    // most one of them is true.
    var linkSent by remember { mutableStateOf(false) }
    var isSending by remember { mutableStateOf(false) }
    var sendFailed by remember { mutableStateOf(false) }
    // Back is always taken over: it calls onClose and never reaches the system's default back
    // handling.
    BackHandler(enabled = true) { onClose() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(WelcomeSignInStyles.backgroundBrush)
    ) {
        // The content takes compactLayout rather than isTablet and negates it again for the form
        // container. A tablet therefore gets compactLayout false and isTablet true.
        welcomeDesktopAppPromoContent(
            compactLayout = LocalWelcomeFlowMetrics.current.isTablet.not(),
            linkSent = linkSent,
            isSending = isSending,
            sendFailed = sendFailed,
            onSendLink = {
                isSending = true
                scope.launch {
                    // A new sender is built on each tap, using the backup-sync API client factory.
                    val result = PromoEmailSender(ServiceLocator.getBackupSyncApiClientFactory()).sendPromoEmail()
                    // Only SuccessResult counts as sent, and every other result sets sendFailed.
                    // After a failure both flags are false for enabling purposes, so the row stays
                    // tappable for a retry.
                    linkSent = result == PromoEmailSender.PromoEmailResult.SuccessResult
                    sendFailed = !linkSent
                    isSending = false
                }
            },
            onIWillDoItMyself = {
                promoStore.setDesktopPromoStarted(false)
                onIWillDoItMyself()
            },
            onSkip = {
                promoStore.setDesktopPromoStarted(false)
                onContinueWithoutDesktop()
            },
        )
    }
}

/**
 * The desktop step's page: title, message, the link row (its icon a check once the link was
 * mailed), "I'll do it myself" and, at the top, skip.
 */
@Composable
fun welcomeDesktopAppPromoContent(
    compactLayout: Boolean = false,
    linkSent: Boolean = false,
    isSending: Boolean = false,
    sendFailed: Boolean = false,
    onSendLink: () -> Unit = {},
    onIWillDoItMyself: () -> Unit = {},
    onSkip: () -> Unit = {},
) {
    // The Java singletons hold ComposableLambdas, which are called with the composer.
    val copyLinkIcon = WelcomeDesktopAppPromoSingletons.INSTANCE.getCopyLinkIconLambda() as Any as ComposableLambda
    // The skip label is read from the same singleton and cast the same way as the icon.
    val skipLabel = WelcomeDesktopAppPromoSingletons.INSTANCE.getSkipButtonLambda() as Any as ComposableLambda
    // The system-bar padding sits on the outer Box, so both the form and the top skip row stay
    // clear of the status and navigation bars.
    Box(modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars)) {
        // Here isTablet is the negation of compactLayout, which restores the caller's tablet
        // metric.
        WelcomeFlowFormContainer(isTablet = !compactLayout) {
            // The title is white, centred and full-width, using the theme's heading style.
            Text(
                text = stringResource(R.string.welcome_desktop_promo_title),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.heading,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The message uses white at 70% alpha, so it reads as secondary to the title.
            Text(
                text = stringResource(R.string.welcome_desktop_promo_message),
                color = Color.White.copy(alpha = .7f),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
                modifier = Modifier.fillMaxWidth(),
            )
            // The gaps are 24dp on either side of the link row.
            Spacer(modifier = Modifier.height(24.dp))
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                // The row's label is chosen by state, and linkSent is checked first. For example,
                // linkSent true with sendFailed true shows "link sent", and linkSent false with
                // sendFailed true shows "not sent".
                Text(
                    text = stringResource(
                        when {
                            linkSent -> R.string.welcome_desktop_promo_link_sent
                            sendFailed -> R.string.welcome_desktop_promo_link_not_sent
                            else -> R.string.welcome_desktop_promo_send_link
                        }
                    ),
                    color = Color.White,
                    style = AppTheme.typography.body,
                    modifier = Modifier.weight(1f).clickable(enabled = !isSending && !linkSent, onClick = onSendLink),
                )
                // The icon button uses the same callback and the same enabled rule as the label,
                // so tapping either sends. Both are disabled while a send is in flight and once
                // the link has been sent.
                IconButton(onClick = onSendLink, enabled = !isSending && !linkSent) {
                    // The icon lambda receives linkSent as its argument, followed by the composer
                    // and 0.
                    copyLinkIcon.invoke(linkSent, currentComposer, 0)
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            // This button is disabled only while sending, so it stays usable after a link was sent
            // or a send failed.
            ActionButton(onClick = onIWillDoItMyself, modifier = Modifier.fillMaxWidth(), enabled = !isSending) {
                Text(text = stringResource(R.string.welcome_desktop_promo_do_it_myself))
            }
        }
        // The skip row is drawn after the form inside the same Box, so it overlays the top edge in
        // a 48dp strip aligned to the end.
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // Skip is never disabled, even during a send. The label lambda is invoked with this
            // RowScope as its receiver.
            TextButton(onClick = onSkip) { skipLabel.invoke(this, currentComposer, 0) }
        }
    }
}
