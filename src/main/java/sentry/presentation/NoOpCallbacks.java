/*
 * Renders the breadcrumb dialog, always visible, with callbacks that do nothing, so the dialog can
 * be composed without any caller wiring. Both callbacks are remembered in their own replace
 * groups. Recompositions therefore pass AddSentryBreadcrumbDialog the same instances, and those
 * arguments are not marked as changed.
 */
package sentry.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/* compiled from: AddSentryBreadcrumbDialog.kt */
final class NoOpCallbacks implements Function2 {
    public static final NoOpCallbacks INSTANCE = new NoOpCallbacks();

    NoOpCallbacks() {
    }

    /**
     * Confirm handler that takes two strings. It checks both for null and otherwise ignores them.
     */
    private static final Unit noOpTwoArgs$lambda$0(String first, String second) {
        Intrinsics.checkNotNullParameter(first, "<unused var>");
        Intrinsics.checkNotNullParameter(second, "<unused var>");
        return Unit.INSTANCE;
    }

    /**
     * Dismiss handler that does nothing but return Unit.
     */
    private static final Unit noOpNoArgs$lambda$1() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(370993000, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$370993000.<anonymous> (AddSentryBreadcrumbDialog.kt:136)");
            }
            $composer.startReplaceGroup(1849434622);
            // The slot is empty only on the first composition; on later passes the stored lambda
            // is read back from the slot.
            Object it$iv = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (it$iv == companion.getEmpty()) {
                it$iv = (Function2) (first, second) -> noOpTwoArgs$lambda$0((String) first, (String) second);
                $composer.updateRememberedValue(it$iv);
            }
            Function2 onConfirm = (Function2) it$iv;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(1849434622);
            Object it$iv2 = $composer.rememberedValue();
            if (it$iv2 == companion.getEmpty()) {
                it$iv2 = (Function0) () -> noOpNoArgs$lambda$1();
                $composer.updateRememberedValue(it$iv2);
            }
            Function0 onDismiss = (Function0) it$iv2;
            $composer.endReplaceGroup();
            // visible is fixed at true, so the dialog shows whenever this content is composed.
            AddSentryBreadcrumbDialogKt.AddSentryBreadcrumbDialog(true, onConfirm, onDismiss, $composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // When skipping, the composer moves past the whole group, including the two remembered
        // callbacks.
        $composer.skipToGroupEnd();
    }
}
