/*
 * Lets Kotlin screens call two empty-screen composables by passing them the current composer
 * explicitly.
 */
package ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector

/** The empty screens (DefaultEmptyScreenKt, NoResultsDefaultEmptyScreenKt) as Kotlin screens call them. */
@Composable
fun DefaultEmptyScreen(icon: ImageVector, title: String, subtitle: String) {
    // A changed mask of 0 gives the callee no stability hints, so it compares every argument
    // itself.
    DefaultEmptyScreenKt.DefaultEmptyScreen(icon, title, subtitle, currentComposer, 0)
}

@Composable
fun NoResultsDefaultEmptyScreen() {
    NoResultsDefaultEmptyScreenKt.NoResultsDefaultEmptyScreen(currentComposer, 0)
}
