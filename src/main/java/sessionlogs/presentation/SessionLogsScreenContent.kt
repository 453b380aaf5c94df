/*
 * Renders the session logs screen: a pull-to-refresh container that shows either an empty-state
 * message chosen from a LogsSettingAvailability value, or a table of logs that scrolls both ways.
 * SessionLogsScreenContent measures the available width with BoxWithConstraints and passes it to
 * SessionLogsTable, which subtracts the side padding to get the minimum row width. The table's
 * lazy list emits an optional promotion with a spacer, a sticky column header, then for each date
 * group a date row followed by striped log rows with rounded group ends. User actions leave only
 * through the callbacks; the only state held here is the remembered scroll, list and refresh
 * states.
 */
package sessionlogs.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.utils.analytics.Analytics
import vaults2.NoAccessToTeamVaultEmptyScreen as BackToPersonalVaultContent
import app.vault.settings.SessionLogItem
import app.vault.settings.LogsSettingAvailability
import app.vault.settings.Promotion
import app.vault.settings.SessionLogsTableData
import sessionlogs.components.SessionLogsDateRow
import sessionlogs.components.SessionLogsHeaderRow
import sessionlogs.components.SessionLogsItemRow
import androidx.compose.foundation.LocalOverscrollFactory
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/**
 * Picks a title and description for the empty-state variant and shows them through
 * SessionLogsEmptyStateInfo; NoAccessToTeamVault instead shows the back-to-personal-vault screen
 * and returns early.
 */
@Composable
private fun EmptyStateContent(
    emptyState: LogsSettingAvailability,
    onBackToPersonalVaultClick: () -> Unit,
) {
    // Declared without a value: every branch that reaches the shared info call assigns it, and the
    // others return first, so the compiler accepts the later read.
    val infoDescription: Pair<String, AnnotatedString>
    // Read before the when because it is needed by both logs-disabled branches to find the phrase
    // to bold.
    val highlightedText = stringResource(R.string.enable_logs_for_these_vaults_in_settings_highlight)
    // Any variant not matched by a named branch falls to else and renders nothing at all.
    when (emptyState) {
        is LogsSettingAvailability.Common -> {
            val title = stringResource(
                R.string.no_logs_in_selected_vault_title,
            )
            val description = buildAnnotatedString {
                append(stringResource(R.string.session_logs_empty_screen_common_description))
            }
            infoDescription = title to description
        }

        is LogsSettingAvailability.SelectedMultipleVaults -> {
            val title = stringResource(
                R.string.no_logs_in_selected_vaults_title,
            )
            val description = buildAnnotatedString {
                append(stringResource(R.string.session_logs_empty_screen_common_description))
            }
            infoDescription = title to description
        }

        is LogsSettingAvailability.LogsDisabledInVault -> {
            val title = stringResource(
                R.string.logs_are_disabled_for_selected_vaults,
            )
            // When the user cannot change the setting the description is empty, so only the title
            // is shown and the styling below is skipped.
            val description = if (emptyState.canChangeVaultLogsSetting) {
                stringResource(R.string.enable_logs_for_these_vaults_in_settings)
            } else {
                ""
            }

            val descriptionStyled = buildAnnotatedString {
                append(description)
                if (description.isNotEmpty()) {
                    // indexOf gives the first occurrence, or -1 when the translated sentence does
                    // not contain the highlight phrase; then the text stays unstyled. For example,
                    // an 8-character phrase found at index 30 is bolded from 30 up to, not
                    // including, 38.
                    val highlightedLogsSettingsTextStartIndex = description.indexOf(highlightedText)
                    if (highlightedLogsSettingsTextStartIndex != -1) {
                        addStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold,
                            ),
                            start = highlightedLogsSettingsTextStartIndex,
                            end = highlightedLogsSettingsTextStartIndex + highlightedText.length,
                        )
                    }
                }
            }

            infoDescription = title to descriptionStyled
        }

        is LogsSettingAvailability.LogsDisabledInVaults -> {
            val title = stringResource(
                R.string.logs_are_disabled_for_selected_vaults,
            )
            val description = if (emptyState.canChangeVaultsLogsSetting) {
                stringResource(R.string.enable_logs_for_these_vaults_in_settings)
            } else {
                ""
            }

            val descriptionStyled = buildAnnotatedString {
                append(description)
                if (description.isNotEmpty()) {
                    val highlightedLogsSettingsTextStartIndex = description.indexOf(highlightedText)
                    if (highlightedLogsSettingsTextStartIndex != -1) {
                        addStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold,
                            ),
                            start = highlightedLogsSettingsTextStartIndex,
                            end = highlightedLogsSettingsTextStartIndex + highlightedText.length,
                        )
                    }
                }
            }

            infoDescription = title to descriptionStyled
        }

        is LogsSettingAvailability.NoAccessToTeamVault -> {
            // Made vertically scrollable and full height so its content can still be reached on
            // short screens; the return skips the shared info below.
            BackToPersonalVaultContent(
                onBackToPersonalVaultClick = onBackToPersonalVaultClick,
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(
                        state = rememberScrollState(),
                    ),
            )
            return
        }

        else -> return
    }

    // Scrollable for the same reason, so a long description is not clipped.
    SessionLogsEmptyStateInfo(
        title = infoDescription.first,
        description = infoDescription.second,
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(
                state = rememberScrollState(),
            ),
    )
}

