/*
 * Supplies the content of one button in the breadcrumb dialog as a single-instance composable
 * lambda: given the RowScope receiver, the composer and the change flags, it emits the text "Add".
 * AddSentryBreadcrumbDialogSingletons wraps INSTANCE in a composable lambda under the same key
 * that the trace call reports.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

/* compiled from: AddSentryBreadcrumbDialog.kt */
final class AddLabel implements Function3 {
    /**
     * The lambda holds no state, so one shared instance serves every composition.
     */
    public static final AddLabel INSTANCE = new AddLabel();

    AddLabel() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$AppButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AppButton, "$this$AppButton");
        // The body runs unless the flags show nothing changed and the composer permits skipping.
        // In that case skipToGroupEnd keeps the text emitted earlier.
        if (($changed & 17) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1468543371, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$1468543371.<anonymous> (AddSentryBreadcrumbDialog.kt:56)");
            }
            // The 262142 bitmask marks every optional TextKt parameter except the string as
            // defaulted.
            Material3Bridges.Text("Add", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
