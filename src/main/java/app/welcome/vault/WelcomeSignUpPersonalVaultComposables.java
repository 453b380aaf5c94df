/*
 * Creates composable-lambda wrappers for the personal vault icon and the two status lambdas once,
 * at class initialization. Each wrapper is untracked, and its key equals its lambda's trace key.
 * Only the icon wrapper has a getter.
 */
package app.welcome.vault;

import kotlin.jvm.functions.Function2;

public final class WelcomeSignUpPersonalVaultComposables {
    public static final WelcomeSignUpPersonalVaultComposables INSTANCE = new WelcomeSignUpPersonalVaultComposables();

    private static Function2 personalVaultIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-896302652, false, PersonalVaultIconLambda.INSTANCE);

    private static Function2 personalVaultStatusLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-768892402, false, PersonalVaultStatusLambda.INSTANCE);

    private static Function2 personalVaultStatusAltLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(881798996, false, PersonalVaultStatusAltLambda.INSTANCE);

    /**
     * Every call returns the single static icon wrapper.
     */
    public final Function2 getPersonalVaultIconLambda() {
        return personalVaultIconLambda;
    }
}
