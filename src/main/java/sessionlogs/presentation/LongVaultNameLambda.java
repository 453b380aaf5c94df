/*
 * Composes the confirm-disabling-logs dialog with a fixed visible vault state whose name is a long
 * sentence, so truncation can be seen in the layout. render builds the state, remembers two
 * callbacks that do nothing, and passes them with stable-parameter flags to the dialog composable.
 * The shared instance is wrapped by the confirm-disabling-logs singletons holder.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* compiled from: ConfirmDisablingLogsDialog.kt */
final class LongVaultNameLambda implements Function2 {
    public static final LongVaultNameLambda INSTANCE = new LongVaultNameLambda();

    LongVaultNameLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object, Object object2) {
        render((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // Flags 2 (2&3 = 2) with a skipping composer reuse the previous output. Any other value
        // recomposes the dialog.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-966911911, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$ConfirmDisablingLogsDialogKt.lambda$-966911911.<anonymous> (ConfirmDisablingLogsDialog.kt:145)");
        }
        // A new state object is built on each render that does not skip. Only the two callbacks
        // below are kept across recompositions.
        VaultSyncState.Visible vault = new VaultSyncState.Visible(0L, "This is a very long vault name that should be truncated", false);
        composer.startReplaceGroup(1849434622);
        // The value remembered in this slot is the empty marker only on first composition. At that
        // point the lambda is created and stored, and later passes return the same instance, so
        // the dialog sees a stable callback.
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = (Function1) id -> invoke$lambda$1$lambda$0((Long) id);
            composer.updateRememberedValue(value);
        }
        Function1 function1 = (Function1) value;
        composer.endReplaceGroup();
        // Each remembered value gets its own replace group. This keeps the two slots separate even
        // though both groups use the same key.
        composer.startReplaceGroup(1849434622);
        Object value2 = composer.rememberedValue();
        if (value2 == Composer.Companion.getEmpty()) {
            value2 = (Function0) () -> invoke$lambda$3$lambda$2();
            composer.updateRememberedValue(value2);
        }
        Function0 function0 = (Function0) value2;
        composer.endReplaceGroup();
        // Flags 432 equal 0x30|0x180, which sets both flag bits in the slots of the second and
        // third parameters. This is the same pattern the empty screen uses for defaulted
        // parameters, and it marks the two remembered callbacks as unchanging.
        ConfirmDisablingLogsDialogKt.ConfirmDisablingLogsDialog(vault, function1, function0, composer, 432);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * The id-taking callback ignores its argument and returns Unit, so selecting in this instance
     * changes nothing.
     */
    private static final Unit invoke$lambda$1$lambda$0(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }
}
