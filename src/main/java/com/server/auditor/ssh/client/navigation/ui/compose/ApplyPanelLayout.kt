package com.server.auditor.ssh.client.navigation.ui.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Lays the screen out across the whole window, under the system bars, while it is shown
 * (edgeToEdge); the screen pads itself by the bars' insets. The window fits the bars again when
 * the screen leaves.
 */
@Composable
fun ApplyPanelLayout(edgeToEdge: Boolean) {
    val view = LocalView.current
    DisposableEffect(view, edgeToEdge) {
        val window = (view.context as? Activity)?.window
        window?.let { WindowCompat.setDecorFitsSystemWindows(it, !edgeToEdge) }
        onDispose { window?.let { WindowCompat.setDecorFitsSystemWindows(it, true) } }
    }
}
