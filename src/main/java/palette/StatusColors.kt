package palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/** The theme's error colour (error icons and messages of the welcome screens). */
val errorColor: Color
    @Composable @ReadOnlyComposable get() = AppTheme.colors.error
