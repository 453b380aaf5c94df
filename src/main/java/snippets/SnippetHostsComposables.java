/*
 * Holds six composable lambdas, each created once at class load by wrapping a singleton body with
 * the key that body reports in its trace call, such as 1164037038 for the accent button label. The
 * getters only return these fields, so every call yields the same instance and no lambda is
 * rebuilt per call.
 */
package snippets;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SnippetHostsComposables {
    public static final SnippetHostsComposables INSTANCE = new SnippetHostsComposables();

    /**
     * Function3 because this body takes a RowScope receiver; the other five take only the composer
     * and change flags.
     */
    private static Function3 accentButtonLambda = ComposableLambdaKt.composableLambdaInstance(1164037038, false, AccentButtonSingleton.INSTANCE);

    private static Function2 chooseTargetLambda = ComposableLambdaKt.composableLambdaInstance(1958514241, false, ChooseTargetSingleton.INSTANCE);

    private static Function2 toolbarBackLambda = ComposableLambdaKt.composableLambdaInstance(2044251873, false, ToolbarBackSingleton.INSTANCE);

    private static Function2 searchIconLambda = ComposableLambdaKt.composableLambdaInstance(-902602610, false, SearchIconSingleton.INSTANCE);

    private static Function2 backIconLambda = ComposableLambdaKt.composableLambdaInstance(-258789897, false, BackIconSingleton.INSTANCE);

    private static Function2 searchFieldIconLambda = ComposableLambdaKt.composableLambdaInstance(-988891904, false, SearchFieldIconSingleton.INSTANCE);

    public final Function2 getBackIcon() {
        return backIconLambda;
    }

    public final Function2 getSearchIcon() {
        return searchIconLambda;
    }

    public final Function2 getSearchFieldIcon() {
        return searchFieldIconLambda;
    }

    public final Function3 getAccentButton() {
        return accentButtonLambda;
    }

    public final Function2 getChooseTarget() {
        return chooseTargetLambda;
    }

    public final Function2 getToolbarBack() {
        return toolbarBackLambda;
    }
}
