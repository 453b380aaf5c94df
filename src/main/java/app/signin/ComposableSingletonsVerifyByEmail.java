/*
 * Builds three composable lambdas once, when the class loads, from the icon, screen and preview
 * lambda objects, each keyed with the same number that object passes to its own trace event.
 */
package app.signin;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsVerifyByEmail {
	public static final ComposableSingletonsVerifyByEmail INSTANCE = new ComposableSingletonsVerifyByEmail();
	private static Function2 verifyIconLambda = ComposableLambdaKt.composableLambdaInstance(-1226352569, false, VerifyIconLambda.INSTANCE);
	private static Function2 verifyByEmailLambda = ComposableLambdaKt.composableLambdaInstance(-1342807693, false, VerifyByEmailScreenLambda.INSTANCE);
	private static Function2 previewVerifyByEmailLambda = ComposableLambdaKt.composableLambdaInstance(2032929145, false, PreviewVerifyByEmailLambda.INSTANCE);

    /**
     * Returns the same instance on every call, because the field is filled once during class
     * loading.
     */
    public final Function2 getVerifyIconLambda() {
        return verifyIconLambda;
    }
}
