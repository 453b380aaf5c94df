@file:JvmName("PopUpsAndButtons")

package app.ui.components

import android.content.Context
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/** Kotlin callers' forms of Java composables of this package (PopUpWhenTabletKt, ScreenUtilKt, TransparentSimpleCloseButtonKt). */

/** On tablets the content in a pop-up over [backgroundColor], whose outside click calls [onClickLeftUiAction]; on phones the content as it is. */
@Suppress("UNCHECKED_CAST")
@Composable
fun PopUpWhenTabletSimple(backgroundColor: Color, onClickLeftUiAction: () -> Unit, content: @Composable () -> Unit) {
    PopUpWhenTabletKt.PopUpWhenTabletSimple(
        backgroundColor.value.toLong(), contentColorFor(backgroundColor).value.toLong(), onClickLeftUiAction, null,
        content as Function2<Composer, Int, Unit>, currentComposer, 0, 8,
    )
}

/** Keeps [activity] in its phone orientation (portrait) while this is composed. */
@Composable
fun lockScreenOrientation(activity: Context) {
    ScreenUtilKt.lockScreenOrientation(activity, 0, currentComposer, 0, 1)
}

/** The transparent close (X) button. */
@Composable
fun TransparentSimpleCloseButton(callback: () -> Unit) {
    TransparentSimpleCloseButtonKt.TransparentSimpleCloseButton(callback, false, null, null, null, currentComposer, 0, 30)
}
