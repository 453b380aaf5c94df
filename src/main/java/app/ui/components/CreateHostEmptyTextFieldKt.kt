package app.ui.components

import a1.ae_2
import a1.oa_2
import androidx.compose.material3.TextKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import common.defaultPlaceholderText
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import h0.e2_2
import h0.f2_2
import j3.f1_2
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
import t0.m3_2
import t0.o3_2
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.FocusInteractionKt
import androidx.compose.foundation.interaction.InteractionSourceKt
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
	placeholder: String = defaultPlaceholderText(),
	leadingIcon: (@Composable () -> Unit)? = null,
	trailingIcon: (@Composable () -> Unit)? = null,
	prefix: (@Composable () -> Unit)? = null,
	suffix: (@Composable () -> Unit)? = null,
	supportingText: (@Composable () -> Unit)? = null,
	isError: Boolean = false,
	visualTransformation: f1_2 = f1_2.c(),
	keyboardOptions: f2_2 = f2_2.a(),
	keyboardActions: e2_2 = e2_2.a(),
	singleLine: Boolean = false,
	maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
	minLines: Int = 1,
	interactionSource: MutableInteractionSource? = null,
	shape: Shape = RoundedCornerShapeKt.c(Dp(10f)),
	contentPadding: PaddingValues = PaddingKt.h(
		Dp(10f),
		Dp(10f),
		Dp(10f),
		Dp(10f)
	),
	colors: ae_2 = defaultTextFieldColor()
) {
	// Selection anchor kept across D-pad moves; cleared when the text changes or focus is lost.
	val cursorAnchor = remember { mutableStateOf<Int?>(null) }
	val interactionSourceToUse = interactionSource ?: remember { InteractionSourceKt.MutableInteractionSource() }
	val focused = FocusInteractionKt.collectIsFocusedAsState(interactionSourceToUse).value
	// Keyed on focus, this runs on every focus change but only clears the anchor when focus is
	// lost, so the next D-pad selection after refocusing starts fresh.
	LaunchedEffect(focused) {
		if (!focused) {
			cursorAnchor.value = null
		}
	}
	var textColor = textStyle.h()
	// 16L is the packed value of an unspecified color
	if (textColor == 16L) {
		textColor =
			if (!enabled) {
				colors.h()
			} else if (isError) {
				TextPrimary
			} else if (focused) {
				colors.k()
			} else {
				colors.m()
			}
	}
	val labelColor =
		if (isError) {
			Error
		} else if (focused) {
			Accent
		} else if (value.l().length > 0) {
			TextPrimary
		} else {
			TextSecondary
		}
	val mergedTextStyle = textStyle.J(
		TextStyle(
			color = textColor,
			platformStyle = PlatformTextStyle(true)
		)
	)
	val labelSlot: (@Composable () -> Unit)? =
		if (label != null) {
			{
				// The label shows at body size while the field is empty and unfocused, and shrinks
				// to caption size once focused or filled.
				val style =
					if (!focused && value.l().length <= 0) {
						AppTheme.typography.body
					} else {
						AppTheme.typography.caption
					}
				TextKt.j(
					text = label,
					color = labelColor,
					style = style
				)
			}
		} else {
			null
		}
	val placeholderSlot: @Composable () -> Unit = {
		TextKt.j(
			text = placeholder,
			color = AppTheme.colors.textHint,
			textAlign = TextAlign.f(),
			overflow = TextOverflow.b(),
			maxLines = 1,
			style = AppTheme.typography.body
		)
	}
	CompositionLocalProvider(o3_2.c() provides colors.l()) {
		// Rebuilt whenever the value or callback changes, so the handler always computes the
		// selection from the current text and selection.
		val dpadKeyHandler = remember(value, onValueChange) {
			DPadKeyEventHandler(
				value,
				cursorAnchor,
				onValueChange
			)
		}
		val keyModifier = onDPadKeyEvent(modifier, dpadKeyHandler)
		val cursorBrush = SolidColor(if (isError) colors.i() else colors.g())
		// Remembered against the current value, since the comparison below needs the text and
		// selection this field last rendered.
		val handleValueChange: (TextFieldValue) -> Unit = remember(value, onValueChange) {
			{ newValue: TextFieldValue ->
				if (newValue.l() != value.l()) {
					cursorAnchor.value = null
				} else if (!TextRange.g(
						newValue.k(),
						value.k()
					)
				) {
					// A selection-only change keeps the anchor when it leaves a collapsed cursor
					// there, and clears it when the new selection spans text.
					if (TextRange.h(
							newValue.k()
						)
					) {
						cursorAnchor.value = null
					} else {
						cursorAnchor.value =
							TextRange.n(
								newValue.k()
							)
					}
				}
				// The caller is notified in every case, including when text and selection are both
				// unchanged.
				onValueChange(newValue)
			}
		}
		androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(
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
				oa_2.e(
					value = value.l(),
					innerTextField = innerTextField,
					enabled = enabled,
					singleLine = singleLine,
					visualTransformation = f1_2.c(),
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
						oa_2.c(
							enabled = enabled,
							isError = isError,
							interactionSource = interactionSourceToUse,
							colors = colors,
							shape = shape,
							focusedBorderThickness = oa_2.n(),
							unfocusedBorderThickness = oa_2.n()
						)
					}
				)
			}
		)
	}
}

@Composable
fun defaultTextFieldColor(): ae_2 {
	return oa_2.h(
		focusedTextColor = TextPrimary,
		errorTextColor = TextError,
		focusedBorderColor = Accent,
		unfocusedTextColor = TextSecondary,
		disabledTextColor = TextSecondary,
		cursorColor = Accent,
		selectionColors = m3_2(
			Accent,
			AccentSelection
		),
		unfocusedBorderColor = Outline
	)
}
