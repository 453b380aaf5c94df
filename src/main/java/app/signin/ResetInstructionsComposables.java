/*
 * Holds the composable lambdas of the reset-instructions-sent screen in static fields. Each is
 * built once at class load from a renderer singleton, using the same key that renderer passes to
 * its trace call.
 */
package app.signin;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambdas of the reset-instructions-sent screen, created once and shared.
public final class ResetInstructionsComposables {
    public static final ResetInstructionsComposables instance = new ResetInstructionsComposables();

    /**
     * The false argument creates the lambda untracked, since its renderer reads no changing state.
     */
    private static Function3 buttonLambda = ComposableLambdaKt.composableLambdaInstance(-132415505, false, ResetBackToLoginLabel.instance);

    private static Function2 iconLambda = ComposableLambdaKt.composableLambdaInstance(1937403479, false, ResetInstructionsIcon.instance);

    private static Function2 contentLambda = ComposableLambdaKt.composableLambdaInstance(682592851, false, ResetInstructionsContent.instance);

    /**
     * Returns the shared instance on every call, so passing it again does not count as a changed
     * argument.
     */
    public final Function3 getButtonLambda() {
        return buttonLambda;
    }

    public final Function2 getIconLambda() {
        return iconLambda;
    }
}
