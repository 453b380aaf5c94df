/*
 * Emits the prompt "Set breadcrumb category" as a composable lambda with no receiver; it takes
 * only the composer and the change flags. Because it holds no state, it is kept as one shared
 * INSTANCE and wrapped by AddSentryBreadcrumbDialogSingletons.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* compiled from: AddSentryBreadcrumbDialog.kt */
final class CategoryLabel implements Function2 {
    public static final CategoryLabel INSTANCE = new CategoryLabel();

    CategoryLabel() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The lambda has no parameters of its own, so only the low two flag bits matter. A value
        // of 2 together with a skipping composer leaves the earlier text in place.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1052743919, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$-1052743919.<anonymous> (AddSentryBreadcrumbDialog.kt:98)");
            }
            // The literal 6 marks the constant string argument as static, so TextKt can skip
            // comparing it.
            Material3Bridges.Text("Set breadcrumb category", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Even when skipping, the composer must move past this group so that the groups after it
        // still line up.
        $composer.skipToGroupEnd();
    }
}
