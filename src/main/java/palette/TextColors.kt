package palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/** The theme's text colours under the names the welcome screens read. */
val primaryTextColor: Color
    @Composable @ReadOnlyComposable get() = AppTheme.colors.primaryTextColor

val secondaryTextColor: Color
    @Composable @ReadOnlyComposable get() = AppTheme.colors.secondaryTextColor

/** Links are drawn in the accent colour. */
val linkTextColor: Color
    @Composable @ReadOnlyComposable get() = AppTheme.colors.accentText
