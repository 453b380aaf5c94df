/*
 * Wraps any content in a tooltip that shows a rounded, themed text bubble and gives a long-press
 * haptic buzz each time the tooltip appears. The public composable passes its position provider,
 * state and input flags straight to BasicTooltipBox and supplies TooltipContent as the bubble. The
 * same tooltipState drives both the popup and the haptic effect, so a caller that passes its own
 * state also controls when the buzz fires.
 */
package sessionlogs.components

import androidx.compose.foundation.BasicTooltipBox
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberBasicTooltipState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupPositionProvider
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/**
 * The default state is created with isPersistent = false, so without a custom state the tooltip is
 * treated as a transient one rather than staying open until dismissed.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun SessionLogsTableItemCellTooltip(
    tooltipText: String,
    positionProvider: PopupPositionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
    tooltipState: BasicTooltipState = rememberBasicTooltipState(isPersistent = false),
    focusable: Boolean = true,
    enableUserInput: Boolean = true,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val hapticFeedback = LocalHapticFeedback.current
    // Keyed on isVisible, so the effect restarts on every show or hide. The check inside limits
    // the buzz to transitions into the visible state; hiding restarts the effect but does nothing.
    LaunchedEffect(
        key1 = tooltipState.isVisible,
        block = {
            if (tooltipState.isVisible) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        }
    )
    BasicTooltipBox(
        modifier = modifier,
        positionProvider = positionProvider,
        tooltip = { TooltipContent(tooltipText) },
        content = content,
        state = tooltipState,
        enableUserInput = enableUserInput,
        focusable = focusable
    )
}

@Composable
private fun TooltipContent(text: String) {
    // The background is applied before the padding, so the rounded 10dp shape covers the padded
    // area around the text.
    Box(
        modifier = Modifier
            .background(
                color = AppTheme.colors.tooltipBackground,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 8.dp, vertical = 5.dp),
        contentAlignment = Alignment.Center
    ) {
        // The explicit fontSize of 12sp takes precedence over any font size in the theme's tooltip
        // style; the rest of the style still applies.
        Text(
            text = text,
            modifier = Modifier,
            fontSize = 12.sp,
            style = AppTheme.typography.tooltipText
        )
    }
}
