@file:JvmName("UiTextFontBridges")

package bridges

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

// Bridges for androidx.compose.ui.text.font: functions whose JVM names hold '-' (value-class
// parameters), callable from the decompiled Java. FontStyle and FontLoadingStrategy travel as
// their Int values.

/** Font-YpTlLL0$default (resource font): mask bits 2, 4, 8 take the defaults (normal weight and style, blocking load). */
fun `Font$default`(resId: Int, weight: FontWeight?, style: Int, loadingStrategy: Int, mask: Int, marker: Any?): Font =
    Font(
        resId,
        if (mask and 2 != 0 || weight == null) FontWeight.Normal else weight,
        if (mask and 4 != 0 || style == 0) FontStyle.Normal else FontStyle.Italic,
        if (mask and 8 != 0) FontLoadingStrategy.Blocking
        else listOf(FontLoadingStrategy.Blocking, FontLoadingStrategy.OptionalLocal, FontLoadingStrategy.Async)
            .first { it.hashCode() == loadingStrategy },
    )
