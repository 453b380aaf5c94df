/*
 * Holds the single save-button slot for the group editor, wrapped once at class initialization and
 * reused on every read.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposeGroupEditorSingletons {
    public static final ComposeGroupEditorSingletons INSTANCE = new ComposeGroupEditorSingletons();

    private static Function2 saveButton = ComposableLambdaKt.composableLambdaInstance(987241997, false, GroupEditorSaveButtonLambda.INSTANCE);

    public final Function2 getSaveButton() {
        return saveButton;
    }
}
