package app.signin;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class ChooserSingletons {

    /**
     * Each key here equals the trace key its lambda passes to traceEventStart. For example,
     * 2135922397 is used both here and in AppleButtonLambda, so changing one means changing the
     * other.
     */
    private static Function3 ssoButton = ComposableLambdaKt.composableLambdaInstance(1330776677, false, SsoButtonLambda.INSTANCE);
    private static Function3 googleButton = ComposableLambdaKt.composableLambdaInstance(-1855187364, false, GoogleButtonLambda.INSTANCE);
    private static Function3 appleButton = ComposableLambdaKt.composableLambdaInstance(2135922397, false, AppleButtonLambda.INSTANCE);
    private static Function3 emailButton = ComposableLambdaKt.composableLambdaInstance(-1446370654, false, EmailButtonLambda.INSTANCE);
    private static Function2 chooserLoadingIndicator = ComposableLambdaKt.composableLambdaInstance(1835317630, false, ChooserLoadingIndicatorLambda.INSTANCE);
    private static Function2 chooserContent = ComposableLambdaKt.composableLambdaInstance(-1673554541, false, ChooserContentLambda.INSTANCE);
    private static Function2 chooserFooter = ComposableLambdaKt.composableLambdaInstance(-490194215, false, ChooserFooterLambda.INSTANCE);

    /**
     * INSTANCE is created after the static wrappers. The getters read static fields in any case,
     * so this order does not change what they return.
     */
    public static final ChooserSingletons INSTANCE = new ChooserSingletons();

    public final Function3 getEmailButton() {
        return emailButton;
    }

    public final Function3 getGoogleButton() {
        return googleButton;
    }

    public final Function3 getSsoButton() {
        return ssoButton;
    }

    public final Function2 getChooserLoadingIndicator() {
        return chooserLoadingIndicator;
    }

    public final Function3 getAppleButton() {
        return appleButton;
    }
}
