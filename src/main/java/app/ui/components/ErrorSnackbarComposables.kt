/*
 * Holds composable lambdas for an error snackbar: content passes each SnackbarData to
 * ErrorSnackbar with the current composer, and a private preview shows a snackbar that stays until
 * dismissed.
 */
package app.ui.components

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

object ErrorSnackbarComposables {
    /**
     * Exposes the private lambda through a getter, so every read returns the same instance.
     */
    val content: (@Composable (SnackbarData) -> Unit)
        get() = errorSnackbarContent

    private val errorSnackbarContent: @Composable (SnackbarData) -> Unit = { it ->
        ErrorSnackbarKt.ErrorSnackbar(it, currentComposer, 0)
    }

    private val snackbarPreviewContent: (@Composable () -> Unit) = {
        val snackbarHostState = remember { SnackbarHostState() }
        Text(text = "Start interactive mode to see the snackbar")
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) runs once on entering composition; showSnackbar suspends until
            // the Indefinite snackbar is dismissed or its action taken.
            snackbarHostState.showSnackbar(
                message = "Snackbar message",
                actionLabel = "Action",
                withDismissAction = true,
                duration = SnackbarDuration.Indefinite
            )
        }

        ErrorSnackbarKt.ErrorSnackbarHost(snackbarHostState, null, null, currentComposer, 0, 6)
    }
}
