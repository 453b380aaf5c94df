package app.talletia

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** WelcomeAccentCardKt's accent card (drawn behind a box's content) as the Kotlin screens call it. */
@Composable
fun BoxScope.WelcomeAccentCard(modifier: Modifier = Modifier) {
    WelcomeAccentCardKt.WelcomeAccentCard(this, modifier, currentComposer, 0, 0)
}
