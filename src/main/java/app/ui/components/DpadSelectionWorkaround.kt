package app.ui.components

import android.view.InputDevice
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.nativeKeyCode
import com.server.auditor.ssh.client.ui.components.DPadSelectionResult

// The Kotlin text fields' names for the D-pad selection workaround of DpadSelectionKt (Java):
// Kotlin calls them as top-level functions, with named arguments.

fun Modifier.dpadSelectionWorkaround(onDpadKeyEvent: (KeyEvent) -> Boolean): Modifier =
    DpadSelectionKt.withDpadKeyHandler(this, onDpadKeyEvent)

fun computeDpadSelection(
    key: Key,
    isShiftPressed: Boolean,
    selectionStart: Int,
    selectionEnd: Int,
    textLength: Int,
    currentAnchor: Int?,
): DPadSelectionResult = DpadSelectionKt.computeDpadSelection(
    key.nativeKeyCode, isShiftPressed, selectionStart, selectionEnd, textLength, currentAnchor,
)

fun reportDpadWorkaroundUsage(device: InputDevice) = DpadSelectionKt.reportDpadWorkaroundUsage(device)
