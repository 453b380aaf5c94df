/*
 * Draws a preview of the plan variant card with the same annual free-trial data and price text as
 * the trial preview, but with the plan flag passed as false and a selection callback that does
 * nothing. Rendering goes from invoke to renderMonthlyPlan, which skips when allowed, traces while
 * tracing is on, remembers the callback and calls PlanVariantCard.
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

final class MonthlyPlanLambda implements Function2 {

    public final static MonthlyPlanLambda INSTANCE = new MonthlyPlanLambda();

    /**
     * Discards the selected value and returns Unit.
     */
    private static final Unit returnUnit(int it) {
        return Unit.INSTANCE;
    }

    public final void renderMonthlyPlan(Composer $composer, int $changed) {
        // The body is bypassed only for a mask whose low two bits are 2 while the composer is
        // skipping.
        if (($changed & 3) == 2) {
            if ($composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(478903240, $changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$PlanVariantCardKt.lambda$478903240.<anonymous> (PlanVariantCard.kt:223)");
        }
        SubscriptionPlan storeSubscriptionPlan = new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial.INSTANCE), "Annual", false, "Annual", "That’s only $10/month", "$120/year", "$180/year", null, null, 14, 384, null);
        $composer.startReplaceGroup(1849434622);
        Object cached = $composer.rememberedValue();
        // The lambda is created only while its slot is still empty, then reused on every
        // recomposition.
        if (cached == Composer.Companion.getEmpty()) {
            Function1 function1 = (Function1) selected -> returnUnit((Integer) selected);
            $composer.updateRememberedValue(function1);
            cached = function1;
        }
        final Function1 onSelected = (Function1) cached;
        $composer.endReplaceGroup();
        PlanVariantCardKt.PlanVariantCard(storeSubscriptionPlan, false, 0, onSelected, false, null, $composer, 3504, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderMonthlyPlan((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
