/*
 * Emits the breadcrumb dialog's heading text as a stateless composable lambda with no receiver. It
 * is kept as one shared INSTANCE and wrapped by AddSentryBreadcrumbDialogSingletons.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* compiled from: AddSentryBreadcrumbDialog.kt */
final class TitleLabel implements Function2 {
    public static final TitleLabel INSTANCE = new TitleLabel();

    TitleLabel() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips only when the low flag bits equal 2 and the composer permits it. traceEventStart
        // and traceEventEnd run only while tracing is on.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(913560090, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$913560090.<anonymous> (AddSentryBreadcrumbDialog.kt:66)");
            }
            Material3Bridges.Text("Add Sentry breadcrumb", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
