/*
 * Emits the fixed text "Add tag" with Material 3 defaults as the body of a composable lambda.
 * SentryDebuggerComposables registers INSTANCE under key 181375753, and the runtime reaches
 * renderContent through invoke, which casts the composer and unboxes the change flags. The
 * stateless singleton can be shared across every composition.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

final class AddTagButtonContent implements Function2 {

    public static final AddTagButtonContent INSTANCE = new AddTagButtonContent();

    public final void renderContent(Composer it, int i) {
        // The text is rebuilt unless the two low flag bits read exactly 2 and the composer is
        // skipping; for example, i = 2 can skip, but i = 1 gives 1 & 3 = 1 and always renders.
        if (!((i & 3) == 2) || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Start and end of the trace are each guarded by isTraceInProgress so they stay
                // paired; the key matches this lambda's registration key.
                ComposerKt.traceEventStart(
                        181375753,
                        i,
                        -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$181375753.<anonymous> (SentryDebuggerActivity.kt:166)"
                );
            }
            Material3Bridges.Text(
                    "Add tag",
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
            // Skipping reuses what this group emitted last time.
            it.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The casts assume the runtime's argument order of composer, then flags; a null flags
        // value fails when unboxed.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
