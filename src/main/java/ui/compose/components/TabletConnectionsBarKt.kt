/*
 * Draws a horizontal bar of connection tabs followed by a plus button, in either a tablet or a
 * non-tablet style. TabletConnectionsBar reads the items of the ConnectionStyleList and lays them
 * out in a scrollable LazyRow. It draws gradient fades at whichever edge can still scroll, and on
 * tablets it scrolls the selected tab toward the middle whenever the selected index changes. Each
 * item is drawn by TabletConnectionTab, which picks its background, text and icon colours from
 * selection, session kind and the passed colours. The tab also records a root position, which is
 * passed to the more callback on a long press or a more-button tap.
 */
@file:JvmName("TabletConnectionsBarKt")

package ui.compose.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.navigation.ui.compose.LocalScreenMetrics
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyleList
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import app.ui.hosticon.HostIcon
import icons.HostIconImage
import icons.SftpIconImage
import kotlinx.coroutines.launch
import palette.BarBackground
import palette.TabBackground
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

@Composable
@JvmName("TabletConnectionsBar")
fun TabletConnectionsBar(
    modifier: Modifier,
    list: ConnectionStyleList,
    isTablet: Boolean,
    activeBackground: Color? = null,
    activeColor: Color? = null,
    onClick: (Long) -> Unit,
    onMoreClick: (TypedSessionId, IntOffset) -> Unit,
    onPlusClick: () -> Unit = {},
    showPopup: Boolean,
    onDismissNewConnectionVariantsPopup: () -> Unit,
    onNewConnectionVariantSelected: (String) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val scrollState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        // indexOfFirst yields -1 when no item is selected. The LaunchedEffect below is keyed on
        // this value, so the centring only reruns when the selected position changes.
        val selectedIndex by rememberUpdatedState(list.items().indexOfFirst { it.isSelected })
        // An explicit activeBackground always wins. Otherwise tablets get half-alpha foreground
        // and other layouts get Color.Unspecified.
        val plusButtonColor = activeBackground
            ?: if (isTablet) AppTheme.colors.foreground.copy(alpha = 0.5f) else Color.Unspecified
        // Both edge gradients are painted in this colour: activeColor, or the theme primary if it
        // is null, on tablets, and BarBackground otherwise.
        val fadeColor = if (isTablet) activeColor ?: AppTheme.colors.primary else BarBackground
        // derivedStateOf makes these booleans change only when scrollability flips, not on every
        // scroll frame, so the alpha targets below are not reset while scrolling.
        val showEndFade by remember { derivedStateOf { scrollState.canScrollForward } }
        val showStartFade by remember { derivedStateOf { scrollState.canScrollBackward } }
        // Each fade animates its alpha between 0 and 1 over 150 ms whenever its edge gains or
        // loses room to scroll.
        val endFadeAlpha by animateFloatAsState(
            targetValue = if (showEndFade) 1f else 0f,
            animationSpec = tween(150),
            label = "endFadeAlpha"
        )
        val startFadeAlpha by animateFloatAsState(
            targetValue = if (showStartFade) 1f else 0f,
            animationSpec = tween(150),
            label = "startFadeAlpha"
        )
        val screenMetrics = LocalScreenMetrics.current
        // Converts the selected tab width from dp to pixels and truncates it to an Int, so it can
        // be mixed with the integer viewport offsets in the centring math.
        val selectedTabWidthPx = with(LocalDensity.current) { screenMetrics.selectedTabWidth.dp.toPx() }.toInt()
        LaunchedEffect(selectedIndex) {
            // Nothing happens when no tab is selected or the layout is not a tablet.
            if (selectedIndex != -1 && isTablet) {
                // Brings the selected tab to the middle of the visible row.
                scope.launch {
                    val layoutInfo = scrollState.layoutInfo
                    val selectedItem = layoutInfo.visibleItemsInfo.firstOrNull { it.index == selectedIndex }
                    if (selectedItem != null) {
                        val itemOffset = selectedItem.offset
                        // With a viewport from 0 to 600 and a 200 px tab, this gives 300 - 100 =
                        // 200. A tab found at offset 50 then differs, and scrolling to it with
                        // -200 places its start 200 px into the viewport.
                        val centeredOffset = (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset) / 2 -
                            selectedTabWidthPx / 2
                        // A tab already sitting exactly at the centred offset causes no scroll.
                        if (selectedItem.offset != centeredOffset) {
                            scrollState.animateScrollToItem(
                                selectedIndex,
                                if (itemOffset < centeredOffset || itemOffset > centeredOffset) -centeredOffset else 0
                            )
                        }
                    } else {
                        // The tab is not laid out yet, so its position is unknown. An instant jump
                        // centres it using the same formula written as one division. With 600 px
                        // and 200 px this gives (600 - 200) / 2 = 200, passed as a negative
                        // offset.
                        val centeredOffset = (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset -
                            selectedTabWidthPx) / 2
                        scrollState.scrollToItem(selectedIndex, -centeredOffset)
                    }
                }
            }
        }
        val fadeWidth = 15.dp
        // The brushes are remembered per fadeColor, so they are rebuilt only when that colour
        // changes. The start gradient is opaque at the left edge and the end gradient is opaque at
        // the right edge.
        val startFadeBrush = remember(fadeColor) {
            Brush.horizontalGradient(listOf(fadeColor, fadeColor.copy(alpha = 0f)))
        }
        val endFadeBrush = remember(fadeColor) {
            Brush.horizontalGradient(listOf(fadeColor.copy(alpha = 0f), fadeColor))
        }
        // weight with fill = false lets the tab area take at most the space left by the plus
        // button, yet shrink to its content. With few tabs the plus button therefore follows the
        // last tab directly.
        Box(modifier = Modifier.weight(1f, fill = false).height(40.dp)) {
            LazyRow(
                modifier = Modifier.wrapContentWidth().height(40.dp),
                state = scrollState,
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
                overscrollEffect = rememberOrientedOverscrollEffect(Orientation.Horizontal)
            ) {
                // Each tab is emitted as its own item without a key, so LazyRow identifies tabs by
                // position.
                for (item in list.items()) {
                    item {
                        val isSftp = item.typedSessionId is TypedSessionId.Sftp
                        // The item's textColor is passed as offset. Only a selected non-SFTP tab
                        // receives its accent colour as activeColor, and SFTP tabs never receive a
                        // backgroundColor.
                        TabletConnectionTab(
                            name = item.title,
                            icon = item.icon,
                            offset = item.textColor,
                            activeColor = if (item.isSelected && !isSftp) item.accentColor else activeBackground,
                            unactiveColor = if (!isSftp) item.backgroundColor else null,
                            id = item.typedSessionId,
                            isTablet = isTablet,
                            isSelected = item.isSelected,
                            onClick = onClick,
                            onMoreButtonClick = onMoreClick,
                        )
                    }
                }
            }
            // The fade box is composed only while tabs exist and its alpha is above zero, so a
            // fully faded edge adds no node at all.
            if (list.items().isNotEmpty() && startFadeAlpha > 0f) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .width(fadeWidth)
                        .fillMaxHeight()
                        .graphicsLayer { alpha = startFadeAlpha }
                        .background(startFadeBrush)
                )
            }
            if (list.items().isNotEmpty() && endFadeAlpha > 0f) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .width(fadeWidth)
                        .fillMaxHeight()
                        .graphicsLayer { alpha = endFadeAlpha }
                        .background(endFadeBrush)
                )
            }
        }
        // The gap before the plus button exists only when there are tabs, so an empty bar shows
        // the button without a leading space.
        if (list.items().isNotEmpty()) {
            Spacer(Modifier.width(5.dp))
        }
        // Popup visibility and its callbacks are passed through, so the caller owns whether the
        // new-connection variants popup is shown.
        TabPlusButton(
            background = plusButtonColor,
            showPopup = showPopup,
            onClick = onPlusClick,
            onSelected = onNewConnectionVariantSelected,
            onDismiss = onDismissNewConnectionVariantsPopup
        )
        Spacer(Modifier.width(5.dp))
    }
}

