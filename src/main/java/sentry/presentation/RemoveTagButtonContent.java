/*
 * Emits the fixed text "Remove specific tag" with Material 3 defaults as a composable lambda body.
 * SentryDebuggerComposables registers INSTANCE under key -1883704310, and the runtime enters
 * through invoke, which casts and unboxes its two arguments for renderContent. The class is
 * stateless and shared.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

final class RemoveTagButtonContent implements Function2 {

    public static final RemoveTagButtonContent INSTANCE = new RemoveTagButtonContent();

    public final void renderContent(Composer it, int i) {
        // For i = 2, 2 & 3 = 2 lets the group skip when the composer is skipping; i = 0 or 3
        // always emits the text.
        if (!((i & 3) == 2) || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Paired with the end call below under the same guard; the key matches this
                // lambda's registration.
                ComposerKt.traceEventStart(
                        -1883704310,
                        i,
                        -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-1883704310.<anonymous> (SentryDebuggerActivity.kt:187)"
                );
            }
            Material3Bridges.Text(
                    "Remove specific tag",
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    it,
                    6,
                    0,
                    262142
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The previous text stays in the composition.
            it.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The argument order is composer, then flags; a null flags value fails when unboxed.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
