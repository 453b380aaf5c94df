@file:JvmName("UiTextInputBridges")

package bridges

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.text.intl.LocaleList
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

// The keyboard value classes (KeyboardType, ImeAction, KeyboardCapitalization) travel to Java as
// their Int value, which is each one's hashCode; the constructors taking an Int are internal, so
// the bridges below read an Int back by matching it against the companions' values.

private val keyboardTypes = listOf(
    KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
    KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
)
private val imeActions = listOf(
    ImeAction.Unspecified, ImeAction.Default, ImeAction.None, ImeAction.Go, ImeAction.Search, ImeAction.Send,
    ImeAction.Previous, ImeAction.Next, ImeAction.Done,
)
private val capitalizations = listOf(
    KeyboardCapitalization.Unspecified, KeyboardCapitalization.None, KeyboardCapitalization.Characters,
    KeyboardCapitalization.Words, KeyboardCapitalization.Sentences,
)

/** KeyboardType.Companion.getEmail-PjHm6EE */
fun getEmail(companion: KeyboardType.Companion): Int = KeyboardType.Email.hashCode()

/** ImeAction.Companion.getDone-eUduSuo */
fun getDone(companion: ImeAction.Companion): Int = ImeAction.Done.hashCode()

/** ImeAction.Companion.getNone-eUduSuo */
fun getNone(companion: ImeAction.Companion): Int = ImeAction.None.hashCode()

/** KeyboardCapitalization.Companion.getNone-IUNYP9k */
fun getNone(companion: KeyboardCapitalization.Companion): Int = KeyboardCapitalization.None.hashCode()

/**
 * KeyboardOptions(KeyboardCapitalization, Boolean?, KeyboardType, ImeAction, PlatformImeOptions?,
 * Boolean?, LocaleList?) with defaults (the synthetic constructor): mask bit 1 the capitalization,
 * 2 auto-correct, 4 the keyboard type, 8 the IME action, 16 the platform options, 32 show on
 * focus, 64 the hint locales.
 */
@JvmName("KeyboardOptions")
fun KeyboardOptions(
    capitalization: Int, autoCorrectEnabled: Boolean?, keyboardType: Int, imeAction: Int,
    platformImeOptions: PlatformImeOptions?, showKeyboardOnFocus: Boolean?, hintLocales: LocaleList?,
    mask: Int, marker: Any?,
): KeyboardOptions {
    val default = KeyboardOptions.Default
    return KeyboardOptions(
        if (mask and 1 != 0) default.capitalization else capitalizations.first { it.hashCode() == capitalization },
        if (mask and 2 != 0) null else autoCorrectEnabled,
        if (mask and 4 != 0) default.keyboardType else keyboardTypes.first { it.hashCode() == keyboardType },
        if (mask and 8 != 0) default.imeAction else imeActions.first { it.hashCode() == imeAction },
        if (mask and 16 != 0) null else platformImeOptions,
        if (mask and 32 != 0) null else showKeyboardOnFocus,
        if (mask and 64 != 0) null else hintLocales,
    )
}
