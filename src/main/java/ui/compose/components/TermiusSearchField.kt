/*
 * Renders a search field in one of two ways: composed inline with the caller's modifier, or inside
 * a fresh ComposeView placed through AndroidView. Every parameter goes unchanged to
 * TermiusTextField through one local lambda, so both paths show the same field. The defaults give
 * a 28 dp rounded shape and the theme's containerBase for the container and the border, focused or
 * not. maxLines defaults to 1 when singleLine is true and to Int.MAX_VALUE otherwise.
 */
package ui.compose.components

import android.view.ViewGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/**
 * The search field of the list screens' top bars, built on [TermiusTextField]. While the search is
 * active its leading icon closes it ([onDismiss]); otherwise it opens it ([onActivate]).
 * [wrapInComposeView] hosts the field in its own ComposeView (as the SFTP search field does), so
 * that its focus lives in a view of its own.
 */
@Composable
fun TermiusSearchField(
    value: TextFieldValue,
    isSearchActive: Boolean = false,
    onValueChange: (TextFieldValue) -> Unit,
    onDismiss: () -> Unit,
    onActivate: () -> Unit,
    modifier: Modifier = Modifier,
    wrapInComposeView: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = AppTheme.typography.defaultStyle,
    placeholder: String = stringResource(R.string.search),
    leadingIcon: @Composable (() -> Unit)? = {
        if (isSearchActive) {
            // While the search is active, the default icon button runs onDismiss and shows the
            // shared searchIconLambda as its content, cast to a composable lambda.
            IconButton(onClick = onDismiss, content = ComposableSingletons.INSTANCE.searchIconLambda as @Composable () -> Unit)
        } else {
            // While the search is inactive, the same button slot runs onActivate and shows
            // clearIconLambda instead.
            IconButton(onClick = onActivate, content = ComposableSingletons.INSTANCE.clearIconLambda as @Composable () -> Unit)
        }
    },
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
    shape: Shape = RoundedCornerShape(28.dp),
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = AppTheme.colors.containerBase,
        unfocusedContainerColor = AppTheme.colors.containerBase,
        focusedBorderColor = AppTheme.colors.containerBase,
        unfocusedBorderColor = AppTheme.colors.containerBase,
    ),
) {
    // The field takes its modifier as an argument because the two paths place the caller's
    // modifier differently. Inline it goes on the field; wrapped it goes on the AndroidView, and
    // the field inside gets a bare Modifier.
    val field: @Composable (Modifier) -> Unit = { fieldModifier ->
        TermiusTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = fieldModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            prefix = prefix,
            suffix = suffix,
            supportingText = supportingText,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            interactionSource = interactionSource,
            shape = shape,
            colors = colors,
        )
    }
    // The default path composes the field directly in the caller's composition.
    if (!wrapInComposeView) {
        field(modifier)
    } else {
        // The factory builds the ComposeView once. The update block runs again whenever this call
        // recomposes, and calls setContent each time with a lambda that captures the latest value
        // and callbacks, so the hosted field stays current.
        AndroidView(
            factory = { context ->
                ComposeView(context).apply {
                    // The view fills the width it is given and takes its height from the field it
                    // hosts.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }
            },
            modifier = modifier,
            update = { view -> view.setContent { field(Modifier) } },
        )
    }
}
