/*
 * Composable screen that connects SessionLogsViewModel to the session logs UI. On entering
 * composition it tells the model the screen opened, then turns one-shot screen actions from the
 * model into activity launches or opened links. On each recomposition it reports
 * currentScreenState() to the model, collects the logs and vault-selector state flows with
 * lifecycle awareness, and computes a bottom padding from keyboard and navigation-bar insets. The
 * Scaffold hosts the top app bar and SessionLogsScreenContent, whose callbacks send user input
 * back to the model.
 */
package sessionlogs.presentation

import android.content.Intent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsViewModel
import com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageScreen
import com.server.auditor.ssh.client.ui.sessionlogs.presentation.ViewLogsOnDesktopPromoScreen
import models.SessionLogsScreenAction
import app.ui.components.isTablet as currentScreenState
import app.ui.events.ObserveAsEvents
import utils.openLink
import window.currentWindowMetrics
import windowsize.WindowWidthCalculator
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

@Composable
fun SessionLogsScreen(isTablet: Boolean = false, onBackClick: () -> Unit = {}, modifier: Modifier = Modifier, model: SessionLogsViewModel = viewModel()) {
    // Keyed on Unit, so onScreenOpened runs once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.onScreenOpened()
    }

    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // ContactUs carries a url to open; the other two actions each launch a fixed activity.
    ObserveAsEvents(model.getScreenActionFlow()) { uiAction ->
        when (uiAction) {
            SessionLogsScreenAction.ManageLogs -> context.startActivity(Intent(context, LogsStorageScreen::class.java))
            SessionLogsScreenAction.SessionLogItemClicked -> context.startActivity(Intent(context, ViewLogsOnDesktopPromoScreen::class.java))
            is SessionLogsScreenAction.ContactUs -> uriHandler.openLink(uiAction.url)
        }
    }
    // Runs on every recomposition rather than inside an effect, so the model may receive the same
    // value many times.
    model.onScreenStateChanged(currentScreenState())
    val logsState = model.uiState.collectAsStateWithLifecycle()
    val vaultsSelectorState = model.vaultsSelectorState.collectAsStateWithLifecycle()
    val windowWidth = WindowWidthCalculator.calculate(currentWindowMetrics())
    val density = LocalDensity.current
    // Insets come in pixels and are converted to dp so they can be combined with the dp values
    // below.
    val imeBottom = with(density) { WindowInsets.ime.getBottom(density).toDp() }
    val navigationBarsBottom = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
    // Only Compact width subtracts this extra 80dp from the keyboard lift; Expanded width instead
    // gets 15dp top padding, and Medium gets neither.
    val topAppBarPadding = if (windowWidth == WindowWidthSizeClass.Compact) 80.dp else 0.dp
    // Example: keyboard 300dp, navigation bar 48dp, Compact width gives 300 − 48 − 80 = 172dp of
    // bottom padding; with the keyboard closed the result is negative and max clamps it to 0.
    Scaffold(
        // Lifts the content above the keyboard, minus the space already taken by the navigation bar and bottom bar
        modifier = modifier.padding(
            top = if (windowWidth == WindowWidthSizeClass.Expanded) 15.dp else 0.dp,
            bottom = max(0.dp, imeBottom - navigationBarsBottom - topAppBarPadding),
        ),
        topBar = { SessionLogsTopAppBar(isTablet, vaultsSelectorState.value, onBackClick) },
    ) { innerPaddings ->
        SessionLogsScreenContent(
            logsState.value.isRefreshing,
            logsState.value.canPullToRefresh,
            model::onPullToRefreshTriggered,
            logsState.value.promotion,
            logsState.value.sessionLogsTableData,
            logsState.value.emptyState,
            model::onSessionLogsColumnClicked,
            { model.onSessionLogItemClicked() },
            model::onManageLogsClick,
            model::onContactUsClick,
            model::onBackToPersonalVaultClick,
            Modifier.padding(innerPaddings),
        )
    }
}
