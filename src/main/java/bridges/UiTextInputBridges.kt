@file:JvmName("UiTextInputBridges")

package bridges

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// Bridges for androidx.compose.ui.text.input: constructors and functions the decompiled Java
// calls by JVM names javac cannot see (synthetic $default forms, value-class parameters).

/**
 * TextFieldValue(String, TextRange, TextRange?) with defaults (the synthetic constructor): mask
 * bit 1 takes the empty text, bit 2 the zero selection, bit 4 no composition. TextRange travels
 * as its packed Long; the composition boxed.
 */
@JvmName("TextFieldValue")
fun TextFieldValue(text: String?, selection: Long, composition: TextRange?, mask: Int, marker: Any?): TextFieldValue =
    TextFieldValue(
        if (mask and 1 != 0) "" else text!!,
        if (mask and 2 != 0) TextRange.Zero else TextRange(selection.ushr(32).toInt(), selection.toInt()),
        if (mask and 4 != 0) null else composition,
    )
