package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.welcome.WelcomeFlowMetrics

/** The welcome flow's shared look: its dark background and its metrics local. */
object WelcomeSignInStyles {
    /** The screens' background: a dark vertical gradient. */
    @JvmStatic
    val background: Brush = Brush.verticalGradient(listOf(Color(0xFF1C1F26), Color(0xFF0E1014)))

    @JvmStatic
    val backgroundColor: Brush get() = background

    @JvmStatic
    val backgroundBrush: Brush get() = background

    @JvmStatic
    fun backgroundColor(): Brush = background

    @JvmStatic
    val LocalWelcomeFlowMetrics: ProvidableCompositionLocal<WelcomeFlowMetrics>
        get() = com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics

    @JvmStatic
    fun localWelcomeFlowMetrics(): ProvidableCompositionLocal<WelcomeFlowMetrics> = LocalWelcomeFlowMetrics
}
