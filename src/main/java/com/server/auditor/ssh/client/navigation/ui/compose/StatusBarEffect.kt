package com.server.auditor.ssh.client.navigation.ui.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * While the caller is composed, the status bar's icons are light on a dark screen
 * ([isStatusBarDark]) or dark on a light one; the earlier look comes back when it leaves.
 */
@Composable
fun StatusBarEffect(isStatusBarDark: Boolean) {
    val view = LocalView.current
    DisposableEffect(isStatusBarDark) {
        val window = (view.context as? Activity)?.window
        val controller = window?.let { WindowCompat.getInsetsController(it, view) }
        val before = controller?.isAppearanceLightStatusBars
        controller?.isAppearanceLightStatusBars = !isStatusBarDark
        onDispose { if (before != null) controller.isAppearanceLightStatusBars = before }
    }
}
