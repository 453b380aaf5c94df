/*
 * Builds an outlined, Material-styled text field on top of BasicTextField and attaches a D-pad
 * selection workaround. Colors for the text, label and cursor are picked from the enabled, error
 * and focus state, and the drawing of the decoration is handed to InnerTextFieldDecorator. A
 * remembered anchor MutableState is written from three places: the DPadKeyHandler attached through
 * dpadSelectionWorkaround, the onValueChange wrapper that clears or moves the anchor on edits, and
 * an effect that clears it when focus is lost. The caller owns the value, and every change, D-pad
 * selection included, reaches it only through onValueChange.
 */
package ui.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.components.dpadSelectionWorkaround
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import com.server.auditor.ssh.client.app.ui.graphics.resolveColor
import app.helpers.emptyString

@Composable
fun TermiusTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = AppTheme.typography.body,
    label: String? = null,
    placeholder: String = emptyString(),
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = OutlinedTextFieldDefaults.shape,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        unfocusedBorderColor = resolveColor(AppTheme.colors.outline, AppTheme.colors.outlineAlt),
    ),
) {
    // A caller-supplied source is used as it is; otherwise one is remembered so that focus
    // tracking survives recomposition. BasicTextField and the decoration share this source, so
    // both see the same focus.
    val interactionSource = interactionSource ?: remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Selection anchor shared by D-pad key handling and value changes
    val dpadSelectionAnchor = remember { mutableStateOf<Int?>(null) }

    // Compute text color based on component state
    val textColor = textStyle.color.takeOrElse {
        // Used only when textStyle has no color of its own; an explicit style color wins in every
        // state. The order puts disabled before error and error before focus.
        when {
            !enabled -> colors.disabledTextColor
            isError -> colors.errorTextColor
            isFocused -> colors.focusedTextColor
            else -> colors.unfocusedTextColor
        }
    }
    // Error comes before focus. An unfocused field that holds text gets the label color, and an
    // empty unfocused one gets the hint color.
    val labelColor = when {
        isError -> AppTheme.colors.error
        isFocused -> AppTheme.colors.accent
        value.text.isNotEmpty() -> resolveColor(AppTheme.colors.labelText, AppTheme.colors.labelTextAlt)
        else -> AppTheme.colors.textHint
    }
    // Shadows the parameter. From here on textStyle carries the resolved color and
    // includeFontPadding = true, and this merged style is what BasicTextField receives.
    val textStyle = textStyle.merge(
        TextStyle(color = textColor, platformStyle = PlatformTextStyle(includeFontPadding = true))
    )

    // A null label gives a null slot, so the decoration box draws no label at all.
    val labelContent: @Composable (() -> Unit)? = if (label == null) {
        null
    } else {
        {
            // Label keeps the body style while it rests inside the empty, unfocused field
            val labelStyle = if (!isFocused && value.text.isEmpty()) {
                AppTheme.typography.body
            } else {
                AppTheme.typography.caption
            }
            Text(text = label, color = labelColor, style = labelStyle)
        }
    }
    // Always passed as a non-null slot in the hint color and body style; the decoration box
    // decides when to show it.
    val placeholderContent: @Composable () -> Unit = {
        Text(text = placeholder, color = AppTheme.colors.textHint, style = AppTheme.typography.body)
    }

    // Drop the D-pad selection anchor once the field loses focus
    LaunchedEffect(isFocused) {
        // The effect is keyed on isFocused, so it restarts on each focus change. Only losing focus
        // clears the anchor, so a selection started after refocusing does not reuse an old anchor.
        if (!isFocused) {
            dpadSelectionAnchor.value = null
        }
    }

    // Built again on every recomposition from the current value and slots; it holds no state of
    // its own.
    val decorator = InnerTextFieldDecorator(
        enabled = enabled,
        singleLine = singleLine,
        isError = isError,
        value = value,
        label = labelContent,
        placeholder = placeholderContent,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        prefix = prefix,
        suffix = suffix,
        supportingText = supportingText,
        interactionSource = interactionSource,
        colors = colors,
        shape = shape,
    )

    // BasicTextField reads the handle and highlight colors from this composition local, so they
    // are taken from the same TextFieldColors as the rest of the field.
    CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
        BasicTextField(
            value = value,
            onValueChange = { newValue ->
                // Reset selection anchor when text changes; otherwise follow a changed selection
                if (newValue.text != value.text) {
                    // Text content changed - reset anchor
                    dpadSelectionAnchor.value = null
                } else if (newValue.selection != value.selection) {
                    // A selection that shrinks to a caret, for example going from 2..5 to 4..4,
                    // ends the range, so the anchor is cleared.
                    if (newValue.selection.collapsed) {
                        dpadSelectionAnchor.value = null
                    } else {
                        // For a range, the anchor becomes its start: a new selection of 3..7 sets
                        // the anchor to 3.
                        dpadSelectionAnchor.value = newValue.selection.start
                    }
                }
                onValueChange(newValue)
            },
            modifier = modifier.dpadSelectionWorkaround(
                remember(value, onValueChange) {
                    // Keyed on value and onValueChange so the handler always reads the current
                    // selection, while every new handler shares the same anchor state. The handler
                    // calls the caller's onValueChange directly, not the wrapper above, so a D-pad
                    // selection change does not have its anchor overwritten by that wrapper.
                    DPadKeyHandler(value, dpadSelectionAnchor, onValueChange)
                }
            ),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(if (isError) colors.errorCursorColor else colors.cursorColor),
            decorationBox = { innerTextField ->
                decorator.decorate(innerTextField)
            },
        )
    }
}
