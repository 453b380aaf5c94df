/*
 * Holds the three font dialog composable bodies as shared wrappers, built once when the class
 * initializes. Each wrapper uses the same key its body passes to traceEventStart, and each getter
 * returns that same object on every call.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import kotlin.jvm.functions.Function2;

public final class FontStyleDialogLambdas {

    public static final FontStyleDialogLambdas instance = new FontStyleDialogLambdas();

    /**
     * The false argument is the tracked flag of composableLambdaInstance. The wrapped bodies keep
     * no state, so one instance each is enough.
     */
    private static Function2 fontSettingsTitleLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(246540311, false, FontSettingsTitleLambda.instance);
    private static Function2 fontDismissLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(785399991, false, FontDismissLambda.instance);
    private static Function2 fontSaveLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(367429924, false, FontSaveButtonLambda.instance);

    public final Function2 getFontSettingsTitleLambda() {
        return fontSettingsTitleLambda;
    }

    public final Function2 getFontSaveLambda() {
        return fontSaveLambda;
    }

    public final Function2 getFontDismissLambda() {
        return fontDismissLambda;
    }
}
