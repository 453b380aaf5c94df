package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.Modifier

/**
 * The scope a Vaults screen's content (the `*ScreenContent` classes) is drawn in: the animated
 * scope of the destination or pane that shows it (a navigation destination's AnimatedContentScope
 * or a list-detail AnimatedPaneScope). No library class answers to the name the first commit gives
 * it; its one member gives the screen its modifier.
 */
class PaneContentScope(private val scope: AnimatedVisibilityScope) {

    /**
     * The screen's modifier: it fades in and out with its destination over 400 ms, as the port
     * forwarding pane's content does (portforwarding/AnimatedPaneContent.kt).
     */
    fun modifier(): Modifier = with(scope) {
        Modifier.animateEnterExit(
            enter = fadeIn(animationSpec = tween(400)),
            exit = fadeOut(animationSpec = tween(400)),
        )
    }
}
