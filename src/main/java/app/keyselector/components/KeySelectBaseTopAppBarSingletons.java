/*
 * Holds the composable-lambda wrappers for the top bar's content singletons. The wrappers are
 * built once in static initializers, so every caller shares the same wrapper objects across
 * recompositions. Each wrapper pairs a Function2 singleton with the numeric key that the singleton
 * also passes to traceEventStart. The getters hand out the title, empty, search-icon and back-icon
 * wrappers.
 */
package app.keyselector.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Composable lambda singletons used by the key selector top app bar and its previews.
public final class KeySelectBaseTopAppBarSingletons {
    public static final KeySelectBaseTopAppBarSingletons instance = new KeySelectBaseTopAppBarSingletons();
    /**
     * The key matches the one in the wrapped class's own trace call; for example, -679864584
     * appears both here and in TopAppBarTitleText.
     */
    private static Function2 titleLambda = ComposableLambdaKt.composableLambdaInstance(-679864584, false, TopAppBarTitleText.instance);
    private static Function2 backIconLambda = ComposableLambdaKt.composableLambdaInstance(933929560, false, BackIconContent.instance);
    private static Function2 searchIconLambda = ComposableLambdaKt.composableLambdaInstance(75250187, false, SearchIconContent.instance);
    private static Function2 emptyLambda = ComposableLambdaKt.composableLambdaInstance(31160350, false, EmptyContent.instance);
    private static Function2 searchPreviewLambda = ComposableLambdaKt.composableLambdaInstance(1786278962, false, TopAppBarSearchPreview.instance);
    private static Function2 topAppBarPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-1100055575, false, TopAppBarPreview.instance);
    private static Function2 longTitlePreviewLambda = ComposableLambdaKt.composableLambdaInstance(-936496314, false, TopAppBarLongTitlePreview.instance);

    public final Function2 getTitleLambda() {
        return titleLambda;
    }

    public final Function2 getEmptyLambda() {
        return emptyLambda;
    }

    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }

    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }
}
