/*
 * Three composable getters forward to AppTheme.colors, so each read returns the current theme's
 * accent, primary or secondary text colour.
 */
package palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/* The theme's colours under the names the premium promo reads. */

val AccentColor: Color
    @Composable @ReadOnlyComposable get() = AppTheme.colors.accentColor

val TextPrimaryColor: Color
    @Composable @ReadOnlyComposable get() = AppTheme.colors.primaryTextColor

val TextSecondaryColor: Color
    @Composable @ReadOnlyComposable get() = AppTheme.colors.secondaryTextColor
