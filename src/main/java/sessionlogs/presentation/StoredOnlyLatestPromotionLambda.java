/*
 * Composes StoredOnlyLatestSessionLogPromotion with a remembered callback that does nothing and a
 * null second argument. StoredOnlyLatestSessionLogPromotionComposables wraps INSTANCE under key
 * 215548678, the key also sent to the tracer. The typed invoke is the body; the untyped one casts
 * the composer, unboxes the flags and returns Unit.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class StoredOnlyLatestPromotionLambda implements Function2 {
    public static final StoredOnlyLatestPromotionLambda INSTANCE = new StoredOnlyLatestPromotionLambda();

    /**
     * Target of the remembered Function0; calling it has no effect beyond returning Unit.
     */
    private static final Unit emptyCallback() {
        return Unit.INSTANCE;
    }

    StoredOnlyLatestPromotionLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        // Only bits 0 and 1 are tested. Flags 2 pass (2 & 3 == 2) and allow skipping, and flags 3
        // fail, so the promotion is composed again.
        if ((i10 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(215548678, i10, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$StoredOnlyLatestSessionLogPromotionKt.lambda$215548678.<anonymous> (StoredOnlyLatestSessionLogPromotion.kt:95)");
            }
            // Remember a no-op callback across recompositions
            composer.startReplaceGroup(1849434622);
            Object rememberedValue = composer.rememberedValue();
            // The callback is built only when the slot is still empty and is then stored with
            // updateRememberedValue. Every later pass reads back that same instance.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function0() {
                    @Override
                    public final Object invoke() {
                        return StoredOnlyLatestPromotionLambda.emptyCallback();
                    }
                };
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            StoredOnlyLatestSessionLogPromotionKt.StoredOnlyLatestSessionLogPromotion(function0, null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
