/*
 * Emits the fixed text "Clear breadcrumbs" with Material 3 defaults as a composable lambda body.
 * SentryDebuggerComposables registers INSTANCE under key -2048511480, and the runtime enters
 * through invoke, which casts the composer and unboxes the flags for renderContent. With no state,
 * the single instance is reused everywhere.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

final class ClearBreadcrumbsButtonContent implements Function2 {

    public static final ClearBreadcrumbsButtonContent INSTANCE = new ClearBreadcrumbsButtonContent();

    public final void renderContent(Composer it, int i) {
        // Rendering is skipped only for flags whose two low bits equal 2 while the composer is
        // skipping, as with i = 2; i = 3 gives 3 & 3 = 3 and forces the text out.
        if (!((i & 3) == 2) || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key equals the registration key, and the matching end call uses the
                // same guard so start and end never get out of step.
                ComposerKt.traceEventStart(
                        -2048511480,
                        i,
                        -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-2048511480.<anonymous> (SentryDebuggerActivity.kt:138)"
                );
            }
            Material3Bridges.Text(
                    "Clear breadcrumbs",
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
            // Skipping keeps the previous output for this group.
            it.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A null flags argument fails with NullPointerException when unboxed.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
