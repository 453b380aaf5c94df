/*
 * Holds four composable wrappers built once when the class initializes, each pairing a fixed key
 * with the shared instance of one lambda class. The getters return the stored wrapper, so every
 * caller gets the same object on every call. The wrapped lambdas draw a back-arrow icon, two
 * button labels and a full-screen account-not-found content block.
 */
package app.signin;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class AccountNotFoundSingletons {
    /**
     * INSTANCE is built before the static wrappers below are assigned, which does no harm because
     * the constructor touches none of them and the getters read the static fields only when
     * called.
     */
    public static final AccountNotFoundSingletons INSTANCE = new AccountNotFoundSingletons();
    /**
     * The integer passed to ComposableLambdaKt.create matches the key traced in that lambda's
     * traceEventStart, so keep both in step when editing.
     */
    private static Function2 loadingIndicator = ComposableLambdaKt.composableLambdaInstance(-2033765373, false, LoadingIndicatorLambda.INSTANCE);
    private static Function3 differentEmailButton = ComposableLambdaKt.composableLambdaInstance(-1102502049, false, DifferentEmailButtonLambda.INSTANCE);
    private static Function2 emailField = ComposableLambdaKt.composableLambdaInstance(-1940110605, false, EmailFieldLambda.INSTANCE);
    private static Function3 createAccountButton = ComposableLambdaKt.composableLambdaInstance(-960365669, false, CreateAccountButtonLambda.INSTANCE);

    public final Function3 getDifferentEmailButton() {
        return differentEmailButton;
    }

    public final Function2 getLoadingIndicator() {
        return loadingIndicator;
    }

    public final Function3 getCreateAccountButton() {
        return createAccountButton;
    }
}
