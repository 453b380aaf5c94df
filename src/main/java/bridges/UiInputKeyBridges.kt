@file:JvmName("UiInputKeyBridges")

package bridges

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.type

// Bridges for androidx.compose.ui.input.key: functions whose JVM names hold '-'. KeyEventType's
// value is internal to Compose, so it travels boxed (KeyEventType?).

/** KeyEvent_androidKt.getKey-ZmokQxo: the key's packed code (Key's underlying Long). */
fun getKey(keyEvent: android.view.KeyEvent): Long = KeyEvent(keyEvent).key.keyCode

/** KeyEvent_androidKt.getType-ZmokQxo */
@JvmName("getType")
fun getType(keyEvent: android.view.KeyEvent): KeyEventType? = KeyEvent(keyEvent).type

/** KeyEventType.Companion.getKeyDown-CS__XNY */
@JvmName("getKeyDown")
fun getKeyDown(): KeyEventType? = KeyEventType.KeyDown

/** KeyEventType.equals-impl0 */
@JvmName("equals_impl0")
fun equals_impl0(first: KeyEventType?, second: KeyEventType?): Boolean = first == second

/** Key_androidKt.getNativeKeyCode-YVgTNJs */
fun getNativeKeyCode(key: Long): Int = Key(key).nativeKeyCode

/** KeyEvent.box-impl: the boxed KeyEvent (typed Any, as a KeyEvent value would travel unboxed). */
fun box(nativeKeyEvent: android.view.KeyEvent): Any = KeyEvent(nativeKeyEvent)

/** KeyEvent.unbox-impl */
fun unbox(keyEvent: Any): android.view.KeyEvent = (keyEvent as KeyEvent).nativeKeyEvent
