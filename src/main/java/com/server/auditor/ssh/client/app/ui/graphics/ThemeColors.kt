@file:JvmName("ThemeColors")

package com.server.auditor.ssh.client.app.ui.graphics

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Picks the light theme's colour or the dark theme's one, as the system theme is. */
@Composable
@JvmName("resolveColor")
fun resolveColor(light: Color, dark: Color): Color = if (isSystemInDarkTheme()) dark else light
