/*
 * Builds four composable lambdas once, at class initialisation. They wrap the forgot-password
 * label, the back-arrow icon and two fixed password-screen states, each under the key its content
 * traces with. Getters expose only the label and icon wrappers.
 */
package app.signin;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

// Cached composable lambdas for the enter-password screen.
public final class EnterPasswordScreenSingletons {
    public static final EnterPasswordScreenSingletons INSTANCE = new EnterPasswordScreenSingletons();

    /**
     * This is a Function3 because its content also takes the RowScope receiver it is invoked with.
     */
    private static Function3 lambda$n1050174749 =
            ComposableLambdaKt.composableLambdaInstance(-1050174749, false, ForgotPasswordButtonContent.INSTANCE);

    private static kotlin.jvm.functions.Function2 lambda$n81302649 =
            ComposableLambdaKt.composableLambdaInstance(-81302649, false, PasswordScreenIconContent.INSTANCE);

    private static kotlin.jvm.functions.Function2 lambda$188994515 =
            ComposableLambdaKt.composableLambdaInstance(188994515, false, PasswordScreenFormContent.INSTANCE);

    private static kotlin.jvm.functions.Function2 lambda$356012175 =
            ComposableLambdaKt.composableLambdaInstance(356012175, false, PasswordScreenLockedContent.INSTANCE);

    public final Function3 getForgotPasswordLambda() {
        return lambda$n1050174749;
    }

    public final kotlin.jvm.functions.Function2 getIconLambda() {
        return lambda$n81302649;
    }
}
