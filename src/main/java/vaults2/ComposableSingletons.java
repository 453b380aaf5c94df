/*
 * Builds composable lambda wrappers once in its static initializer, one for the vault icon and one
 * for the full empty screen, and hands out the icon wrapper through getIconLambda for the button
 * label's inline content.
 */
package vaults2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    private static Function3 iconLambda;
    private static Function2 screenLambda;

    public final Function3 getIconLambda() {
        return iconLambda;
    }

    static {
        iconLambda = ComposableLambdaKt.composableLambdaInstance(-227085555, false, EmptyVaultIconLambda.INSTANCE);
        screenLambda = ComposableLambdaKt.composableLambdaInstance(781708796, false, EmptyScreenLambda.INSTANCE);
    }
}
