package app.signin;

import q1.h_2;

import ru.p_2;

// Composable lambdas of the 2FA sign-in screen, created once and shared.
public final class WelcomeSignIn2FaComposables {
    /**
     * Single shared holder; the lambdas below are static, so every access returns the same
     * objects.
     */
    public static final WelcomeSignIn2FaComposables instance = new WelcomeSignIn2FaComposables();

    /**
     * The numeric key passed with each lambda matches the key its render method reports to the
     * trace, so the two must change together.
     */
    private static p_2 spacerLambda = h_2.b(-1047794182, false, SignIn2FaSpacer.instance);

    private static p_2 pasteIconLambda = h_2.b(-1625260741, false, SignIn2FaPasteIcon.instance);

    private static p_2 logoIconLambda = h_2.b(782323672, false, SignIn2FaLogo.instance);

    private static p_2 altContentLambda = h_2.b(399629267, false, SignIn2FaAltContent.instance);

    private static p_2 contentLambda = h_2.b(2104061593, false, SignIn2FaContent.instance);

    /**
     * Returns the same spacer lambda every time, never a new one.
     */
    public final p_2 getSpacerLambda() {
        return spacerLambda;
    }

    public final p_2 getPasteIconLambda() {
        return pasteIconLambda;
    }

    public final p_2 getLogoIconLambda() {
        return logoIconLambda;
    }
}
