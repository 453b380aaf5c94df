package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable

/** The button colours for the system's current theme: [darkColors] in dark mode, else [lightColors]. */
@Composable
fun buttonColors(lightColors: ButtonColors, darkColors: ButtonColors): ButtonColors =
    if (isSystemInDarkTheme()) darkColors else lightColors
