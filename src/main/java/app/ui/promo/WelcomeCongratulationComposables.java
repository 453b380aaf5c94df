package app.ui.promo;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambdas of the welcome congratulation screen, created once and keyed by their source position.
public final class WelcomeCongratulationComposables {

    public static final WelcomeCongratulationComposables Instance = new WelcomeCongratulationComposables();

    /**
     * Built once at class load; the key must match the one traced inside the lambda.
     */
    private static Function3 buttonLambda = ComposableLambdaKt.composableLambdaInstance(-757543894, false, StartConnectingButtonLambda.INSTANCE);

    /**
     * The body and footer lambdas differ only in the arguments they pass to the content.
     */
    private static Function2 bodyLambda = ComposableLambdaKt.composableLambdaInstance(1060522718, false, WelcomeBodyLambda.INSTANCE);

    private static Function2 footerLambda = ComposableLambdaKt.composableLambdaInstance(2078476132, false, WelcomeFooterLambda.INSTANCE);

    public final Function3 getButtonLambda() {
        return buttonLambda;
    }
}
