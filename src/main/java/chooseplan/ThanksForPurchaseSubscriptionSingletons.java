/*
 * Builds one composable lambda around ThanksForPurchaseSubscriptionButton.INSTANCE at class load,
 * keyed by -1582891513 with tracking off; getContent returns that same instance on each call.
 */
package chooseplan;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ThanksForPurchaseSubscriptionSingletons {
    public static final ThanksForPurchaseSubscriptionSingletons INSTANCE = new ThanksForPurchaseSubscriptionSingletons();
    private static Function3 content = ComposableLambdaKt.composableLambdaInstance(-1582891513, false, ThanksForPurchaseSubscriptionButton.INSTANCE);

    public final Function3 getContent() {
        return content;
    }
}
