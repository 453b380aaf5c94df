/*
 * Holds one composable-lambda wrapper for each of the three stateless renderers of the
 * new-connection screen, created once in static fields and handed out through getters, so every
 * caller shares the same instances.
 */
package connections.presentation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class NewConnectionSingletons {

    public static final NewConnectionSingletons instance = new NewConnectionSingletons();

    /**
     * The first argument is the same key that NewTerminalTextLambda reports to ComposerKt.traceEventStart, so both
     * must change together.
     */
    private static Function2 newTerminalTextLambda = ComposableLambdaKt.composableLambdaInstance(70286395,
            false, NewTerminalTextLambda.instance);

    /**
     * The key matches IconLambda's trace key; false is the tracked flag, so this wrapper is
     * created untracked.
     */
    private static Function2 iconLambda = ComposableLambdaKt.composableLambdaInstance(1660351707,
            false, IconLambda.instance);

    /**
     * Same key pairing, here with BackButtonLambda's trace key 1911915044.
     */
    private static Function2 backButtonLambda = ComposableLambdaKt.composableLambdaInstance(1911915044,
            false, BackButtonLambda.instance);

    public final Function2 getIconLambda() {
        return iconLambda;
    }

    public final Function2 getBackButtonLambda() {
        return backButtonLambda;
    }

    public final Function2 getNewTerminalTextLambda() {
        return newTerminalTextLambda;
    }
}
