package app.signin;

import q1.h_2;

// Cached composable lambdas for the enter-email screen.
public final class EnterEmailScreenSingletons {
    public static final EnterEmailScreenSingletons INSTANCE = new EnterEmailScreenSingletons();

    /**
     * Each lambda is built once per class load and keyed by the same number passed to the trace
     * call in its body, so the two must be changed together.
     */
    private static ru.p_2 lambda$1182983812 =
            h_2.b(1182983812, false, EmailScreenIconContent.INSTANCE);

    private static ru.p_2 lambda$n1523133129 =
            h_2.b(-1523133129, false, EmailScreenDisabledContent.INSTANCE);

    private static ru.p_2 lambda$n1062361103 =
            h_2.b(-1062361103, false, EmailScreenEnabledContent.INSTANCE);

    /**
     * Only the icon lambda has a getter; the other two cached fields are not read within this
     * class.
     */
    public final ru.p_2 getIconLambda() {
        return lambda$1182983812;
    }
}
