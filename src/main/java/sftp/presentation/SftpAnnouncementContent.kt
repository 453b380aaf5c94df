@file:JvmName("SftpAnnouncementContent")
@file:Suppress("UNCHECKED_CAST")

package sftp.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import bridges.box
import bridges.unbox
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import kotlinx.coroutines.launch

/*
 * The SFTP feature announcement: four pages in a horizontal pager, drawn for a phone (a full
 * screen with a close button on top) or a tablet (a card), by the window's navigation suite type.
 * The pages, close icons and pager contents are the composable singletons of
 * SftpAnnouncementLambdas; a NavigationSuiteType travels as its String (see bridges).
 */

private val lambdas: SftpAnnouncementLambdas get() = SftpAnnouncementLambdas.instance

/** The phone layout's pages, in order (PagerContent draws the one at the pager's index). */
val phonePages: List<Function2<Composer, Int, Unit>> = listOf(
    lambdas.sheetLambdaG, lambdas.sheetLambdaH, lambdas.sheetLambdaI, lambdas.sheetLambdaJ,
) as List<Function2<Composer, Int, Unit>>

/** The tablet layout's pages, in order (PagerItemLambda draws the one at the pager's index). */
val tabletPages: List<Function2<Composer, Int, Unit>> = listOf(
    lambdas.sheetLambdaC, lambdas.sheetLambdaD, lambdas.sheetLambdaE, lambdas.sheetLambdaF,
) as List<Function2<Composer, Int, Unit>>

/** Each page's title and text, the phone's and the tablet's alike. */
private val pageTexts = listOf(
    R.string.sftp_announcement_title_1 to R.string.sftp_announcement_text_1,
    R.string.sftp_announcement_title_2 to R.string.sftp_announcement_text_2,
    R.string.sftp_announcement_title_3 to R.string.sftp_announcement_text_3,
    R.string.sftp_announcement_title_4 to R.string.sftp_announcement_text_4,
)

/**
 * Shows the announcement in a dialog over the SFTP page, laid out for the window's navigation
 * suite type, until [onClose].
 */
@Composable
fun SftpAnnouncement(onClose: () -> Unit) {
    val type = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(currentWindowAdaptiveInfo())
    val isTablet = type != NavigationSuiteType.NavigationBar
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = isTablet)) {
        navigationSuite(
            isSystemInDarkTheme(),
            unbox(if (isTablet) NavigationSuiteType.NavigationRail else type),
            onClose,
            if (isTablet) Modifier.size(width = 560.dp, height = 480.dp) else Modifier.fillMaxSize(),
        )
    }
}

/** The announcement for [navigationSuiteType]: the tablet's card for a rail, else the phone's screen. */
@Composable
fun navigationSuite(
    isDarkTheme: Boolean = false,
    navigationSuiteType: String,
    onClose: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    AppTheme(darkTheme = isDarkTheme) {
        if (box(navigationSuiteType) == NavigationSuiteType.NavigationRail) {
            TabletAnnouncement(onClose, modifier)
        } else {
            PhoneAnnouncement(onClose, modifier)
        }
    }
}

@Composable
private fun PhoneAnnouncement(onClose: () -> Unit, modifier: Modifier) {
    val pagerState = rememberPagerState { phonePages.size }
    Column(modifier.background(AppTheme.colors.background)) {
        CloseButton(lambdas.topBarLambda, onClose, Modifier.padding(4.dp))
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            pagerLambda(lambdas.pagerContent).invoke(this, page, currentComposer, 0)
        }
        PagerFooter(pagerState, onClose)
    }
}

@Composable
private fun TabletAnnouncement(onClose: () -> Unit, modifier: Modifier) {
    val pagerState = rememberPagerState { tabletPages.size }
    Column(modifier.background(AppTheme.colors.background, RoundedCornerShape(16.dp))) {
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            pagerLambda(lambdas.pagerItemLambda).invoke(this, page, currentComposer, 0)
        }
        PagerFooter(pagerState, onClose)
        CloseButton(lambdas.bottomBarLambda, onClose, Modifier.align(Alignment.CenterHorizontally).padding(bottom = 8.dp))
    }
}

/**
 * A pager lambda of SftpAnnouncementLambdas as what it is: a Kotlin cast to a function type checks
 * the first arity a Compose lambda answers (2), this one doesn't.
 */
private fun pagerLambda(lambda: Any): Function4<PagerScope, Int, Composer, Int, Unit> = erased(lambda)

private fun <T> erased(value: Any): T = value as T

/** An icon button drawing [icon] (a close icon of SftpAnnouncementLambdas), labelled for readers. */
@Composable
private fun CloseButton(icon: Function2<*, *, *>, onClose: () -> Unit, modifier: Modifier) {
    val label = stringResource(R.string.close)
    IconButton(onClick = onClose, modifier = modifier.semantics { contentDescription = label }) {
        (icon as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
    }
}

/** The page dots and the button that turns to the next page, or closes on the last one. */
@Composable
private fun PagerFooter(pagerState: PagerState, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val isLast = pagerState.currentPage == pagerState.pageCount - 1
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            repeat(pagerState.pageCount) {
                val color = if (it == pagerState.currentPage) AppTheme.colors.accent else AppTheme.colors.divider
                Box(Modifier.size(8.dp).background(color, CircleShape))
            }
        }
        TextButton(onClick = {
            if (isLast) onClose() else scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
        }) {
            Text(stringResource(if (isLast) R.string.done else R.string.next), color = AppTheme.colors.accent)
        }
    }
}

/** One page: a picture (a plain shape in place of the art) with the page's title and text. */
@Composable
private fun AnnouncementPage(index: Int, isTablet: Boolean) {
    val (title, text) = pageTexts[index]
    val picture = @Composable {
        Box(Modifier.size(if (isTablet) 200.dp else 160.dp).background(AppTheme.colors.accentBackground, RoundedCornerShape(16.dp)))
    }
    val words = @Composable { alignment: Alignment.Horizontal, textAlign: TextAlign ->
        Column(horizontalAlignment = alignment) {
            Text(stringResource(title), style = AppTheme.typography.heading, color = AppTheme.colors.foreground, textAlign = textAlign)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(text), style = AppTheme.typography.body, color = AppTheme.colors.hintText, textAlign = textAlign)
        }
    }
    if (isTablet) {
        Row(Modifier.fillMaxSize().padding(32.dp), verticalAlignment = Alignment.CenterVertically) {
            picture()
            Spacer(Modifier.width(24.dp))
            words(Alignment.Start, TextAlign.Start)
        }
    } else {
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            picture()
            Spacer(Modifier.height(24.dp))
            words(Alignment.CenterHorizontally, TextAlign.Center)
        }
    }
}

@Composable
fun showPhoneFirstPage() = AnnouncementPage(0, isTablet = false)

@Composable
fun showPhoneSecondPage() = AnnouncementPage(1, isTablet = false)

@Composable
fun showPhoneThirdPage() = AnnouncementPage(2, isTablet = false)

@Composable
fun showPhoneFourthPage() = AnnouncementPage(3, isTablet = false)

@Composable
fun showTabletFirstPage() = AnnouncementPage(0, isTablet = true)

@Composable
fun showTabletSecondPage() = AnnouncementPage(1, isTablet = true)

@Composable
fun showTabletThirdPage() = AnnouncementPage(2, isTablet = true)

@Composable
fun showTabletFourthPage() = AnnouncementPage(3, isTablet = true)
