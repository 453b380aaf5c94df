/*
 * Composes the confirm-disabling-logs dialog for a visible vault whose name is the short literal
 * "Personal". render constructs the state, remembers a no-op id callback and a no-op callback in
 * separate replace groups, and calls the dialog composable with both marked as stable. The shared
 * instance is wrapped by the confirm-disabling-logs singletons holder under key -277153920.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* compiled from: ConfirmDisablingLogsDialog.kt */
final class PersonalVaultLambda implements Function2 {
    public static final PersonalVaultLambda INSTANCE = new PersonalVaultLambda();

    PersonalVaultLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object, Object object2) {
        render((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // With flags 2 (2&3 = 2) and a skipping composer, recomposition is skipped and the
        // previous dialog stays.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-277153920, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$ConfirmDisablingLogsDialogKt.lambda$-277153920.<anonymous> (ConfirmDisablingLogsDialog.kt:129)");
        }
        // The state is created fresh on each non-skipped render. The id 0 and the false flag are
        // fixed literals.
        VaultSyncState.Visible vault = new VaultSyncState.Visible(0L, "Personal", false);
        composer.startReplaceGroup(1849434622);
        // The callback is created only when the slot is empty, which happens on first composition.
        // Without remembering, each render would produce a new lambda and the dialog could not
        // treat it as stable.
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = (Function1) id -> invoke$lambda$1$lambda$0((Long) id);
            composer.updateRememberedValue(value);
        }
        Function1 function1 = (Function1) value;
        composer.endReplaceGroup();
        // This second group gets its own slot for the no-argument callback. Its value is
        // remembered independently of the first.
        composer.startReplaceGroup(1849434622);
        Object value2 = composer.rememberedValue();
        if (value2 == Composer.Companion.getEmpty()) {
            value2 = (Function0) () -> invoke$lambda$3$lambda$2();
            composer.updateRememberedValue(value2);
        }
        Function0 function0 = (Function0) value2;
        composer.endReplaceGroup();
        // Flags 432 (0x30 + 0x180) flag the second and third parameters as unchanging, so only the
        // vault state is compared for changes.
        ConfirmDisablingLogsDialogKt.ConfirmDisablingLogsDialog(vault, function1, function0, composer, 432);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    private static final Unit invoke$lambda$1$lambda$0(long j) {
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }
}
