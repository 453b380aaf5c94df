package app.ui.components;

import q1.h_2;

import ru.Function2;
import ru.Function3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Cached composable lambdas, built once, so recompositions reuse the same instances; the
     * numbers are their group keys.
     */
    private static Function3 closeButtonLambda = h_2.b(1680130792, false, CloseButtonLambda.INSTANCE);
    private static Function2 closeIconLambda = h_2.b(-1103087223, false, CloseIconLambda.INSTANCE);

    public final Function3 getTransparentCloseButton() {
        return closeButtonLambda;
    }
}
