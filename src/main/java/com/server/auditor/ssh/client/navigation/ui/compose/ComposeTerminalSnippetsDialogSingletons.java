/*
 * Creates four composable lambda wrappers once, when the class loads, and hands them out through
 * getters so every caller reuses the same instances.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposeTerminalSnippetsDialogSingletons {
    public static final ComposeTerminalSnippetsDialogSingletons INSTANCE = new ComposeTerminalSnippetsDialogSingletons();
    /**
     * Each key matches the one the wrapped Content passes to its trace start, for example
     * -469676045 for the search icon.
     */
    private static Function2 searchIconLambda = ComposableLambdaKt.composableLambdaInstance(-469676045, false, SearchIconLambda.INSTANCE);
    private static Function2 historyIconLambda = ComposableLambdaKt.composableLambdaInstance(528137240, false, HistoryIconLambda.INSTANCE);
    private static Function2 saveTextLambda = ComposableLambdaKt.composableLambdaInstance(1690885065, false, SaveTextLambda.INSTANCE);
    private static Function2 addToSnippetsLambda = ComposableLambdaKt.composableLambdaInstance(-1080886816, false, AddToSnippetsButtonLambda.INSTANCE);

    /**
     * Getters return the shared wrappers, and no code shown here reassigns the fields.
     */
    public final Function2 getAddToSnippetsLambda() {
        return addToSnippetsLambda;
    }

    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }

    public final Function2 getSaveTextLambda() {
        return saveTextLambda;
    }

    public final Function2 getHistoryIconLambda() {
        return historyIconLambda;
    }
}
