/*
 * Renders the fixed text "Add breadcrumb" with Material 3 defaults inside a composable lambda.
 * SentryDebuggerComposables wraps INSTANCE under key 16568583, the runtime calls invoke, and
 * invoke unboxes the untyped arguments for renderContent, which either emits the text or skips it.
 * The class holds no state, so one shared instance serves every composition.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

final class AddBreadcrumbButtonContent implements Function2 {

    public static final AddBreadcrumbButtonContent INSTANCE = new AddBreadcrumbButtonContent();

    public final void renderContent(Composer it, int i) {
        // Skipping needs both the change flags' two low bits to equal 2 and the composer to allow
        // it: i = 2 gives 2 & 3 = 2 and may skip, while i = 0 or i = 3 always re-emits the text.
        if (!((i & 3) == 2) || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key equals the one registered in SentryDebuggerComposables, and this
                // start is paired with the end below under the same isTraceInProgress check.
                ComposerKt.traceEventStart(
                        16568583,
                        i,
                        -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$16568583.<anonymous> (SentryDebuggerActivity.kt:117)"
                );
            }
            Material3Bridges.Text(
                    "Add breadcrumb",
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
            // The composer keeps the text from the previous pass instead of rebuilding this group.
            it.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument raises ClassCastException, and a null second argument
        // raises NullPointerException while unboxing.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
