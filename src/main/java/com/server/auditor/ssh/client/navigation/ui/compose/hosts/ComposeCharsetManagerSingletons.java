/*
 * Holds the two composable slots for the charset screen, the select-charset title and a back
 * arrow, each wrapped once when the class is initialized.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposeCharsetManagerSingletons {
    public static final ComposeCharsetManagerSingletons INSTANCE = new ComposeCharsetManagerSingletons();

    private static Function2 charsetTitle = ComposableLambdaKt.composableLambdaInstance(703426313, false, CharsetTitleLambda.INSTANCE);

    /**
     * Keyed with the number that CharsetBackIconLambda reports in its trace event.
     */
    private static Function2 backIcon = ComposableLambdaKt.composableLambdaInstance(-804801943, false, CharsetBackIconLambda.INSTANCE);

    public final Function2 getBackIcon() {
        return backIcon;
    }

    public final Function2 getCharsetTitle() {
        return charsetTitle;
    }
}
