/*
 * Holds one composable lambda wrapper over SaveButtonLambda's check-mark icon, created once when
 * the class loads, and returns that same instance from getContent.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class HostEditorScreenComposables {
    public static final HostEditorScreenComposables INSTANCE = new HostEditorScreenComposables();
    /**
     * The wrapper key equals the number SaveButtonLambda uses for its trace event.
     */
    private static Function2 content = ComposableLambdaKt.composableLambdaInstance(-1733803904, false, SaveButtonLambda.INSTANCE);

    private HostEditorScreenComposables() {
    }

    public final Function2 getContent() {
        return content;
    }
}
