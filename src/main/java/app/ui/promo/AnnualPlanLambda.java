/*
 * Draws one preview of the plan variant card for an annual free-trial plan whose price lines hold
 * only spacing, with a selection callback that does nothing. The Compose runtime calls invoke,
 * which unboxes the change mask and delegates to renderAnnualPlan; that method skips when allowed,
 * opens a trace section while tracing is on, builds the plan, remembers the callback and renders
 * the card.
 */
package app.ui.promo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.billing.BillingSubscriptionType;
import com.server.auditor.ssh.client.billing.ProSubscriptionType;
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class AnnualPlanLambda implements Function2 {

    public final static AnnualPlanLambda INSTANCE = new AnnualPlanLambda();

    /**
     * Ignores its argument, so the remembered selection callback has no effect.
     */
    private static final Unit returnUnit(int it) {
        return Unit.INSTANCE;
    }

    public final void renderAnnualPlan(Composer $composer, int $changed) {
        // Skips only when the low two bits of $changed equal 2 and the composer reports it may
        // skip; any other mask recomposes the body.
        if (($changed & 3) == 2) {
            if ($composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(464653095, $changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$PlanVariantCardKt.lambda$464653095.<anonymous> (PlanVariantCard.kt:247)");
        }
        SubscriptionPlan storeSubscriptionPlan = new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial.INSTANCE), "Annual", true, "Annual", "That’s only   ", "                  ", "", null, null, 14, 384, null);
        $composer.startReplaceGroup(1849434622);
        Object cached = $composer.rememberedValue();
        // The callback is stored in the composition on the first run and read back later, which
        // keeps its identity stable across recompositions.
        if (cached == Composer.Companion.getEmpty()) {
            Function1 function1 = (Function1) selected -> returnUnit((Integer) selected);
            $composer.updateRememberedValue(function1);
            cached = function1;
        }
        final Function1 onSelected = (Function1) cached;
        $composer.endReplaceGroup();
        PlanVariantCardKt.PlanVariantCard(storeSubscriptionPlan, false, 0, onSelected, true, null, $composer, 28080, 32);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderAnnualPlan((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
