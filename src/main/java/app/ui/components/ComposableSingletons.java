/*
 * Holds one Compose lambda wrapper per close-button lambda, each built once at class load with a
 * key matching the one its lambda passes to traceEventStart; only the button-row content has a
 * getter here.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    private static Function3 closeButtonLambda = ComposableLambdaKt.composableLambdaInstance(1680130792, false, CloseButtonLambda.INSTANCE);
    private static Function2 closeIconLambda = ComposableLambdaKt.composableLambdaInstance(-1103087223, false, CloseIconLambda.INSTANCE);

    public final Function3 getTransparentCloseButton() {
        return closeButtonLambda;
    }
}
