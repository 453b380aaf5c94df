package snippets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The discard-unsaved-changes dialog (DiscardUnsavedChangesDialogKt) as the Kotlin screens call it. */
@Composable
fun DiscardUnsavedChangesDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    DiscardUnsavedChangesDialogKt.DiscardUnsavedChangesDialog(onDismiss, onConfirm, currentComposer, 0)
}
