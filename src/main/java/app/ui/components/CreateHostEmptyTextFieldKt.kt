/*
 * Renders an outlined text field built on BasicTextField with an outlined decoration box, adding
 * its own color rules and a D-pad selection path. A remembered cursorAnchor is shared by the key
 * handler and handleValueChange, and both update it before passing a new TextFieldValue to
 * onValueChange. Focus, read from the interaction source, sets the text color, label color and
 * label size, and losing focus clears the anchor.
 */
package app.ui.components

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import app.ui.placeholders.quickConnectPlaceholder
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import palette.Accent
import palette.AccentSelection
import palette.Error
import palette.Outline
import palette.TextError
import palette.TextPrimary
import palette.TextSecondary
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues

@Composable
fun CreateHostEmptyTextField(
	value: TextFieldValue,
	onValueChange: (TextFieldValue) -> Unit,
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	readOnly: Boolean = false,
	textStyle: TextStyle = AppTheme.typography.body,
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
	shape: Shape = RoundedCornerShape(Dp(10f)),
	contentPadding: PaddingValues = PaddingValues(
		Dp(10f),
		Dp(10f),
		Dp(10f),
		Dp(10f)
	),
	colors: TextFieldColors = defaultTextFieldColor()
) {
	// Selection anchor kept across D-pad moves; cleared when the text changes or focus is lost.
	val cursorAnchor = remember { mutableStateOf<Int?>(null) }
	// A caller-supplied source is used as given; otherwise one is remembered here, so focus
	// tracking, the field and the decoration box all observe the same source.
	val interactionSourceToUse = interactionSource ?: remember { MutableInteractionSource() }
	val focused = interactionSourceToUse.collectIsFocusedAsState().value
	// Keyed on focus, so it reruns on every focus change, but only losing focus resets the anchor
	// and the next D-pad selection starts fresh.
	LaunchedEffect(focused) {
		if (!focused) {
			cursorAnchor.value = null
		}
	}
	var textColor = textStyle.color
	// 16L is the packed value of an unspecified color
	if (textColor == Color.Unspecified) {
		// State picks the color only when the style leaves it unspecified, checked as disabled,
		// then error, then focused, then unfocused; a disabled field that also has an error gets
		// disabledTextColor.
		textColor =
			if (!enabled) {
				colors.disabledTextColor
			} else if (isError) {
				colors.errorTextColor
			} else if (focused) {
				colors.focusedTextColor
			} else {
				colors.unfocusedTextColor
			}
	}
	// Priority is error, then focus, then whether any text exists: an unfocused field holding "ab"
	// shows TextPrimary, and an empty unfocused one shows TextSecondary.
	val labelColor =
		if (isError) {
			Error
		} else if (focused) {
			Accent
		} else if (value.text.length > 0) {
			TextPrimary
		} else {
			TextSecondary
		}
	// Merge keeps the caller's style and overrides only the resolved color, plus
	// includeFontPadding set to true.
	val mergedTextStyle = textStyle.merge(
		TextStyle(
			color = textColor,
			platformStyle = PlatformTextStyle(true)
		)
	)
	val labelSlot: (@Composable () -> Unit)? =
		if (label != null) {
			{
				// Body size while the label sits inside an empty, unfocused field; caption once
				// focus or text makes it float.
				val style =
					if (!focused && value.text.length <= 0) {
						AppTheme.typography.body
					} else {
						AppTheme.typography.caption
					}
				Text(
					text = label,
					color = labelColor,
					style = style
				)
			}
		} else {
			null
		}
	val placeholderSlot: @Composable () -> Unit = {
		Text(
			text = placeholder,
			color = AppTheme.colors.textHint,
			textAlign = TextAlign.Start,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = AppTheme.typography.body
		)
	}
	// Scopes the supplied selection colors to the inner field, so its highlight and handles follow
	// colors rather than the surrounding theme.
	CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
		// Rebuilt whenever value or onValueChange changes, so key presses work from the current
		// text and selection rather than a stale snapshot.
		val dpadKeyHandler = remember(value, onValueChange) {
			DPadKeyEventHandler(
				value,
				cursorAnchor,
				onValueChange
			)
		}
		val keyModifier = modifier.dpadSelectionWorkaround(dpadKeyHandler)
		val cursorBrush = SolidColor(if (isError) colors.errorCursorColor else colors.cursorColor)
		// Keyed like the key handler, so comparisons use the current value. A text edit drops the
		// anchor. A selection-only change keeps it in step with touch selection: collapsing clears
		// it, and a range stores its start, so "hello" going from 2..2 to 2..5 stores 2. An
		// identical value leaves the anchor alone, and every call is still forwarded.
		val handleValueChange: (TextFieldValue) -> Unit = remember(value, onValueChange) {
			{ newValue: TextFieldValue ->
				if (newValue.text != value.text) {
					cursorAnchor.value = null
				} else if (newValue.selection != value.selection
				) {
					if (newValue.selection.collapsed
					) {
						cursorAnchor.value = null
					} else {
						cursorAnchor.value =
							newValue.selection.start
					}
				}
				onValueChange(newValue)
			}
		}
		// The decoration box gets value.text with VisualTransformation.None, so its empty-or-not
		// decisions use the untransformed text. Its container uses the focused border thickness in
		// both focus states.
		androidx.compose.foundation.text.BasicTextField(
			value = value,
			onValueChange = handleValueChange,
			modifier = keyModifier,
			enabled = enabled,
			readOnly = readOnly,
			textStyle = mergedTextStyle,
			keyboardOptions = keyboardOptions,
			keyboardActions = keyboardActions,
			singleLine = singleLine,
			maxLines = maxLines,
			minLines = minLines,
			visualTransformation = visualTransformation,
			interactionSource = interactionSourceToUse,
			cursorBrush = cursorBrush,
			decorationBox = { innerTextField ->
				OutlinedTextFieldDefaults.DecorationBox(
					value = value.text,
					innerTextField = innerTextField,
					enabled = enabled,
					singleLine = singleLine,
					visualTransformation = VisualTransformation.None,
					interactionSource = interactionSourceToUse,
					isError = isError,
					label = labelSlot,
					placeholder = placeholderSlot,
					leadingIcon = leadingIcon,
					trailingIcon = trailingIcon,
					prefix = prefix,
					suffix = suffix,
					supportingText = supportingText,
					colors = colors,
					contentPadding = contentPadding,
					container = {
						OutlinedTextFieldDefaults.Container(
							enabled = enabled,
							isError = isError,
							interactionSource = interactionSourceToUse,
							colors = colors,
							shape = shape,
							focusedBorderThickness = OutlinedTextFieldDefaults.FocusedBorderThickness,
							unfocusedBorderThickness = OutlinedTextFieldDefaults.FocusedBorderThickness
						)
					}
				)
			}
		)
	}
}

/**
 * Overrides only these slots and leaves the rest at library defaults. Selection uses Accent for
 * handles and AccentSelection for the highlight background.
 */
@Composable
fun defaultTextFieldColor(): TextFieldColors {
	return OutlinedTextFieldDefaults.colors(
		focusedTextColor = TextPrimary,
		errorTextColor = TextError,
		focusedBorderColor = Accent,
		unfocusedTextColor = TextSecondary,
		disabledTextColor = TextSecondary,
		cursorColor = Accent,
		selectionColors = TextSelectionColors(
			Accent,
			AccentSelection
		),
		unfocusedBorderColor = Outline
	)
}
