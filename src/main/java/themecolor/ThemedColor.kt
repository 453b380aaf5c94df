@file:JvmName("ThemedColorKt")

package themecolor

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** The colour (packed Color value) for the current theme: [light] in the light theme, [dark] in the dark one. */
@Composable
fun themedColor(light: Long, dark: Long): Long = if (isSystemInDarkTheme()) dark else light
