package ui.compose.components

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.ui.hosticon.HostIcon

// What the tablet tab row (TabletConnectionsBarKt.kt) reads of its pieces, which stand in Java.

/** The host icon's drawable. */
internal val HostIcon.iconId: Int
    get() = iconResId

/** The host icon's own tint. */
internal val HostIcon.color: Color
    get() = Color(tint.toULong())

/** The tab row's overscroll: the iOS-like stretch along [orientation], in a composition-bound scope. */
@Composable
internal fun rememberOrientedOverscrollEffect(orientation: Orientation): OverscrollEffect =
    IOSOverscrollEffectKt.rememberIOSOverScrollEffect(orientation, null, null, currentComposer, 0, 6)

/** The plus button after the tabs (TabPlusButtonKt), with the new-connection variants popup while [showPopup]. */
@Composable
internal fun TabPlusButton(
    background: Color?,
    showPopup: Boolean,
    onClick: () -> Unit,
    onSelected: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    TabPlusButtonKt.TabPlusButton(background, showPopup, onClick, onSelected, onDismiss, currentComposer, 0, 0)
}
