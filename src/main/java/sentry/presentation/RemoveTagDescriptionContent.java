/*
 * Shows a description of removing a tag by key name as Material 3 text in the theme's secondary
 * text color. SentryDebuggerComposables registers INSTANCE under key 2064139661; invoke unpacks
 * the composer and flags, and renderContent emits the text or skips. With no state, a single
 * instance is reused.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class RemoveTagDescriptionContent implements Function2 {

    public static final RemoveTagDescriptionContent INSTANCE = new RemoveTagDescriptionContent();

    public final void renderContent(Composer it, int i) {
        // The text is skipped only when the two low flag bits equal 2, as for i = 2, and the
        // composer is skipping; i = 1 gives 1 & 3 = 1 and renders.
        if (!((i & 3) == 2) || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Start and end calls share the isTraceInProgress guard so they stay balanced.
                ComposerKt.traceEventStart(
                        2064139661,
                        i,
                        -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$2064139661.<anonymous> (SentryDebuggerActivity.kt:192)"
                );
            }
            // The color comes from AppTheme through the current composer; every other argument
            // after it is left as in the plain labels.
            Material3Bridges.Text(
                    "Remove specific tag by it's key name from the current Exception Logger scope.",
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
            // Skipping keeps the earlier output of this group.
            it.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Mismatched argument types raise ClassCastException; a null flags value raises
        // NullPointerException.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
