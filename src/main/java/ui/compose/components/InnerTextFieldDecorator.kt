/*
 * Wraps the inner text field in Material 3 outlined decoration. decorate passes the label,
 * placeholder, icons, prefix, suffix and supporting text to
 * OutlinedTextFieldDefaults.DecorationBox. The outlined background and border are drawn through
 * the nested DecorationContent, which gets the enabled, error, interaction, color and shape values
 * it needs. Construction only captures values. decorate must run in composition, and it is called
 * from a BasicTextField decorationBox lambda.
 */
package ui.compose.components

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Holds the values of a single composition. The caller builds a new instance on each
 * recomposition, so nothing here is state that lasts between frames.
 */
internal class InnerTextFieldDecorator(
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val isError: Boolean,
    private val value: TextFieldValue,
    private val label: @Composable (() -> Unit)?,
    private val placeholder: @Composable () -> Unit,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val prefix: @Composable (() -> Unit)?,
    private val suffix: @Composable (() -> Unit)?,
    private val supportingText: @Composable (() -> Unit)?,
    private val interactionSource: InteractionSource,
    private val colors: TextFieldColors,
    private val shape: Shape,
) {
    @Composable
    fun decorate(innerTextField: @Composable () -> Unit) {
        val decoration = DecorationContent(
            enabled = enabled,
            isError = isError,
            interactionSource = interactionSource,
            colors = colors,
            shape = shape
        )
        // value.text is passed so the decoration box can tell an empty field from a filled one
        // when placing the label and placeholder. With VisualTransformation.None that check uses
        // the raw text, not the caller's transformation given to BasicTextField. The padding is
        // 10dp on the start, top and end and 8dp at the bottom.
        OutlinedTextFieldDefaults.DecorationBox(
            value = value.text,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            prefix = prefix,
            suffix = suffix,
            supportingText = supportingText,
            colors = colors,
            contentPadding = PaddingValues(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 8.dp),
            container = { decoration.renderDecoration() },
        )
    }

    /**
     * Keeps the container lambda small; it only reads these five captured values when the
     * decoration box asks for its background.
     */
    private class DecorationContent(
        private val enabled: Boolean,
        private val isError: Boolean,
        private val interactionSource: InteractionSource,
        private val colors: TextFieldColors,
        private val shape: Shape
    ) {
        @Composable
        fun renderDecoration() {
            // Both thickness arguments use UnfocusedBorderThickness, so the border is the same
            // width in every state. Only the colors taken from TextFieldColors react to focus,
            // error and enabled state.
            OutlinedTextFieldDefaults.Container(
                enabled = enabled,
                isError = isError,
                interactionSource = interactionSource,
                colors = colors,
                shape = shape,
                focusedBorderThickness = OutlinedTextFieldDefaults.UnfocusedBorderThickness,
                unfocusedBorderThickness = OutlinedTextFieldDefaults.UnfocusedBorderThickness
            )
        }
    }
}
