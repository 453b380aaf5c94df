/*
 * Holds the plan variant card's composable lambdas in static fields, each wrapping a singleton
 * lambda object in a composable lambda instance when the class is first loaded. Only the toggle
 * lambda is exposed, through getToggleLambda.
 */
package app.ui.promo;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambdas of the plan variant card, created once and keyed by their source position.
public final class PlanVariantCardComposables {

    public static final PlanVariantCardComposables Instance = new PlanVariantCardComposables();
    /**
     * Each key here equals the id that its lambda passes to traceEventStart.
     */
    private static Function3 toggleLambda = ComposableLambdaKt.composableLambdaInstance(447855182, false, PlanToggleLambda.INSTANCE);

    private static Function2 annualTrialPlanLambda = ComposableLambdaKt.composableLambdaInstance(493153385, false, AnnualTrialPlanLambda.INSTANCE);

    private static Function2 monthlyPlanLambda = ComposableLambdaKt.composableLambdaInstance(478903240, false, MonthlyPlanLambda.INSTANCE);

    private static Function2 annualPlanLambda = ComposableLambdaKt.composableLambdaInstance(464653095, false, AnnualPlanLambda.INSTANCE);

    public final Function3 getToggleLambda() {
        return toggleLambda;
    }
}
