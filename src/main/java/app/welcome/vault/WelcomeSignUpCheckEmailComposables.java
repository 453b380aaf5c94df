/*
 * Holds the screen's composable lambdas as static singletons, each built once when the class loads
 * by wrapping one of the Function2 renderers with composableLambdaInstance. Each wrapper's key
 * matches the one its renderer passes to traceEventStart. The getters return the same wrapper
 * object on every call, so callers receive a stable lambda identity.
 */
package app.welcome.vault;

import kotlin.jvm.functions.Function2;

public final class WelcomeSignUpCheckEmailComposables {
    public static final WelcomeSignUpCheckEmailComposables instance = new WelcomeSignUpCheckEmailComposables();

    /**
     * The false argument creates each wrapper with tracking turned off; the block is the
     * renderer's shared instance.
     */
    private static Function2 spacerLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(438557537, false, SpacerLambda.instance);
    private static Function2 pasteIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2068356770, false, PasteIconLambda.instance);
    private static Function2 screenIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1764993729, false, ScreenIconLambda.instance);
    private static Function2 emailFieldLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1186233333, false, EmailFieldLambda.instance);
    private static Function2 emailFieldFocusedLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1852615471, false, EmailFieldFocusedLambda.instance);

    /**
     * Returns the back-arrow icon lambda built from ScreenIconLambda.
     */
    public final Function2 getScreenIconLambda() {
        return screenIconLambda;
    }

    public final Function2 getPasteIconLambda() {
        return pasteIconLambda;
    }

    public final Function2 getSpacerLambda() {
        return spacerLambda;
    }
}
