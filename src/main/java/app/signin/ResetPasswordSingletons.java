/*
 * Holds Compose lambda wrappers for the two lambda singletons. Each wrapper is created once when
 * the class loads, with tracking off and under the same key its body traces.
 */
package app.signin;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class ResetPasswordSingletons {
    public static final ResetPasswordSingletons instance = new ResetPasswordSingletons();
    private static Function2 firstComposable = ComposableLambdaKt.composableLambdaInstance(-1423331863, false, ResetPasswordFirstLambda.instance);
    private static Function2 secondComposable = ComposableLambdaKt.composableLambdaInstance(-1601170381, false, ResetPasswordSecondLambda.instance);

    public final Function2 getFirstComposable() {
        return firstComposable;
    }
}
