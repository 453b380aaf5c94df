package app.ui.components

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import com.server.auditor.ssh.client.ui.components.DPadSelectionResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.text.input.TextFieldValue
import m2.b_2
import m2.d_2
import androidx.compose.ui.input.key.Key_androidKt

internal class DPadKeyEventHandler(
	private val value: TextFieldValue,
	private val cursorAnchor: MutableState<Int?>,
	private val onValueChange: (TextFieldValue) -> Unit
) : (b_2) -> Boolean {
	fun onKeyEvent(keyEvent: KeyEvent): Boolean {
		val result: DPadSelectionResult =
			calculateDPadSelection(
				Key_androidKt.b(
					d_2.a(
						keyEvent
					)
				),
				d_2.f(
					keyEvent
				),
				TextRange.n(
					value.k()
				),
				TextRange.i(
					value.k()
				),
				value.l().length,
				cursorAnchor.value
			)
		// The returned anchor is stored before the new selection is sent, so the next key press
		// extends from it.
		cursorAnchor.value = result.anchorPosition
		onValueChange(
			value.g(
				selection = TextRangeKt.TextRange(
					result.selectionStart,
					result.selectionEnd
				)
			)
		)
		registerInputDevice(
			keyEvent.device
		)
		// Every event reaching this handler is reported as consumed, so no other handler also
		// receives it.
		return true
	}

	override fun invoke(keyEvent: b_2): Boolean {
		return onKeyEvent(
			keyEvent.f()
		)
	}
}
