/*
 * Turns a Compose key event into a D-pad selection step. The native key code and shift state, the
 * current selection, the text length and the stored anchor go to computeDpadSelection, and its
 * result sets the new anchor and a copy of value with the new selection.
 */
package app.ui.components

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import com.server.auditor.ssh.client.ui.components.DPadSelectionResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal class DPadKeyEventHandler(
	private val value: TextFieldValue,
	private val cursorAnchor: MutableState<Int?>,
	private val onValueChange: (TextFieldValue) -> Unit
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
	fun onKeyEvent(keyEvent: KeyEvent): Boolean {
		val result: DPadSelectionResult =
			DpadSelectionKt.computeDpadSelection(
				keyEvent
					.keyCode,
				keyEvent
					.isShiftPressed,
				value.selection
					.start,
				value.selection
					.end,
				value.text.length,
				cursorAnchor.value
			)
		cursorAnchor.value = result.anchorPosition
		onValueChange(
			value.copy(
				selection = TextRange(
					result.selectionStart,
					result.selectionEnd
				)
			)
		)
		DpadSelectionKt.reportDpadWorkaroundUsage(
			keyEvent.device
		)
		// Every event passed in is reported as consumed, whatever key it carries.
		return true
	}

	override fun invoke(keyEvent: androidx.compose.ui.input.key.KeyEvent): Boolean {
		return onKeyEvent(
			keyEvent.nativeKeyEvent
		)
	}
}
