/*
 * Composable content for one dropdown menu item: renders the label given at construction as text.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class DropdownItemText implements Function2 {
    final String label;

    DropdownItemText(String str) {
        this.label = str;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderItemText((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void renderItemText(Composer composer, int i) {
        // Skips only when the flags equal 2 (unchanged, not forced) and the composer allows it.
        // The label is a constructor field, not a parameter, so it plays no part in this check; a
        // new label arrives as a new instance.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-394330385, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryBreadcrumbDialog.kt:116)");
            }
            Material3Bridges.Text(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
