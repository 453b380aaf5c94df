/*
 * Holds one shared composable lambda for each of three singleton composables, created once at
 * class load so every caller gets the same instance. Each key passed here equals the key that the
 * wrapped composable passes to its trace event.
 */
package ui.compose.components;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    private static Function2 searchIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-252834125, false, SearchIconComposable.INSTANCE);
    private static Function2 clearIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-593651254, false, ClearIconComposable.INSTANCE);
    private static Function2 searchFieldLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-838694300, false, SearchFieldComposable.INSTANCE);

    /**
     * Returns the lambda that draws the filled Close icon.
     */
    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }

    /**
     * Returns the lambda that draws the filled Search icon.
     */
    public final Function2 getClearIconLambda() {
        return clearIconLambda;
    }
}
