package app.welcome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The intro's "Get started" label, the composable lambda WelcomeIntroComposables keeps, called as a
 * ComposableLambda (a cast to `RowScope.() -> Unit` fails: Kotlin reads a Compose lambda's arity as 2).
 */
fun getStartedButtonContent(): @Composable RowScope.() -> Unit = {
    (WelcomeIntroComposables.INSTANCE.getStartedButtonContent() as ComposableLambda).invoke(this, currentComposer, 0)
}
