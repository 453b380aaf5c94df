/*
 * Holds six composable lambdas, each built once in the static initializer around a stateless
 * Content singleton and handed out by a getter, so every call site gets the same instance across
 * recompositions. The key passed to composableLambdaInstance for each lambda is the same key its
 * Content class passes to traceEventStart. The two save lambdas draw the same icon, and so do the
 * two search lambdas. They differ only in their keys.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Composable lambdas of the group select screen, created once and reused.
public final class GroupSelectScreenComposables {
    public static final GroupSelectScreenComposables INSTANCE = new GroupSelectScreenComposables();

    /**
     * The false argument makes each lambda untracked. None of them needs to recompose on its own,
     * because each Content singleton holds no state.
     */
    private static Function2 selectGroupTitle = ComposableLambdaKt.composableLambdaInstance(-643145573, false, SelectGroupTitleContent.INSTANCE);
    private static Function2 searchIconLambda = ComposableLambdaKt.composableLambdaInstance(-1645554386, false, SearchIconContent.INSTANCE);
    private static Function2 saveButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1279792987, false, SaveButtonContent.INSTANCE);
    private static Function2 backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1134737677, false, BackIconContent.INSTANCE);
    private static Function2 searchFieldIconLambda = ComposableLambdaKt.composableLambdaInstance(1165577290, false, SearchFieldIconContent.INSTANCE);
    private static Function2 saveActionLambda = ComposableLambdaKt.composableLambdaInstance(1446962035, false, SaveActionContent.INSTANCE);

    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }

    /**
     * Returns saveButtonLambda, which draws through SaveButtonContent.
     */
    public final Function2 getSaveIconLambda() {
        return saveButtonLambda;
    }

    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }

    public final Function2 getTitleLambda() {
        return selectGroupTitle;
    }

    public final Function2 getTopBarSearchIconLambda() {
        return searchFieldIconLambda;
    }

    public final Function2 getTopBarSaveIconLambda() {
        return saveActionLambda;
    }
}
