package app.ui.components

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import com.server.auditor.ssh.client.ui.components.DPadSelectionResult
import e3.g3_2
import e3.h3_2
import j3.u0_2
import m2.b_2
import m2.d_2
import m2.f_2

internal class DPadKeyEventHandler(
	private val value: u0_2,
	private val cursorAnchor: MutableState<Int?>,
	private val onValueChange: (u0_2) -> Unit
) : (b_2) -> Boolean {
	fun onKeyEvent(keyEvent: KeyEvent): Boolean {
		val result: DPadSelectionResult =
			calculateDPadSelection(
				f_2.b(
					d_2.a(
						keyEvent
					)
				),
				d_2.f(
					keyEvent
				),
				g3_2.n(
					value.k()
				),
				g3_2.i(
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
				selection = h3_2.b(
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
