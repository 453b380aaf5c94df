package app.signin;

import q1.LambdaFactory;

import ru.ComposableFunction3;
import ru.Function2;

/**
 * Holds the composable lambdas for the account-not-found screen, each created once at class load
 * and reused so recomposition sees the same instance every time.
 */
public final class AccountNotFoundSingletons {
    public static final AccountNotFoundSingletons INSTANCE = new AccountNotFoundSingletons();
    /**
     * The integer passed to LambdaFactory.create matches the key traced in that lambda's
     * traceEventStart, so keep both in step when editing.
     */
    private static Function2 loadingIndicator = LambdaFactory.create(-2033765373, false, LoadingIndicatorLambda.INSTANCE);
    private static ComposableFunction3 differentEmailButton = LambdaFactory.create(-1102502049, false, DifferentEmailButtonLambda.INSTANCE);
    private static Function2 emailField = LambdaFactory.create(-1940110605, false, EmailFieldLambda.INSTANCE);
    private static ComposableFunction3 createAccountButton = LambdaFactory.create(-960365669, false, CreateAccountButtonLambda.INSTANCE);

    public final ComposableFunction3 getDifferentEmailButton() {
        return differentEmailButton;
    }

    public final Function2 getLoadingIndicator() {
        return loadingIndicator;
    }

    public final ComposableFunction3 getCreateAccountButton() {
        return createAccountButton;
    }
}
