/*
 * Builds composable-lambda wrappers for the four singleton lambdas of the password step, once,
 * when the class is initialized. Each wrapper is created with the same key that its lambda passes
 * to traceEventStart, and with tracking set to false. Getters return the icon wrapper and the
 * button-text wrapper.
 */
package app.welcome.vault;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WelcomeSignUpEnterPasswordComposables {
    public static final WelcomeSignUpEnterPasswordComposables INSTANCE = new WelcomeSignUpEnterPasswordComposables();

    /**
     * The key 934462339 matches the trace key in ContinueButtonTextLambda.
     */
    private static Function3 blueButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(934462339, false, ContinueButtonTextLambda.INSTANCE);

    private static Function2 iconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(24187419, false, ContinueIconLambda.INSTANCE);

    private static Function2 enterPasswordAltLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(471794476, false, EnterPasswordScreenAltLambda.INSTANCE);

    private static Function2 enterPasswordLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1577397198, false, EnterPasswordScreenLambda.INSTANCE);

    /**
     * Returns the same static wrapper on every call, so all callers share one instance.
     */
    public final Function2 getIconLambda() {
        return iconLambda;
    }

    /**
     * Also a shared static instance; it takes a row scope, a composer and flags.
     */
    public final Function3 getBlueButtonLambda() {
        return blueButtonLambda;
    }
}
