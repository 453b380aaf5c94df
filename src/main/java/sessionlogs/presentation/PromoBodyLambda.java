/*
 * Composes the oversized-unsynced-logs promo with a literal first argument and a remembered no-op
 * callback. invoke unboxes the composer and flags, and render remembers the callback once, then
 * calls the promo composable. The shared instance is wrapped by the promo singletons holder under
 * key -1662721278.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* compiled from: LogsStorageOversizedUnsyncedLogsPromo.kt */
final class PromoBodyLambda implements Function2 {
    public static final PromoBodyLambda INSTANCE = new PromoBodyLambda();

    PromoBodyLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object, Object object2) {
        render((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // Skips when 2&3 style flags arrive (masked value 2) and the composer permits skipping.
        // Otherwise the promo recomposes.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1662721278, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageOversizedUnsyncedLogsPromoKt.lambda$-1662721278.<anonymous> (LogsStorageOversizedUnsyncedLogsPromo.kt:95)");
        }
        composer.startReplaceGroup(1849434622);
        Object value = composer.rememberedValue();
        // The lambda is built only when the slot is empty on first composition. Afterward the same
        // instance is returned, keeping the callback stable.
        if (value == Composer.Companion.getEmpty()) {
            value = (Function0) () -> render$lambda$1$lambda$0();
            composer.updateRememberedValue(value);
        }
        Function0 function0 = (Function0) value;
        composer.endReplaceGroup();
        // Flags 54 (6|0x30) mark the literal and the remembered callback as unchanging. The
        // default mask 4 leaves the third argument, passed as null, at its default.
        LogsStorageOversizedUnsyncedLogsPromoKt.LogsStorageOversizedUnsyncedLogsPromo(120, function0, null, composer, 54, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    private static final Unit render$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }
}
