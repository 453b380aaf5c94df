/*
 * Emits the text "Cancel" as the content of a button in the breadcrumb dialog. It is a stateless
 * singleton that AddSentryBreadcrumbDialogSingletons wraps under key 100082761.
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
final class CancelLabel implements Function3 {
    public static final CancelLabel INSTANCE = new CancelLabel();

    CancelLabel() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$AppButton, Composer $composer, int $changed) {
        // The RowScope receiver must be non-null even though the body never uses it.
        Intrinsics.checkNotNullParameter($this$AppButton, "$this$AppButton");
        // Uses the same skip rule as the other labels: only when the flags report no change and
        // the composer may skip does it jump to the end of the group.
        if (($changed & 17) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(100082761, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$100082761.<anonymous> (AddSentryBreadcrumbDialog.kt:62)");
            }
            Material3Bridges.Text("Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
