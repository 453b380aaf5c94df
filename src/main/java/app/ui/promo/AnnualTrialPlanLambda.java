/*
 * Draws a preview of the plan variant card for an annual free-trial plan with full price text and
 * the plan flag set to true, with selection wired to a no-op callback. invoke unboxes the change
 * mask and calls renderAnnualTrialPlan, which skips when nothing changed, wraps its work in a
 * trace section while tracing, remembers the callback in a replace group and passes everything to
 * PlanVariantCard.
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

final class AnnualTrialPlanLambda implements Function2 {

    public final static AnnualTrialPlanLambda INSTANCE = new AnnualTrialPlanLambda();

    private static final Unit returnUnit(int it) {
        return Unit.INSTANCE;
    }

    public final void renderAnnualTrialPlan(Composer $composer, int $changed) {
        // With $changed of 2 and a skipping composer the whole body is bypassed through
        // skipToGroupEnd; with 0 or 3 it always runs.
        if (($changed & 3) == 2) {
            if ($composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(493153385, $changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$PlanVariantCardKt.lambda$493153385.<anonymous> (PlanVariantCard.kt:199)");
        }
        SubscriptionPlan storeSubscriptionPlan = new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial.INSTANCE), "Annual", true, "Annual", "That’s only $10/month", "$120/year", "$180/year", null, null, 14, 384, null);
        // The replace group brackets only the remembered callback and is closed before the card is
        // drawn.
        $composer.startReplaceGroup(1849434622);
        Object cached = $composer.rememberedValue();
        // Composer.Companion.getEmpty() is the empty-slot marker, so the lambda is built only on the first
        // composition.
        if (cached == Composer.Companion.getEmpty()) {
            Function1 function1 = (Function1) selected -> returnUnit((Integer) selected);
            $composer.updateRememberedValue(function1);
            cached = function1;
        }
        final Function1 onSelected = (Function1) cached;
        $composer.endReplaceGroup();
        PlanVariantCardKt.PlanVariantCard(storeSubscriptionPlan, false, 0, onSelected, false, null, $composer, 3504, 48);
        // traceEventEnd pairs with the traceEventStart above; both are guarded by the same tracing
        // check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderAnnualTrialPlan((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
