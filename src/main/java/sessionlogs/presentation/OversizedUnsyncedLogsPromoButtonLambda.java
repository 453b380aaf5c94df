/*
 * Composes OversizedUnsyncedLogsPromotion with fixed inputs: the value 120, a remembered callback
 * that does nothing, and null. The callback is stored in the composition slot on first
 * composition, so later recompositions pass the same instance.
 * OversizedUnsyncedLogsPromoComposables wraps INSTANCE under key 320127452, which is also the
 * trace key.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class OversizedUnsyncedLogsPromoButtonLambda implements Function2 {
    public static final OversizedUnsyncedLogsPromoButtonLambda INSTANCE = new OversizedUnsyncedLogsPromoButtonLambda();

    /**
     * Body of the remembered callback; it only returns Unit.
     */
    private static final Unit emptyCallback() {
        return Unit.INSTANCE;
    }

    OversizedUnsyncedLogsPromoButtonLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        // Two-argument lambdas test bits 0 and 1. Flags 2 give 2 & 3 == 2 and may skip; flags 3
        // always rebuild the promotion.
        if ((i10 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(320127452, i10, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$OversizedUnsyncedLogsPromotionKt.lambda$320127452.<anonymous> (OversizedUnsyncedLogsPromotion.kt:82)");
            }
            // Remember a no-op callback across recompositions
            composer.startReplaceGroup(1849434622);
            Object rememberedValue = composer.rememberedValue();
            // Empty marks a slot that has never been written, so the Function0 is created only on
            // the first pass and then stored. Without this check, each recomposition would hand
            // the promotion a new callback object.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function0() {
                    @Override
                    public final Object invoke() {
                        return OversizedUnsyncedLogsPromoButtonLambda.emptyCallback();
                    }
                };
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            OversizedUnsyncedLogsPromotionKt.OversizedUnsyncedLogsPromotion(120, function0, null, composer, 54, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
