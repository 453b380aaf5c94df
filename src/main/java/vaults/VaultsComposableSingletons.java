/*
 * Holds two composable lambdas that are built once, when the class is first loaded, so every
 * caller shares the same instances: one wraps VaultsItemContent and the other wraps
 * VaultsTopBarContent.
 */
package vaults;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class VaultsComposableSingletons {
    public static final VaultsComposableSingletons INSTANCE;
    private static Function3 itemContentLambda;
    private static Function2 topBarLambda;

    public final Function3 getItemLambda() {
        return itemContentLambda;
    }

    static {
        INSTANCE = new VaultsComposableSingletons();
        itemContentLambda = ComposableLambdaKt.composableLambdaInstance(63891966, false, VaultsItemContent.INSTANCE);
        topBarLambda = ComposableLambdaKt.composableLambdaInstance(-1301708006, false, VaultsTopBarContent.INSTANCE);
    }
}
