/*
 * Gathers the composable bodies of the help and feedback screen: the support and licenses titles,
 * the feature request label, three dismiss icons and the screen content. All seven are wrapped
 * once in the static initializer, and the getters return those shared wrappers, so every caller
 * and every recomposition sees the same objects.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HelpAndFeedbackLambdas {

    public static final HelpAndFeedbackLambdas instance = new HelpAndFeedbackLambdas();
    private static Function2 featureRequestLambda;
    private static Function2 licensesTitleLambda;
    private static Function2 quickConnectDismissAltLambda;
    private static Function2 quickConnectDismissLambda;
    private static Function2 quickConnectDismissLateLambda;
    private static Function3 screenContentLambda;
    private static Function2 supportTitleLambda;

    static {
        // Runs once at class load. Each key here must equal the key the matching body passes to
        // traceEventStart. For example, 1983805798 pairs with HelpSupportTitleLambda and
        // -824794123 pairs with HelpScreenContentLambda.
        supportTitleLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1983805798, false, HelpSupportTitleLambda.instance);
        quickConnectDismissLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1541868346, false, HelpQuickConnectDismissLambda.instance);
        featureRequestLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1456362529, false, HelpFeatureRequestLambda.instance);
        quickConnectDismissAltLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2134012097, false, HelpQuickConnectDismissAltLambda.instance);
        licensesTitleLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2108387569, false, HelpLicensesTitleLambda.instance);
        quickConnectDismissLateLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1729603503, false, HelpQuickConnectDismissLateLambda.instance);
        // This is the only three-argument wrapper, because its body takes PaddingValues before the
        // composer and flags.
        screenContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-824794123, false, HelpScreenContentLambda.instance);
    }

    public final Function2 getFeatureRequestLambda() {
        return featureRequestLambda;
    }

    public final Function2 getQuickConnectDismissLambda() {
        return quickConnectDismissLambda;
    }

    public final Function2 getLicensesTitleLambda() {
        return licensesTitleLambda;
    }

    public final Function2 getQuickConnectDismissAltLambda() {
        return quickConnectDismissAltLambda;
    }

    /**
     * Typed as Function3, so callers must pass the padding, the composer and the flags.
     */
    public final Function3 getScreenContentLambda() {
        return screenContentLambda;
    }

    public final Function2 getQuickConnectDismissLateLambda() {
        return quickConnectDismissLateLambda;
    }

    public final Function2 getSupportTitleLambda() {
        return supportTitleLambda;
    }
}
