package app.signin;

import q1.h_2;

import ru.q_2;

// Cached composable lambdas for the enter-password screen.
public final class EnterPasswordScreenSingletons {
    public static final EnterPasswordScreenSingletons INSTANCE = new EnterPasswordScreenSingletons();

    /**
     * Each cached lambda's key equals the trace key in its body; change both together.
     */
    private static q_2 lambda$n1050174749 =
            h_2.b(-1050174749, false, ForgotPasswordButtonContent.INSTANCE);

    private static ru.p_2 lambda$n81302649 =
            h_2.b(-81302649, false, PasswordScreenIconContent.INSTANCE);

    private static ru.p_2 lambda$188994515 =
            h_2.b(188994515, false, PasswordScreenFormContent.INSTANCE);

    private static ru.p_2 lambda$356012175 =
            h_2.b(356012175, false, PasswordScreenLockedContent.INSTANCE);

    /**
     * Only two of the four cached lambdas have getters here; the rest are not read in this class.
     */
    public final q_2 getForgotPasswordLambda() {
        return lambda$n1050174749;
    }

    public final ru.p_2 getIconLambda() {
        return lambda$n81302649;
    }
}
