/*
 * Creates the shared composable wrappers for the sign-up chooser screen once, when the class
 * initializes. Each wrapper pairs a renderer singleton with a fixed key equal to the trace key
 * inside that renderer. Three instance getters hand out the button-label wrappers.
 */
package app.welcome.vault;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WelcomeSignUpChooserLambdas {

    public static final WelcomeSignUpChooserLambdas INSTANCE;
    private static Function3 continueWithEmailLambda;
    private static Function3 continueNoSyncLambda;
    private static Function3 signInLambda;
    private static Function2 layoutWithoutSyncLambda;
    private static Function2 layoutWithSyncLambda;

    public final Function3 getContinueWithEmailLambda() {
        return continueWithEmailLambda;
    }

    public final Function3 getSignInLambda() {
        return signInLambda;
    }

    public final Function3 getContinueNoSyncLambda() {
        return continueNoSyncLambda;
    }

    static {
        WelcomeSignUpChooserLambdas instance = new WelcomeSignUpChooserLambdas();
        INSTANCE = instance;
        // The key -316010596 matches the trace key in ContinueWithEmailButtonLambda; the other
        // keys follow the same pairing, so a changed key has to be updated in both places.
        continueWithEmailLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-316010596, false, ContinueWithEmailButtonLambda.INSTANCE);
        continueNoSyncLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(387874515, false, ContinueNoSyncButtonLambda.INSTANCE);
        signInLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-576237865, false, SignInButtonLambda.INSTANCE);
        // The layout wrappers are built the same way, keyed 892344028 and -2034122142 to match the
        // traces in their renderers.
        layoutWithoutSyncLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(892344028, false, ChooserLayoutWithoutSyncLambda.INSTANCE);
        layoutWithSyncLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2034122142, false, ChooserLayoutWithSyncLambda.INSTANCE);
    }
}
