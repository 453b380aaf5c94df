/*
 * Shows a description of the clear action as Material 3 text in the theme's secondary text color.
 * SentryDebuggerComposables registers INSTANCE under key 1899332491; invoke unpacks the composer
 * and change flags and passes them to renderContent, which emits or skips the text. The class is
 * stateless, so the shared instance is enough for every composition.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class ClearBreadcrumbsDescriptionContent implements Function2 {

    public static final ClearBreadcrumbsDescriptionContent INSTANCE = new ClearBreadcrumbsDescriptionContent();

    public final void renderContent(Composer it, int i) {
        // With i = 2 the check reads 2 & 3 = 2 and the group may be skipped if the composer
        // agrees; any other low-bit pattern, such as 0 or 1, always renders.
        if (!((i & 3) == 2) || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Start and end of the trace are both gated on isTraceInProgress to keep them
                // balanced.
                ComposerKt.traceEventStart(
                        1899332491,
                        i,
                        -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$1899332491.<anonymous> (SentryDebuggerActivity.kt:143)"
                );
            }
            // Only the text and the color come from this call; the color is read from AppTheme
            // through the current composer.
            Material3Bridges.Text(
                    "Clear all added breadcrumbs from the current Exception Logger scope. This means that the all add breadcrumbs will be presented in all future Sentry events.",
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
            // The text from the previous pass stays in place.
            it.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casts follow the runtime's order of composer then flags; a mismatch raises
        // ClassCastException.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
