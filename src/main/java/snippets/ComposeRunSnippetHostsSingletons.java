/*
 * Caches the run snippet host selection screen's five composable lambdas in private static fields
 * built once at class initialization. Four are two-argument bodies and one is the row-scoped
 * Function3 button label. Each is created by composableLambdaInstance with the key its wrapped
 * body passes to traceEventStart and with the tracked flag false. The getters on INSTANCE hand out
 * those same objects.
 */
package snippets;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Cached composable lambdas used by the run snippet host selection screen.
public final class ComposeRunSnippetHostsSingletons {
    public static final ComposeRunSnippetHostsSingletons INSTANCE = new ComposeRunSnippetHostsSingletons();

    private static Function2 chooseTargetTitleLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1499329947, false, ComposeRunSnippetHostsChooseTargetTitle.INSTANCE);

    private static Function2 searchIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1693427392, false, ComposeRunSnippetHostsSearchIcon.INSTANCE);

    /**
     * This field is typed as Function3 because the label body also takes a RowScope receiver ahead
     * of the composer and flags.
     */
    private static Function3 runButtonLabelLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-54267215, false, ComposeRunSnippetHostsRunButtonLabel.INSTANCE);

    private static Function2 backIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1599912247, false, ComposeRunSnippetHostsBackIcon.INSTANCE);

    private static Function2 searchButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2002942386, false, ComposeRunSnippetHostsSearchButton.INSTANCE);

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
