package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.compose.runtime.staticCompositionLocalOf
import app.welcome.WelcomeFlowMetrics

/** The welcome flow's window metrics (tablet layout, hardware keyboard), provided by its host. */
val LocalWelcomeFlowMetrics = staticCompositionLocalOf { WelcomeFlowMetrics(false, false) }
