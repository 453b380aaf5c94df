package snippets;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Cached composable lambdas used by the default snippet hosts selection screen.
public final class ComposeDefaultSnippetHostsSingletons {
    public static final ComposeDefaultSnippetHostsSingletons INSTANCE = new ComposeDefaultSnippetHostsSingletons();

    /**
     * Each lambda is cached once under a fixed key and reused by every composition of the screen;
     * the icons are the ones of the run snippet host selection screen.
     */
    private static Function3 setTargetButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1164037038, false, AccentButtonSingleton.INSTANCE);

    private static Function2 baseTopAppBarTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1958514241, false, ChooseTargetSingleton.INSTANCE);

    private static Function2 backIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1021541626, false, ComposeRunSnippetHostsBackIcon.INSTANCE);

    private static Function2 searchIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-421904131, false, ComposeRunSnippetHostsSearchIcon.INSTANCE);

    public final Function3 getSetTargetButtonContent() {
        return setTargetButtonContent;
    }

    public final Function2 getBaseTopAppBarTitle() {
        return baseTopAppBarTitle;
    }

    public final Function2 getBaseTopAppBarNavigationIcon() {
        return backIcon;
    }

    public final Function2 getBaseTopAppBarSearchIcon() {
        return searchIcon;
    }

    public final Function2 getTopAppBarNavigationIcon() {
        return backIcon;
    }

    public final Function2 getTopAppBarSearchIcon() {
        return searchIcon;
    }
}
