/*
 * Holds one composable lambda per content class. Each is built once, at class initialisation, with
 * composableLambdaInstance under the same key its content traces with.
 */
package app.signin;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Cached composable lambdas for the enter-email screen.
public final class EnterEmailScreenSingletons {
    public static final EnterEmailScreenSingletons INSTANCE = new EnterEmailScreenSingletons();

    private static kotlin.jvm.functions.Function2 lambda$1182983812 =
            ComposableLambdaKt.composableLambdaInstance(1182983812, false, EmailScreenIconContent.INSTANCE);

    private static kotlin.jvm.functions.Function2 lambda$n1523133129 =
            ComposableLambdaKt.composableLambdaInstance(-1523133129, false, EmailScreenDisabledContent.INSTANCE);

    private static kotlin.jvm.functions.Function2 lambda$n1062361103 =
            ComposableLambdaKt.composableLambdaInstance(-1062361103, false, EmailScreenEnabledContent.INSTANCE);

    /**
     * Returns the same stored wrapper on each call, so every caller receives one shared object.
     */
    public final kotlin.jvm.functions.Function2 getIconLambda() {
        return lambda$1182983812;
    }
}
