package palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/** The sign-up screens' text colours, read as functions. */
@Composable
@ReadOnlyComposable
fun headlineText(): Color = AppTheme.colors.primaryTextColor

@Composable
@ReadOnlyComposable
fun bodyText(): Color = AppTheme.colors.secondaryTextColor

/** Links and accented labels. */
@Composable
@ReadOnlyComposable
fun accentPrimary(): Color = AppTheme.colors.accentText
