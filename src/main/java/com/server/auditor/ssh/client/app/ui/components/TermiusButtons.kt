package com.server.auditor.ssh.client.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.components.ComposeButtonKt
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/** The app's accent (filled) button, ComposeButtonKt.accentButton, as Kotlin screens call it. */
@Composable
fun AccentTermiusButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    // The content is a composable lambda; the Java button calls it as (scope, composer, changed).
    val body = content as ComposableLambda
    val javaContent = { scope: Any?, composer: Any?, changed: Any? -> body.invoke(scope, composer as Composer, changed as Int) }
    ComposeButtonKt.accentButton(onClick, modifier, true, javaContent, currentComposer, 0, 0)
}

/** A button's one-line label in the app's button text style. */
@Composable
fun MonoButtonText(text: String) {
    Text(text = text, style = AppTheme.typography.buttonText, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
