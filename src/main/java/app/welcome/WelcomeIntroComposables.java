package app.welcome;

import q1.ComposableLambdaKt;

import ru.Function3;

/**
 * Compose lambdas are created once and reused, keyed by their fixed group ids.
 */
public final class WelcomeIntroComposables {
    /**
     * The key must match the one GetStartedButtonContent passes to its trace call.
     */
    private static Function3 getStartedButton = ComposableLambdaKt.b(-2089767894, false, GetStartedButtonContent.INSTANCE);
    public static final WelcomeIntroComposables INSTANCE = new WelcomeIntroComposables();
    private static ru.Function2 introPreviewA = ComposableLambdaKt.b(-1623250049, false, WelcomeIntroPreviewA.INSTANCE);
    private static ru.Function2 introPreviewB = ComposableLambdaKt.b(1799832769, false, WelcomeIntroPreviewB.INSTANCE);

    public final Function3 getStartedButtonContent() {
        return getStartedButton;
    }
}
