/*
 * Keeps the package select screen's two cached composable lambdas, a back icon and a title, in
 * private static fields. Both are built once at class initialization and read through getters on
 * the shared INSTANCE.
 */
package snippets;

import kotlin.jvm.functions.Function2;

// Cached composable lambdas used by the package select screen.
public final class ComposePackageSelectSingletons {
    public static final ComposePackageSelectSingletons INSTANCE = new ComposePackageSelectSingletons();

    /**
     * The key matches the one the wrapped body traces with, and false is the tracked flag.
     */
    private static Function2 backIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-951845678, false, ComposePackageSelectBackIcon.INSTANCE);

    private static Function2 titleLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2012686706, false, ComposePackageSelectTitle.INSTANCE);

    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }

    public final Function2 getTitleLambda() {
        return titleLambda;
    }
}
