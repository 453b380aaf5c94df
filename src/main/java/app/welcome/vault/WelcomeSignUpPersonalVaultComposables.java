package app.welcome.vault;

import ru.p_2;

/**
 * Holds the personal-vault composable lambdas as shared static wrappers; only the icon lambda has
 * a getter.
 */
public final class WelcomeSignUpPersonalVaultComposables {
    public static final WelcomeSignUpPersonalVaultComposables INSTANCE = new WelcomeSignUpPersonalVaultComposables();

    private static p_2 personalVaultIconLambda = q1.h_2.b(-896302652, false, PersonalVaultIconLambda.INSTANCE);

    private static p_2 personalVaultStatusLambda = q1.h_2.b(-768892402, false, PersonalVaultStatusLambda.INSTANCE);

    private static p_2 personalVaultStatusAltLambda = q1.h_2.b(881798996, false, PersonalVaultStatusAltLambda.INSTANCE);

    public final p_2 getPersonalVaultIconLambda() {
        return personalVaultIconLambda;
    }
}
