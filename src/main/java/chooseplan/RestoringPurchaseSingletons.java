/*
 * Creates one composable lambda around RestoringPurchaseContent.INSTANCE at class load, keyed by
 * 262882610 with tracking off; getContent returns that same instance on every call.
 */
package chooseplan;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class RestoringPurchaseSingletons {
    public static final RestoringPurchaseSingletons INSTANCE = new RestoringPurchaseSingletons();
    private static Function3 content = ComposableLambdaKt.composableLambdaInstance(262882610, false, RestoringPurchaseContent.INSTANCE);

    public final Function3 getContent() {
        return content;
    }
}
