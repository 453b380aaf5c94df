/*
 * Holds one shared composable lambda, built once when the class loads from
 * ComposeWebAuthnKeyGeneratorLambda with a fixed key and tracking off, so every caller of the
 * getter receives the same instance.
 */
package keychain;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposeWebAuthnKeyGeneratorSingletons {
    public static final ComposeWebAuthnKeyGeneratorSingletons INSTANCE = new ComposeWebAuthnKeyGeneratorSingletons();
    private static Function2 lambda$1978454716 = ComposableLambdaKt.composableLambdaInstance(1978454716, false, ComposeWebAuthnKeyGeneratorLambda.INSTANCE);

    public final Function2 getLambda$1978454716$navigation_release() {
        return lambda$1978454716;
    }
}
