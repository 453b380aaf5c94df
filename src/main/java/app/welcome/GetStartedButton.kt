package app.welcome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The intro's "Get started" label, the composable lambda WelcomeIntroComposables keeps. */
@Suppress("UNCHECKED_CAST")
fun getStartedButtonContent(): @Composable RowScope.() -> Unit =
    WelcomeIntroComposables.INSTANCE.getStartedButtonContent() as @Composable RowScope.() -> Unit
