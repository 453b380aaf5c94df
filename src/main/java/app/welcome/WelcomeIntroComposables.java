/*
 * Holds composable lambda wrappers for the welcome intro: the get-started button content and two
 * previews. Each is created once at class load with a fixed key and tracked set to false.
 */
package app.welcome;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class WelcomeIntroComposables {
    private static Function3 getStartedButton = ComposableLambdaKt.composableLambdaInstance(-2089767894, false, GetStartedButtonContent.INSTANCE);
    public static final WelcomeIntroComposables INSTANCE = new WelcomeIntroComposables();
    private static kotlin.jvm.functions.Function2 introPreviewA = ComposableLambdaKt.composableLambdaInstance(-1623250049, false, WelcomeIntroPreviewA.INSTANCE);
    private static kotlin.jvm.functions.Function2 introPreviewB = ComposableLambdaKt.composableLambdaInstance(1799832769, false, WelcomeIntroPreviewB.INSTANCE);

    /**
     * Returns the same wrapper on every call.
     */
    public final Function3 getStartedButtonContent() {
        return getStartedButton;
    }
}
