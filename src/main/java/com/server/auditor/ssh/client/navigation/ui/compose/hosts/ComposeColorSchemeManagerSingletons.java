/*
 * Holds the two composable slots for the color-scheme screen, a save button and a back arrow. Each
 * is wrapped once when the class is initialized and returned unchanged by its getter.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposeColorSchemeManagerSingletons {
    public static final ComposeColorSchemeManagerSingletons INSTANCE = new ComposeColorSchemeManagerSingletons();

    /**
     * Its key, -1983597498, matches the key that SaveButtonLambda reports when tracing.
     */
    private static Function2 saveButton = ComposableLambdaKt.composableLambdaInstance(-1983597498, false, SaveButtonLambda.INSTANCE);

    private static Function2 backIcon = ComposableLambdaKt.composableLambdaInstance(-836134061, false, ColorSchemeBackIconLambda.INSTANCE);

    public final Function2 getSaveButton() {
        return saveButton;
    }

    public final Function2 getBackIcon() {
        return backIcon;
    }
}
