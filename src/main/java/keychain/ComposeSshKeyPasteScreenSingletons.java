/*
 * Holds one shared composable lambda, built once when the class loads from
 * ComposeSshKeyPasteScreenLambda with a fixed key and tracking off, so every caller of the getter
 * receives the same instance.
 */
package keychain;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposeSshKeyPasteScreenSingletons {
    public static final ComposeSshKeyPasteScreenSingletons INSTANCE = new ComposeSshKeyPasteScreenSingletons();
    private static Function2 lambda$1498538584 = ComposableLambdaKt.composableLambdaInstance(1498538584, false, ComposeSshKeyPasteScreenLambda.INSTANCE);

    public final Function2 getLambda$1498538584$navigation_release() {
        return lambda$1498538584;
    }
}
