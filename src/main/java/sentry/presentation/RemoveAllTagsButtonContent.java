/*
 * Shows the description "Remove all added tags." as Material 3 text in the theme's secondary text
 * color. SentryDebuggerComposables wraps INSTANCE under key -940402, and invoke unpacks the
 * composer and change flags for renderContent, which emits the text or skips the group. No state
 * is held, so one shared instance serves all compositions.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class RemoveAllTagsButtonContent implements Function2 {

    public static final RemoveAllTagsButtonContent INSTANCE = new RemoveAllTagsButtonContent();

    public final void renderContent(Composer it, int i) {
        // Skips only when i & 3 equals 2 and the composer is skipping; i = 2 may skip, while i = 3
        // gives 3 and renders.
        if (!((i & 3) == 2) || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Both the start and the end call below depend on isTraceInProgress, so a trace
                // begun here is always closed.
                ComposerKt.traceEventStart(
                        -940402,
                        i,
                        -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-940402.<anonymous> (SentryDebuggerActivity.kt:212)"
                );
            }
            // The color argument is resolved from AppTheme through the current composer each time
            // the text is emitted.
            Material3Bridges.Text(
                    "Remove all added tags.",
                    null,
                    AppTheme.INSTANCE.getColors(it, 6).getSecondaryTextColor(),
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
                    262138
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The group's earlier output is reused.
            it.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument raises ClassCastException, and a null second argument
        // raises NullPointerException.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