/**
 * Draws one tab whose width, colours and icon depend on selection, SFTP kind and layout. The tab
 * records a root position for the more callback, which both a long press and the more button send
 * along with the session id.
 */
@Composable
private fun TabletConnectionTab(
    name: String,
    icon: HostIcon,
    offset: Color,
    activeColor: Color?,
    unactiveColor: Color?,
    id: TypedSessionId,
    isTablet: Boolean = false,
    isSelected: Boolean = false,
    onClick: (Long) -> Unit,
    onMoreButtonClick: (TypedSessionId, IntOffset) -> Unit,
) {
    val screenMetrics = LocalScreenMetrics.current
    val isSftp = id is TypedSessionId.Sftp
    // Selected and unselected tabs take different fixed widths from the screen metrics, so the
    // text must ellipsize inside them.
    val tabWidth = if (isSelected) screenMetrics.selectedTabWidth.dp else screenMetrics.unselectedTabWidth.dp
    // The branches are checked in order. For example, a selected tab with a background gets offset
    // at 20% alpha composited over that background. A selected SFTP tab, whose unactiveColor is
    // null, falls to 10% foreground, and an unselected tablet tab with activeColor gets that
    // colour at 10%.
    val backgroundColor = when {
        isSelected && unactiveColor != null -> offset.copy(alpha = 0.2f).compositeOver(unactiveColor)
        isSelected -> AppTheme.colors.foreground.copy(alpha = 0.1f)
        isTablet && activeColor != null -> activeColor.copy(alpha = 0.1f)
        isTablet -> AppTheme.colors.foreground.copy(alpha = 0.05f)
        else -> TabBackground
    }
    // A selected host tab uses its own text colour and a selected SFTP tab uses plain foreground.
    // Unselected tabs use activeColor if given, otherwise half-alpha foreground on tablets or
    // Unspecified elsewhere.
    val textColor = when {
        isSelected && !isSftp -> offset
        isSelected && isSftp -> AppTheme.colors.foreground
        activeColor != null -> activeColor
        isTablet -> AppTheme.colors.foreground.copy(alpha = 0.5f)
        else -> Color.Unspecified
    }
    // Position handed to the more menu so it opens next to the tab.
    var moreButtonPosition by remember { mutableStateOf(IntOffset(0, 0)) }
    val rippleColor = activeColor ?: AppTheme.colors.foreground
    // RippleAlpha takes dragged, focused, hovered and pressed alphas in that order, so a press
    // shows the ripple colour at 0.2.
    val rippleConfiguration = RippleConfiguration(rippleColor, RippleAlpha(0.3f, 0.1f, 0.1f, 0.2f))
    val hapticFeedback = LocalHapticFeedback.current
    // The provided configuration applies to the clickable Surface and the more button inside it.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
        // A long press plays haptic feedback and calls the more callback with the last recorded
        // position. A tap converts the session id to Long for onClick.
        Surface(
            modifier = Modifier
                .wrapContentWidth()
                .height(30.dp)
                .clip(RoundedCornerShape(10.dp))
                .combinedClickable(
                    onLongClick = {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        onMoreButtonClick(id, moreButtonPosition)
                    },
                    onClick = { onClick(id.sessionId.toLong()) }
                ),
            shape = RoundedCornerShape(10.dp),
            color = backgroundColor,
        ) {
            Row(
                modifier = Modifier
                    .width(tabWidth)
                    .wrapContentHeight()
                    .padding(start = 5.dp, end = 5.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A selected host tab shows its icon in the text colour on a transparent
                // background. SFTP tabs use the SFTP icon, and unselected host tabs use the tint
                // chosen below.
                if (isSelected && !isSftp) {
                    HostIconImage(icon.iconId, offset, Color.Transparent)
                } else if (isSftp) {
                    // Unselected SFTP tabs on a tablet take the muted text colour; otherwise the
                    // icon keeps its own colour.
                    SftpIconImage(icon.iconId, if (!isSelected && isTablet) textColor else icon.color)
                } else {
                    // On tablets the icon follows activeColor or the text colour. Elsewhere it
                    // uses the item's text colour and keeps the item background behind it.
                    val iconTint = when {
                        isTablet && activeColor != null -> activeColor
                        isTablet -> textColor
                        else -> offset
                    }
                    HostIconImage(
                        icon.iconId,
                        iconTint,
                        if (!isTablet && unactiveColor != null) unactiveColor else Color.Transparent
                    )
                }

                Spacer(
                    modifier = Modifier
                        .width(5.dp)
                        .onGloballyPositioned {
                            // Unselected tabs record the spacer's root position, since they have
                            // no more button. Selected tabs skip this and take the position from
                            // the more icon instead, so the menu opens at that icon.
                            if (!isSelected) {
                                val position = it.positionInRoot()
                                moreButtonPosition = IntOffset(position.x.toInt(), position.y.toInt())
                            }
                        }
                )

                // weight(1f) gives the title whatever width the fixed tab width leaves after the
                // icon and spacers, and longer names are cut to one line with an ellipsis.
                Text(
                    text = name,
                    modifier = Modifier.weight(1f),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body
                )

                // Only the selected tab shows the more button. Unselected tabs reach the same
                // callback through a long press.
                if (isSelected) {
                    Spacer(Modifier.width(5.dp))
                    Surface(
                        onClick = { onMoreButtonClick(id, moreButtonPosition) },
                        modifier = Modifier.size(15.dp),
                        shape = RoundedCornerShape(5.dp),
                        color = Color.Transparent,
                    ) {
                        Icon(
                            imageVector = Icons.Default.MoreVert,
                            contentDescription = null,
                            modifier = Modifier
                                .size(15.dp)
                                .onGloballyPositioned {
                                    // Root coordinates are truncated to whole pixels, and each
                                    // layout pass overwrites the stored position.
                                    val position = it.positionInRoot()
                                    moreButtonPosition = IntOffset(position.x.toInt(), position.y.toInt())
                                },
                            tint = textColor,
                        )
                    }
                }
            }
        }
    }
}