/**
 * Screen entry point: wraps either the empty state or the table in a pull-to-refresh box, choosing
 * between them only by whether the table data is empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionLogsScreenContent(
    isRefreshing: Boolean,
    isPullRefreshEnabled: Boolean,
    onRefreshRequest: () -> Unit,
    promotion: Promotion?,
    sessionLogsTableData: SessionLogsTableData,
    emptyState: LogsSettingAvailability,
    onTableColumnClick: (Int) -> Unit,
    onLogItemClick: (SessionLogItem) -> Unit,
    onManageLogsClick: () -> Unit,
    onContactUsClick: () -> Unit,
    onBackToPersonalVaultClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same state object drives both the pullToRefresh modifier and the Indicator, so the
    // indicator follows the drag distance.
    val pullToRefreshState = rememberPullToRefreshState()
    // Used both as the table's horizontal content padding and to shrink the table width, so the
    // two stay consistent.
    val tableColumnsSpacing = remember { 10.dp }

    Surface {
        BoxWithConstraints(
            modifier = modifier.fillMaxSize(),
        ) {
            // Captured here because inside the horizontal scroll the width constraint is
            // unbounded; the measured viewport width is passed down instead.
            val tableMaxWidth = maxWidth
            Box(
                modifier = Modifier.pullToRefresh(
                    isRefreshing = isRefreshing,
                    state = pullToRefreshState,
                    enabled = isPullRefreshEnabled,
                    onRefresh = onRefreshRequest,
                ),
            ) {
                // With no data the empty state is shown and any promotion is not rendered, since
                // promotions live inside the table.
                if (sessionLogsTableData.data.isEmpty()) {
                    EmptyStateContent(
                        emptyState = emptyState,
                        onBackToPersonalVaultClick = onBackToPersonalVaultClick,
                    )
                } else {
                    // The list state is remembered inside this branch, so switching to the empty
                    // state and back discards it and the list starts again at the top.
                    SessionLogsTable(
                        listState = rememberLazyListState(),
                        maxWidth = tableMaxWidth,
                        horizontalPadding = tableColumnsSpacing,
                        promotion = promotion,
                        sessionLogsTableData = sessionLogsTableData,
                        onTableColumnClick = onTableColumnClick,
                        onLogItemClick = onLogItemClick,
                        onManageLogsClick = onManageLogsClick,
                        onContactUsClick = onContactUsClick,
                    )
                }
                // Placed after the content in the Box so it draws on top, centred at the top edge.
                PullToRefreshDefaults.Indicator(
                    state = pullToRefreshState,
                    isRefreshing = isRefreshing,
                    modifier = Modifier.align(Alignment.TopCenter),
                    color = AppTheme.colors.accent,
                )
            }
        }
    }
}

/**
 * Lays out the log table: a horizontally scrolling box around a lazy column whose rows are at
 * least the viewport width minus padding, so wider rows can be scrolled sideways.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongParameterList")
@Composable
private fun SessionLogsTable(
    listState: LazyListState,
    maxWidth: Dp,
    horizontalPadding: Dp,
    promotion: Promotion?,
    sessionLogsTableData: SessionLogsTableData,
    onTableColumnClick: (Int) -> Unit,
    onLogItemClick: (SessionLogItem) -> Unit,
    onManageLogsClick: () -> Unit,
    onContactUsClick: () -> Unit,
) {
    val tableHorizontalScrollState = rememberScrollState()
    // Recomputed only when either input changes; for example a 360dp viewport with 10dp padding
    // gives a 340dp minimum row width.
    val sessionLogsTableWidth = remember(maxWidth, horizontalPadding) {
        maxWidth - 2 * horizontalPadding
    }

    // The table has no overscroll effect.
    CompositionLocalProvider(LocalOverscrollFactory provides null) {
        // One horizontal scroll wraps the whole list, so the header, date rows and log rows all
        // shift sideways together.
        Box(
            modifier = Modifier.horizontalScroll(
                state = tableHorizontalScrollState,
            ),
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(
                    horizontal = horizontalPadding,
                    vertical = 10.dp,
                ),
            ) {
                sessionLogsPromotions(
                    promotion = promotion,
                    onManageLogsClick = onManageLogsClick,
                    onContactUsClick = onContactUsClick,
                    // Moves along with the horizontal scroll, so the promotion stays in view.
                    modifier = Modifier
                        .width(sessionLogsTableWidth)
                        .offset {
                            // Read inside the offset lambda, so scrolling only moves the promotion
                            // during placement instead of recomposing it.
                            IntOffset(x = tableHorizontalScrollState.value, y = 0)
                        },
                )

                // Keeps the column header pinned at the top while rows scroll vertically; this is
                // why the function opts into ExperimentalFoundationApi.
                stickyHeader {
                    SessionLogsHeaderRow(
                        columns = sessionLogsTableData.columns,
                        onTableColumnClick = onTableColumnClick,
                        modifier = Modifier.widthIn(sessionLogsTableWidth),
                    )
                }
                // Each entry is destructured into a date and its logs; every group gets a date row
                // followed by its own log rows.
                sessionLogsTableData.data.forEach { (sessionsDate, sessionLogs) ->
                    item {
                        SessionLogsDateRow(
                            date = sessionsDate.header,
                        )
                    }

                    // The index restarts at zero in every group, so each group begins with the
                    // even row colour.
                    itemsIndexed(sessionLogs) { index, sessionLog ->
                        val backgroundColor = if (index % 2 == 0) {
                            AppTheme.colors.tableRowEven
                        } else {
                            AppTheme.colors.tableRowOdd
                        }
                        // For a group of three, index 0 rounds the top corners, index 1 is square
                        // and index 2 rounds the bottom; the single-row case is checked first
                        // because there index 0 is also the last index.
                        val shape = when {
                            sessionLogs.size == 1 -> RoundedCornerShape(15.dp)
                            index == 0 -> RoundedCornerShape(
                                topStart = 15.dp,
                                topEnd = 15.dp,
                            )

                            index == sessionLogs.lastIndex -> RoundedCornerShape(
                                bottomEnd = 15.dp,
                                bottomStart = 15.dp,
                            )

                            else -> RectangleShape
                        }
                        // Gets the same columns and minimum width as the header so its cells line
                        // up under the header cells.
                        SessionLogsItemRow(
                            sessionLog = sessionLog,
                            columns = sessionLogsTableData.columns,
                            backgroundColor = backgroundColor,
                            shape = shape,
                            onLogItemClick = onLogItemClick,
                            modifier = Modifier.widthIn(sessionLogsTableWidth),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Adds nothing when there is no promotion; otherwise adds the promotion item plus a 16dp spacer
 * separating it from the sticky header.
 */
private fun LazyListScope.sessionLogsPromotions(
    promotion: Promotion?,
    onManageLogsClick: () -> Unit,
    onContactUsClick: () -> Unit,
    modifier: Modifier,
) {
    if (promotion == null) return

    item {
        when (promotion) {
            is Promotion.LogsStorageOversized -> {
                // Keyed on Unit, so the event is sent when the item enters composition; as a lazy
                // item it may leave and re-enter while scrolling and send again.
                LaunchedEffect(Unit) {
                    Analytics.getInstance().sendSessionLogsPromotionShownEvent()
                }
                ManageLogsPromotion(
                    promotionContent = promotion.megabytes,
                    onManageLogsClick = onManageLogsClick,
                    modifier = Modifier.then(modifier),
                )
            }

            // ContactUs is matched by equality rather than a type check, as it carries no data.
            Promotion.ContactUs -> {
                ContactUsPromotion(
                    onContactUsClick = onContactUsClick,
                    modifier = Modifier.then(modifier),
                )
            }
        }
    }
    // Emitted only together with a promotion, because the null case returned above.
    item {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
