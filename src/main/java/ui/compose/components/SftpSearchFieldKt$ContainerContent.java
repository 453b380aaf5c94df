/*
 * Composable lambda that fills the container of the search field's decoration box.
 * DecorationBoxContent creates it from the field's enabled, isError, interactionSource, colors and
 * shape values. Each invocation passes those values to Material3Bridges.Container, together with
 * the TextFieldDefaults singleton and its unfocused indicator thickness.
 */
package ui.compose.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class SftpSearchFieldKt$ContainerContent implements Function2 {
    final boolean enabled;
    final boolean isError;
    final MutableInteractionSource interactionSource;
    final TextFieldColors colors;
    final Shape shape;

    /**
     * The captured values are final. DecorationBoxContent builds a new instance on each of its
     * compositions, so later values arrive in a new instance rather than by mutating this one.
     */
    SftpSearchFieldKt$ContainerContent(boolean enabled, boolean isError, MutableInteractionSource interactionSource,
            TextFieldColors colors, Shape shape) {
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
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
            ComposerKt.traceEventStart(-834858563, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchFieldImpl.<anonymous>.<anonymous>.<anonymous> (SftpSearchField.kt:295)");
        }
        TextFieldDefaults defaults = TextFieldDefaults.INSTANCE;
        // getUnfocusedIndicatorThickness(defaults) is passed for both of its trailing width arguments.
        bridges.Material3Bridges.Container(defaults, enabled, isError, interactionSource, null, colors, shape, bridges.Material3Bridges.getUnfocusedIndicatorThickness(defaults), bridges.Material3Bridges.getUnfocusedIndicatorThickness(defaults), composer,
                0, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Entry point the runtime calls through Function2. It unboxes the changed flags, runs content
     * and returns Unit as the Kotlin function type requires.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
