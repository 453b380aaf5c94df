/*
 * Composable decoration-box lambda that SftpSearchFieldImpl hands to BasicTextField, which calls
 * it with the inner text field. It works out whether that inner field changed, then lays out
 * TextFieldDefaults.DecorationBox around it. It uses the captured text, flags, icons, prefix,
 * suffix, supporting text and colours, with fixed content padding and no visual transformation.
 * The decoration's container is a remembered ContainerContent built from the same enabled,
 * isError, interactionSource and colors values plus the captured shape.
 */
package ui.compose.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class SftpSearchFieldKt$DecorationBoxContent implements Function3 {
    final TextFieldValue value;
    final boolean enabled;
    final boolean singleLine;
    final MutableInteractionSource interactionSource;
    final boolean isError;
    final Function2 placeholder;
    final Function2 leadingIcon;
    final Function2 prefix;
    final Function2 suffix;
    final Function2 supportingText;
    final TextFieldColors colors;
    final Shape shape;

    /**
     * Values come from SftpSearchFieldImpl's composition. shape is used only for the container,
     * and value only for its text.
     */
    SftpSearchFieldKt$DecorationBoxContent(TextFieldValue value, boolean enabled, boolean singleLine,
            MutableInteractionSource interactionSource, boolean isError, Function2 placeholder,
            Function2 leadingIcon, Function2 prefix, Function2 suffix, Function2 supportingText,
            TextFieldColors colors, Shape shape) {
        this.value = value;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.colors = colors;
        this.shape = shape;
    }

    public final void content(Function2 innerTextField, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
        // If the caller gave no state for innerTextField (slot bits 1-2 both zero), it is compared
        // by identity: 4 is recorded for a new instance and 2 for the same one.
        if ((changed & 6) == 0) {
            changed |= composer.changedInstance(innerTextField) ? 4 : 2;
        }
        // 0x13 tests bit 0 (force), the low bit of the innerTextField slot, and bit 4. The body is
        // skipped only when force is clear and the other two are set, as in changed == 18, and the
        // composer is skipping.
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1350078250, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchFieldImpl.<anonymous>.<anonymous> (SftpSearchField.kt:280)");
        }
        TextFieldDefaults defaults = TextFieldDefaults.INSTANCE;
        String text = value.getText();
        VisualTransformation visualTransformation = VisualTransformation.Companion.getNone();
        // Start and end padding both come from horizontalPadding, 20. The other two arguments of
        // the PaddingValues bridge are 5 and 3.
        float horizontalPadding = 20;
        float startPadding = horizontalPadding;
        float endPadding = horizontalPadding;
        PaddingValues contentPadding = bridges.FoundationLayoutBridges.PaddingValues(startPadding, 5, endPadding, 3);
        // These locals feed both DecorationBox and the nested ContainerContent, so the container
        // sees the same enabled, isError, interactionSource and colors as the decoration. In the
        // call below, the default mask 17536 sets bits 7, 10 and 14, the zero-based positions of
        // its three null arguments. 0x6000 puts the static pattern in slot 4, the
        // visualTransformation position, which always receives VisualTransformation.None here.
        boolean currentEnabled = enabled;
        boolean currentSingleLine = singleLine;
        MutableInteractionSource currentInteractionSource = interactionSource;
        boolean currentIsError = isError;
        Function2 currentPlaceholder = placeholder;
        Function2 currentLeadingIcon = leadingIcon;
        Function2 currentPrefix = prefix;
        Function2 currentSuffix = suffix;
        Function2 currentSupportingText = supportingText;
        TextFieldColors currentColors = colors;
        // innerTextField's slot is shifted into position 0x70 of the first flag word given to
        // defaults.DecorationBox.
        defaults.DecorationBox(text, innerTextField, currentEnabled, currentSingleLine, visualTransformation,
                currentInteractionSource, currentIsError, null, currentPlaceholder, currentLeadingIcon, null,
                currentPrefix, currentSuffix, currentSupportingText, null, currentColors, contentPadding,
                (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-834858563, true,
                        new SftpSearchFieldKt$ContainerContent(currentEnabled, currentIsError,
                                currentInteractionSource, currentColors, shape),
                        composer, 54),
                composer, changed << 3 & 0x70 | 0x6000, 0, 17536);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Runtime entry point: casts the inner text field and composer, unboxes the flags and returns
     * Unit.
     */
    @Override
    public Object invoke(Object innerTextField, Object composer, Object changed) {
        content((Function2) innerTextField, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
