/*
 * Shows a note that added tags persist into future events, as Material 3 text tinted with the
 * theme's secondary text color. SentryDebuggerComposables registers INSTANCE under key -165747572,
 * and invoke casts the composer and unboxes the change flags before calling renderContent, which
 * emits or skips the note. The class keeps no state, so one instance is shared.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class TagsNoteContent implements Function2 {

    public static final TagsNoteContent INSTANCE = new TagsNoteContent();

    public final void renderContent(Composer it, int i) {
        // The group may skip only when i & 3 equals 2, as for i = 2, and the composer is skipping;
        // i = 0 or 3 always emits the note.
        if (!((i & 3) == 2) || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Paired with the end call below under the same isTraceInProgress guard; the key
                // matches this lambda's registration.
                ComposerKt.traceEventStart(
                        -165747572,
                        i,
                        -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-165747572.<anonymous> (SentryDebuggerActivity.kt:171)"
                );
            }
            // The color is read from AppTheme through the current composer each time the note
            // renders, so it follows the theme.
            Material3Bridges.Text(
                    "Note that all added tags will be presented in all future Sentry events. To avoid this, you can remove added tags by the key name from the current Exception Logger scope or simply create a new one.",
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
                    0,
                    0,
                    262138
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The note emitted in the previous pass is kept unchanged.
            it.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A wrong first argument raises ClassCastException and a null second one raises
        // NullPointerException.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
