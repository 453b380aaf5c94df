/*
 * Composable content installed in the ComposeView that createSearchViewImpl builds for the
 * AndroidView factory. It holds the 21 resolved arguments of the search field as plain final
 * fields. Each invocation renders them through SftpSearchFieldKt.access$SftpSearchFieldImpl, which
 * reaches the private SftpSearchFieldImpl. New values reach the hosted view only when
 * updateSearchViewImpl replaces this content with an UpdateContent.
 */
package ui.compose.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class SftpSearchFieldKt$FactoryContent implements Function2 {
    final TextFieldValue value;
    final Function1 onValueChange;
    final Modifier modifier;
    final boolean enabled;
    final boolean readOnly;
    final Function2 leadingIcon;
    final Function2 prefix;
    final Function2 suffix;
    final Function2 supportingText;
    final boolean isError;
    final VisualTransformation visualTransformation;
    final KeyboardOptions keyboardOptions;
    final KeyboardActions keyboardActions;
    final boolean singleLine;
    final int maxLines;
    final int minLines;
    final MutableInteractionSource interactionSource;
    final Shape shape;
    final TextFieldColors colors;
    final TextStyle textStyle;
    final Function2 placeholder;

    /**
     * Parameters follow SftpSearchFieldImpl's order exactly and are stored unchanged.
     * createSearchViewImpl passes them straight from its own parameters.
     */
    SftpSearchFieldKt$FactoryContent(TextFieldValue value, Function1 onValueChange, Modifier modifier,
            boolean enabled, boolean readOnly, Function2 leadingIcon, Function2 prefix, Function2 suffix,
            Function2 supportingText, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors,
            TextStyle textStyle, Function2 placeholder) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.leadingIcon = leadingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.textStyle = textStyle;
        this.placeholder = placeholder;
    }

    /**
     * Skips when bits 0-1 of changed equal 0b10 and composer.getSkipping() holds.
     */
    public final void content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(184455838, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SftpSearchField.kt:181)");
        }
        // The changed words 0 and 0 leave every slot uncertain, so SftpSearchFieldImpl compares
        // each argument with its previous value inside this ComposeView's own composition. The
        // third word, 6, gives placeholder the static pattern, so it is not compared on this call.
        SftpSearchFieldKt.access$SftpSearchFieldImpl(value, onValueChange, modifier, enabled, readOnly, leadingIcon,
                prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
                singleLine, maxLines, minLines, interactionSource, shape, colors, textStyle, placeholder, composer, 0,
                0, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Runtime entry point: unboxes the changed flags, runs content and returns Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
