package app.signin;

import q1.LambdaFactory;

import ru.ComposableFunction3;
import ru.Function2;

/**
 * Holds the chooser screen's lambdas as static singletons. Note that INSTANCE is declared after
 * the lambda fields, so those fields are already set when it is built.
 */
public final class ChooserSingletons {

    /**
     * Each create key equals the traced key in the matching lambda. Changing one without the other
     * breaks the link between them in trace output.
     */
    private static ComposableFunction3 ssoButton = LambdaFactory.create(1330776677, false, SsoButtonLambda.INSTANCE);
    private static ComposableFunction3 googleButton = LambdaFactory.create(-1855187364, false, GoogleButtonLambda.INSTANCE);
    private static ComposableFunction3 appleButton = LambdaFactory.create(2135922397, false, AppleButtonLambda.INSTANCE);
    private static ComposableFunction3 emailButton = LambdaFactory.create(-1446370654, false, EmailButtonLambda.INSTANCE);
    private static Function2 chooserLoadingIndicator = LambdaFactory.create(1835317630, false, ChooserLoadingIndicatorLambda.INSTANCE);
    /**
     * The content and footer lambdas have no getter here, so this class does not expose them.
     */
    private static Function2 chooserContent = LambdaFactory.create(-1673554541, false, ChooserContentLambda.INSTANCE);
    private static Function2 chooserFooter = LambdaFactory.create(-490194215, false, ChooserFooterLambda.INSTANCE);

    public static final ChooserSingletons INSTANCE = new ChooserSingletons();

    public final ComposableFunction3 getEmailButton() {
        return emailButton;
    }

    public final ComposableFunction3 getGoogleButton() {
        return googleButton;
    }

    public final ComposableFunction3 getSsoButton() {
        return ssoButton;
    }

    public final Function2 getChooserLoadingIndicator() {
        return chooserLoadingIndicator;
    }

    public final ComposableFunction3 getAppleButton() {
        return appleButton;
    }
}
