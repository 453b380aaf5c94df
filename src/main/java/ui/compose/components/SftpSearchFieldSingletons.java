package ui.compose.components;

import ru.p_2;

/**
 * Holds composable lambdas built once, so every use shares the same instances and their keys stay
 * stable.
 */
public final class SftpSearchFieldSingletons {
    public static final SftpSearchFieldSingletons INSTANCE = new SftpSearchFieldSingletons();
    /**
     * Each key matches the one its lambda's Content passes to tracing.
     */
    private static p_2 leadingIconLambda = q1.h_2.b(-811573671, false, LeadingIconLambda.Instance);
    private static p_2 trailingIconLambda = q1.h_2.b(1816118960, false, TrailingIconLambda.Instance);
    private static p_2 searchFieldLambda = q1.h_2.b(1504051688, false, SearchFieldLambda.Instance);

    public final p_2 getLeadingIconLambda() {
        return leadingIconLambda;
    }

    public final p_2 getTrailingIconLambda() {
        return trailingIconLambda;
    }
}
