@file:JvmName("UiFocusBridges")

package bridges

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

// Bridges for androidx.compose.ui.focus: functions whose JVM names hold '-' (value-class
// parameters). FocusDirection travels as its Int.

/** FocusRequester.requestFocus-3ESFkO8$default: mask bit 1 requests focus with Enter. */
fun `requestFocus$default`(requester: FocusRequester, focusDirection: Int, mask: Int, marker: Any?): Boolean {
    val direction = if (mask and 1 != 0) {
        FocusDirection.Enter
    } else {
        listOf(
            FocusDirection.Next, FocusDirection.Previous, FocusDirection.Left, FocusDirection.Right,
            FocusDirection.Up, FocusDirection.Down, FocusDirection.Enter, FocusDirection.Exit,
        ).first { it.hashCode() == focusDirection }
    }
    return requester.requestFocus(direction)
}

/** FocusManager.clearFocus$default (the interface's synthetic default form): mask bit 1 clears without force. */
fun `clearFocus$default`(focusManager: androidx.compose.ui.focus.FocusManager, force: Boolean, mask: Int, marker: Any?) {
    focusManager.clearFocus(if (mask and 1 != 0) false else force)
}

/** FocusManager.moveFocus-3ESFkO8: FocusDirection as its Int. */
fun moveFocus(focusManager: androidx.compose.ui.focus.FocusManager, focusDirection: Int): Boolean =
    focusManager.moveFocus(
        listOf(
            FocusDirection.Next, FocusDirection.Previous, FocusDirection.Left, FocusDirection.Right,
            FocusDirection.Up, FocusDirection.Down, FocusDirection.Enter, FocusDirection.Exit,
        ).first { it.hashCode() == focusDirection }
    )

/** FocusDirection.Companion.getNext-dhqQ-8s */
fun getNext(): Int = FocusDirection.Next.hashCode()
