package snippets;

import ru.Function2;
import ru.Function3;

// Cached composable lambdas used by the run snippet host selection screen.
public final class ComposeRunSnippetHostsSingletons {
    public static final ComposeRunSnippetHostsSingletons INSTANCE = new ComposeRunSnippetHostsSingletons();

    /**
     * Each lambda is cached once under a fixed key and reused by every composition of the host
     * selection screen.
     */
    private static Function2 chooseTargetTitleLambda = q1.h_2.b(-1499329947, false, ComposeRunSnippetHostsChooseTargetTitle.INSTANCE);

    private static Function2 searchIconLambda = q1.h_2.b(-1693427392, false, ComposeRunSnippetHostsSearchIcon.INSTANCE);

    /**
     * The run button label takes a row scope, so it is a three-argument lambda unlike the others.
     */
    private static Function3 runButtonLabelLambda = q1.h_2.b(-54267215, false, ComposeRunSnippetHostsRunButtonLabel.INSTANCE);

    private static Function2 backIconLambda = q1.h_2.b(1599912247, false, ComposeRunSnippetHostsBackIcon.INSTANCE);

    private static Function2 searchButtonLambda = q1.h_2.b(2002942386, false, ComposeRunSnippetHostsSearchButton.INSTANCE);

    /**
     * Returns the shared title lambda; the same instance is returned on every call.
     */
    public final Function2 getChooseTargetTitleLambda() {
        return chooseTargetTitleLambda;
    }

    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }

    public final Function3 getRunButtonLabelLambda() {
        return runButtonLabelLambda;
    }

    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }

    public final Function2 getSearchButtonLambda() {
        return searchButtonLambda;
    }
}
