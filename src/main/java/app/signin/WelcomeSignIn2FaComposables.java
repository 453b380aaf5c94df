/*
 * Holds the 2FA screen's composable lambdas as static fields, each built once at class load from a
 * renderer singleton under the key that renderer traces with. Three getters expose the spacer,
 * paste-icon and logo-icon lambdas.
 */
package app.signin;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Composable lambdas of the 2FA sign-in screen, created once and shared.
public final class WelcomeSignIn2FaComposables {
    public static final WelcomeSignIn2FaComposables instance = new WelcomeSignIn2FaComposables();

    /**
     * Untracked lambdas: none of these renderers reads changing state.
     */
    private static Function2 spacerLambda = ComposableLambdaKt.composableLambdaInstance(-1047794182, false, SignIn2FaSpacer.instance);

    private static Function2 pasteIconLambda = ComposableLambdaKt.composableLambdaInstance(-1625260741, false, SignIn2FaPasteIcon.instance);

    private static Function2 logoIconLambda = ComposableLambdaKt.composableLambdaInstance(782323672, false, SignIn2FaLogo.instance);

    private static Function2 altContentLambda = ComposableLambdaKt.composableLambdaInstance(399629267, false, SignIn2FaAltContent.instance);

    private static Function2 contentLambda = ComposableLambdaKt.composableLambdaInstance(2104061593, false, SignIn2FaContent.instance);

    /**
     * Every call returns the same instance, so recomposition sees an unchanged argument.
     */
    public final Function2 getSpacerLambda() {
        return spacerLambda;
    }

    public final Function2 getPasteIconLambda() {
        return pasteIconLambda;
    }

    public final Function2 getLogoIconLambda() {
        return logoIconLambda;
    }
}
