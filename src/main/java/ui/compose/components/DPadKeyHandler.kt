/*
 * Turns a Compose key event into a D-pad selection update. The native key's code, the shift state,
 * the current selection, the text length and the remembered anchor go to computeDpadSelection. Its
 * result replaces the shared anchor and is sent out as a copy of the value with only the selection
 * changed.
 */
package ui.compose.components

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.components.computeDpadSelection
import app.ui.components.reportDpadWorkaroundUsage

/**
 * Handles key events for D-pad selection workaround in TextFields
 */
internal class DPadKeyHandler(
    private val value: TextFieldValue,
    private val anchor: MutableState<Int?>,
    private val onValueChange: (TextFieldValue) -> Unit
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    /**
     * Implementing the function type lets an instance be passed wherever a Compose key-event
     * callback is expected. This method only unwraps the platform KeyEvent.
     */
    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        return handleKeyEvent(event.nativeKeyEvent)
    }

    private fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        val result = computeDpadSelection(
            key = Key(keyEvent.keyCode),
            isShiftPressed = keyEvent.isShiftPressed,
            selectionStart = value.selection.start,
            selectionEnd = value.selection.end,
            textLength = value.text.length,
            currentAnchor = anchor.value
        )

        // The anchor lives in a shared MutableState, not in this object. The next key press goes
        // to a new handler built from the next value, and it starts from the anchor stored here.
        anchor.value = result.anchorPosition

        // Update value with new selection
        onValueChange(
            value.copy(
                selection = TextRange(
                    start = result.selectionStart,
                    end = result.selectionEnd
                )
            )
        )

        reportDpadWorkaroundUsage(keyEvent.device)
        // True is returned for every event that reaches this method, whatever the key, so each one
        // is reported as consumed.
        return true // Event handled
    }
}
