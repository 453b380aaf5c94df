/*
 * Each getter reads AppTheme.colors during composition, so it follows the current theme.
 * @ReadOnlyComposable lets composables read it without adding a group. Error and TextError give
 * the same colour.
 */
package palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

// The theme's colours under the names the host-creation text field reads.
val Accent: Color
    @Composable @ReadOnlyComposable get() = AppTheme.colors.accent

val AccentSelection: Color
    /**
     * The selection colour is the theme's textSelection, not a shade of the accent.
     */
    @Composable @ReadOnlyComposable get() = AppTheme.colors.textSelection

val Error: Color
    @Composable @ReadOnlyComposable get() = AppTheme.colors.error

val Outline: Color
    @Composable @ReadOnlyComposable get() = AppTheme.colors.outline

val TextError: Color
    @Composable @ReadOnlyComposable get() = AppTheme.colors.error

val TextPrimary: Color
    @Composable @ReadOnlyComposable get() = AppTheme.colors.textPrimary

val TextSecondary: Color
    @Composable @ReadOnlyComposable get() = AppTheme.colors.textSecondary
