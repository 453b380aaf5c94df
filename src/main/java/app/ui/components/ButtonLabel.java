/*
 * Renders a button's label with the theme's button text style. An instance wraps a caller-supplied
 * three-argument composable lambda. When it is invoked with a RowScope, a Composer and change
 * flags, it first checks whether the label can be skipped. Otherwise it provides the theme
 * typography's button style through ProvideTextStyle and calls the wrapped content inside that
 * scope, passing the same RowScope. The generic invoke only unboxes its arguments and forwards
 * them to renderLabel.
 */
package app.ui.components;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class ButtonLabel implements Function3 {
    /**
     * The label content is called with the button's RowScope, so whatever it emits is laid out as
     * a child of the button's row.
     */
    final Function3 content;

    ButtonLabel(Function3 content) {
        this.content = content;
    }

    public final void renderLabel(RowScope $this$Button, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // If the caller's flags say nothing about the RowScope, it is compared with the stored
        // one: 4 marks it as changed and 2 as unchanged.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed($this$Button) ? 4 : 2;
        }
        // The label is skipped only when the masked flags show no change and the composer allows
        // skipping; otherwise the text style and content are emitted again.
        if (($changed & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-980415675, $changed, -1, "com.server.auditor.ssh.client.ui.components.TermiusButton.<anonymous>.<anonymous> (ComposeButton.kt:512)");
        }
        final Function3 labelContent = this.content;
        // Content is passed as an inner remembered lambda so that the provided text style covers
        // everything the content emits; 48 marks that lambda's slot as static.
        TextKt.ProvideTextStyle(AppTheme.INSTANCE.getTypography($composer, 6).getButton(), (Function2) ComposableLambdaKt.rememberComposableLambda(819151542, true, new Function2() {
            public final void render(Composer innerComposer, int innerChanged) {
                if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(819151542, innerChanged, -1, "com.server.auditor.ssh.client.ui.components.TermiusButton.<anonymous>.<anonymous>.<anonymous> (ComposeButton.kt:515)");
                }
                // Passing flags of 0 makes the content compare its own inputs instead of relying
                // on this call's flags.
                labelContent.invoke($this$Button, innerComposer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }, $composer, 54), $composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderLabel((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
