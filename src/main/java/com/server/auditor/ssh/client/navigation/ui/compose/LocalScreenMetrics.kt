package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.staticCompositionLocalOf

/** The tab widths (dp) the connection tabs take: a selected tab is wider than the others. */
val LocalScreenMetrics = staticCompositionLocalOf { TermiusScreenMetrics(false, 150, 110) }
