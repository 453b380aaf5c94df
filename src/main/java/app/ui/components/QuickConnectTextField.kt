/*
 * Renders a Compose text field with a custom look: transparent container and border, a single-line
 * placeholder, and selection colors taken from the theme. It also keeps its own D-pad selection
 * handling. Key events reach handleKeyEvent through the dpadSelectionWorkaround modifier, which
 * computes a new selection from a remembered anchor and hands it to the caller. Ordinary edits go
 * through handleValueChange, which resets or moves that anchor first. The anchor is shared state
 * across keys, edits and focus changes, and it is cleared on any text change, on a collapsed
 * selection, and when focus is lost.
 */
package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.computeDpadSelection
import app.ui.components.reportDpadWorkaroundUsage
import app.ui.components.dpadSelectionWorkaround
import app.ui.palette.ErrorTextColor
import app.ui.placeholders.quickConnectPlaceholder
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

@Composable
fun QuickConnectTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = AppTheme.typography.body1,
    label: String? = null,
    placeholder: String = quickConnectPlaceholder(),
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = RoundedCornerShape(10.dp),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    colors: TextFieldColors = defaultQuickConnectTextFieldColor(),
) {
    // Anchor of a D-pad range selection, or null when none is active. It is remembered across
    // recompositions so that consecutive Shift+arrow presses extend the same range.
    val selectionAnchorState = remember { mutableStateOf<Int?>(null) }

    // A single interaction source is shared by the field, the decoration box and the container, so
    // focus read here matches what they draw.
    val actualInteractionSource = interactionSource ?: remember { MutableInteractionSource() }

    val isFocused = actualInteractionSource.collectIsFocusedAsState().value

    // On focus loss the anchor is dropped, so the next D-pad selection after refocusing starts
    // from the current cursor instead of an old position.
    LaunchedEffect(isFocused) {
        if (!isFocused) {
            selectionAnchorState.value = null
        }
    }

    // A color set in textStyle wins. Otherwise the first matching state picks the color, so a
    // disabled field that is also in error gets disabledTextColor. The error case uses the
    // palette's ErrorTextColor, not a value from colors.
    val textColor =
        textStyle.color.takeOrElse {
            when {
                !enabled -> colors.disabledTextColor
                isError -> ErrorTextColor
                isFocused -> colors.focusedTextColor
                else -> colors.unfocusedTextColor
            }
        }

    // The merge replaces the style's color with the resolved textColor and turns on font padding,
    // keeping the other style attributes.
    val mergedTextStyle =
        textStyle.merge(
            TextStyle(
                color = textColor,
                platformStyle = PlatformTextStyle(includeFontPadding = true),
            ),
        )

    // The placeholder always uses body1 and a single ellipsized line, whatever textStyle the field
    // is given.
    @Composable
    fun buildPlaceholder() {
        Text(
            text = placeholder,
            color = AppTheme.colors.onSurfaceVariant,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body1,
        )
    }

    // Passes the key, the Shift state, the current selection and the stored anchor to
    // computeDpadSelection. It stores the returned anchor, then sends the caller a copy of value
    // with only the selection replaced. It returns true for every event it is given.
    fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        val selectionResult =
            computeDpadSelection(
                key = keyEvent.key,
                isShiftPressed = keyEvent.isShiftPressed,
                selectionStart = value.selection.start,
                selectionEnd = value.selection.end,
                textLength = value.text.length,
                currentAnchor = selectionAnchorState.value,
            )

        // The anchor is saved before onValueChange runs. The new value goes straight to the
        // caller, not through handleValueChange, so the anchor rules there do not overwrite the
        // one just computed.
        selectionAnchorState.value = selectionResult.anchorPosition

        onValueChange(
            value.copy(selection = TextRange(selectionResult.selectionStart, selectionResult.selectionEnd)),
        )

        // The native event's input device is passed on so that use of the workaround can be
        // reported per device.
        val sourceDevice = keyEvent.nativeKeyEvent.device
        reportDpadWorkaroundUsage(sourceDevice)
        return true
    }

    // The reference is rebuilt when value or onValueChange changes, so the modifier never calls a
    // handler that holds an old selection or text length.
    val onKeyEvent = remember(value, onValueChange) { ::handleKeyEvent }

    // Provides the selection colors from colors, so that the selection highlight and handles
    // inside BasicTextField follow the same color set as the rest of the field.
    CompositionLocalProvider(
        LocalTextSelectionColors provides colors.textSelectionColors,
    ) {
        val processedModifier =
            modifier.dpadSelectionWorkaround(
                onDpadKeyEvent = onKeyEvent,
            )

        // A text edit or a collapsed selection drops the D-pad anchor; a new ranged selection anchors at its start.
        val handleValueChange =
            remember(value, onValueChange) {
                { newValue: TextFieldValue ->
                    if (newValue.text != value.text) {
                        // Any text change, typing or deletion, ends a D-pad range selection.
                        selectionAnchorState.value = null
                    } else if (newValue.selection != value.selection) {
                        if (newValue.selection.collapsed) {
                            selectionAnchorState.value = null
                        } else {
                            // For example, a touch selection of 3..7 sets the anchor to 3.
                            selectionAnchorState.value = newValue.selection.start
                        }
                    }
                    // The caller always receives the new value, whatever happened to the anchor.
                    onValueChange(newValue)
                }
            }

        // Text, editing and focus behavior come from BasicTextField, while the look comes from the
        // Material decoration box drawn around innerTextField.
        BasicTextField(
            value = value,
            onValueChange = handleValueChange,
            modifier = processedModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedTextStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = actualInteractionSource,
            cursorBrush =
                SolidColor(
                    if (isError) colors.errorCursorColor else colors.cursorColor,
                ),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = value.text,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = actualInteractionSource,
                    isError = isError,
                    label = if (label != null) { { Text(text = label) } } else null,
                    placeholder = { buildPlaceholder() },
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    prefix = prefix,
                    suffix = suffix,
                    supportingText = supportingText,
                    container = {
                        OutlinedTextFieldDefaults.Container(
                            enabled = enabled,
                            isError = isError,
                            interactionSource = actualInteractionSource,
                            colors = colors,
                            shape = shape,
                            focusedBorderThickness = 0.dp,
                            unfocusedBorderThickness = 0.dp,
                        )
                    },
                    colors = colors,
                    contentPadding = contentPadding,
                )
            },
        )
    }
}

/**
 * Builds the outlined-field colors for this component. Container and border colors are transparent
 * in both focus states, so the field draws no background or outline by default. The selection
 * handle and cursor use the primary color, and selected text uses the theme's textSelection
 * background.
 */
@Composable
fun defaultQuickConnectTextFieldColor(): TextFieldColors =
    OutlinedTextFieldDefaults.colors(
        focusedTextColor = AppTheme.colors.onSurface,
        errorTextColor = AppTheme.colors.error,
        unfocusedTextColor = AppTheme.colors.onSurface,
        disabledTextColor = AppTheme.colors.onSurfaceVariant,
        cursorColor = AppTheme.colors.primary,
        selectionColors =
            TextSelectionColors(
                handleColor = AppTheme.colors.primary,
                backgroundColor = AppTheme.colors.textSelection,
            ),
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        focusedBorderColor = Color.Transparent,
        unfocusedBorderColor = Color.Transparent,
    )
