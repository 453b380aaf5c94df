/*
 * Builds two composable lambda wrappers in its static initializer: one over ConfirmButtonLambda,
 * taking a RowScope receiver, and one over CreateFolderDialogLambda. The button wrapper is
 * returned by getAccentButtonContent.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SftpRenameDialogComposables {
    public static final SftpRenameDialogComposables INSTANCE = new SftpRenameDialogComposables();
    private static Function3 accentButtonContent;
    private static Function2 createFolderContent;

    static {
        // Each wrapper key matches the trace key used inside the lambda it wraps.
        accentButtonContent = ComposableLambdaKt.composableLambdaInstance(-678765300, false, ConfirmButtonLambda.INSTANCE);
        createFolderContent = ComposableLambdaKt.composableLambdaInstance(2052568715, false, CreateFolderDialogLambda.INSTANCE);
    }

    private SftpRenameDialogComposables() {
    }

    public final Function3 getAccentButtonContent() {
        return accentButtonContent;
    }
}
