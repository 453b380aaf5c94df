package app.ui.palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/** The text colour of a field in error: the theme's error colour. */
val ErrorTextColor: Color
    @Composable @ReadOnlyComposable get() = AppTheme.colors.error
