package ui.compose.components;

import ru.p_2;

/**
 * Holds composable lambdas that capture nothing, so each one is created once and reused on every
 * composition.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * The key passed to each lambda must match the key its composable body reports when tracing.
     */
    private static p_2 searchIconLambda = q1.h_2.b(-252834125, false, SearchIconComposable.INSTANCE);
    private static p_2 clearIconLambda = q1.h_2.b(-593651254, false, ClearIconComposable.INSTANCE);
    private static p_2 searchFieldLambda = q1.h_2.b(-838694300, false, SearchFieldComposable.INSTANCE);

    public final p_2 getSearchIconLambda() {
        return searchIconLambda;
    }

    public final p_2 getClearIconLambda() {
        return clearIconLambda;
    }
}
