/*
 * Shows an explanatory note, telling the reader that added breadcrumbs persist into future events,
 * as Material 3 text tinted with the theme's secondary text color. SentryDebuggerComposables wraps
 * INSTANCE under key -330554742, and invoke converts the runtime's untyped composer and change
 * flags before calling renderContent. The singleton is stateless and shared.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class BreadcrumbsNoteContent implements Function2 {

    public static final BreadcrumbsNoteContent INSTANCE = new BreadcrumbsNoteContent();

    public final void renderContent(Composer it, int i) {
        // Skipping happens only when the low two flag bits read 2 and the composer allows it; i =
        // 2 may skip, i = 0 or 3 always re-emits the note.
        if (!((i & 3) == 2) || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Paired with the end call below; both run only while a trace is in progress.
                ComposerKt.traceEventStart(
                        -330554742,
                        i,
                        -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-330554742.<anonymous> (SentryDebuggerActivity.kt:122)"
                );
            }
            // The color is looked up from AppTheme through the current composer on each render, so
            // it follows the theme rather than a fixed value.
            Material3Bridges.Text(
                    "Note that all added breadcrumbs will be presented in all future Sentry events. To avoid this, you can clear all added breadcrumbs from the current Exception Logger scope or simply create a new one.",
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
            // The previously emitted note is kept as is.
            it.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Wrong argument types surface as ClassCastException; a null flags value as
        // NullPointerException.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
