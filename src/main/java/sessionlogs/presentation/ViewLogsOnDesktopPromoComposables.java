/*
 * Wraps the create-account button label lambda once at class initialisation under key 1500913714,
 * the key it also traces with, and exposes it through getCreateAccountButtonContent.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ViewLogsOnDesktopPromoComposables {
    public static final ViewLogsOnDesktopPromoComposables INSTANCE = new ViewLogsOnDesktopPromoComposables();

    private static Function3 createAccountButtonContent = ComposableLambdaKt.composableLambdaInstance(1500913714, false, ViewLogsOnDesktopPromoCreateAccountLambda.INSTANCE);

    public final Function3 getCreateAccountButtonContent() {
        return createAccountButtonContent;
    }
}
