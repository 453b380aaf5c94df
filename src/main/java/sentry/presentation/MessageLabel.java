/*
 * Emits the prompt "Enter breadcrumb message" for the breadcrumb dialog as a composable lambda
 * with no receiver. It is kept as one shared INSTANCE that AddSentryBreadcrumbDialogSingletons
 * wraps.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* compiled from: AddSentryBreadcrumbDialog.kt */
final class MessageLabel implements Function2 {
    public static final MessageLabel INSTANCE = new MessageLabel();

    MessageLabel() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The body is skipped only when the low two flag bits equal 2 and the composer allows
        // skipping; otherwise the text is emitted again.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1757608295, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$1757608295.<anonymous> (AddSentryBreadcrumbDialog.kt:79)");
            }
            Material3Bridges.Text("Enter breadcrumb message", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
