/*
 * Creates the composable wrappers for the enter-email sign-up screen in the static initializer.
 * Each wrapper links a renderer singleton to a fixed key that matches that renderer's trace key.
 * The header and sign-in button wrappers are exposed through getters.
 */
package app.welcome.vault;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WelcomeSignUpEnterEmailLambdas {

    public static final WelcomeSignUpEnterEmailLambdas INSTANCE;
    private static Function2 headerLambda;
    private static Function3 signInButtonLambda;
    private static Function2 layoutWithoutLambda;
    private static Function2 layoutWithLambda;

    public final Function3 getSignInButtonLambda() {
        return signInButtonLambda;
    }

    public final Function2 getHeaderLambda() {
        return headerLambda;
    }

    static {
        WelcomeSignUpEnterEmailLambdas instance = new WelcomeSignUpEnterEmailLambdas();
        INSTANCE = instance;
        // Key 760031362 equals the trace key in EnterEmailHeaderLambda; 219763617, 1104631701 and
        // -2031097137 likewise match their own renderers.
        headerLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(760031362, false, EnterEmailHeaderLambda.INSTANCE);
        signInButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(219763617, false, EnterEmailSignInButtonLambda.INSTANCE);
        layoutWithoutLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1104631701, false, EnterEmailLayoutWithoutLambda.INSTANCE);
        layoutWithLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2031097137, false, EnterEmailLayoutWithLambda.INSTANCE);
    }
}
