/*
 * Holds the single save-button slot for the host editor, wrapped once at class initialization and
 * reused on every read.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposeHostEditorSingletons {
    public static final ComposeHostEditorSingletons INSTANCE = new ComposeHostEditorSingletons();

    private static Function2 saveButton = ComposableLambdaKt.composableLambdaInstance(-1610845472, false, HostEditorSaveButtonLambda.INSTANCE);

    public final Function2 getSaveButton() {
        return saveButton;
    }
}
