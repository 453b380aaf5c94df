package app.welcome.vault;

import ru.p_2;
import ru.q_2;

/**
 * Holds the composable lambdas for the enter-password screen; each is wrapped once in a static
 * field, so every caller shares the same instance.
 */
public final class WelcomeSignUpEnterPasswordComposables {
    public static final WelcomeSignUpEnterPasswordComposables INSTANCE = new WelcomeSignUpEnterPasswordComposables();

    private static q_2 blueButtonLambda = q1.h_2.b(934462339, false, ContinueButtonTextLambda.INSTANCE);

    private static p_2 iconLambda = q1.h_2.b(24187419, false, ContinueIconLambda.INSTANCE);

    /**
     * Only blueButtonLambda and iconLambda have getters; the two screen lambdas are not exposed by
     * this class.
     */
    private static p_2 enterPasswordAltLambda = q1.h_2.b(471794476, false, EnterPasswordScreenAltLambda.INSTANCE);

    private static p_2 enterPasswordLambda = q1.h_2.b(-1577397198, false, EnterPasswordScreenLambda.INSTANCE);

    public final p_2 getIconLambda() {
        return iconLambda;
    }

    public final q_2 getBlueButtonLambda() {
        return blueButtonLambda;
    }
}
