package sentry.presentation;

import a1.Text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import du.Unit;

import ru.ComposableFunction3;

import su.Intrinsics;

import z.RowScope;

/* compiled from: AddSentryBreadcrumbDialog.kt */
final class AddLabel implements ComposableFunction3 {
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
        // The row scope is not read, but its change bits still decide whether to skip.
        if (($changed & 17) != 16 || !$composer.i()) {
            if (w_2.R()) {
                w_2.b0(1468543371, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$1468543371.<anonymous> (AddSentryBreadcrumbDialog.kt:56)");
            }
            // The 262142 bitmask marks every optional Text parameter except the string as
            // defaulted.
            Text.text("Add", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (w_2.R()) {
                w_2.a0();
                return;
            }
            return;
        }
        $composer.M();
    }
}
