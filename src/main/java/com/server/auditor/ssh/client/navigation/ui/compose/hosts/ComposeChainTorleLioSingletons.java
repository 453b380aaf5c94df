/*
 * Holds the five composable slots used by the choose-host screen: a title, two back arrows and two
 * search icons. Each slot wraps its lambda singleton once, when the class is initialized, and its
 * getter returns that same wrapper on every call.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposeChainTorleLioSingletons {
    public static final ComposeChainTorleLioSingletons INSTANCE = new ComposeChainTorleLioSingletons();

    /**
     * The key given to each wrapper is the same number its lambda passes to traceEventStart. If
     * one of the two is changed, the other should be changed with it.
     */
    private static Function2 chooseHostTitle = ComposableLambdaKt.composableLambdaInstance(-1063499723, false, ChooseHostTitleLambda.INSTANCE);

    /**
     * The back-button and back-navigation slots draw identical arrows but use distinct keys and
     * lambdas.
     */
    private static Function2 backButtonIcon = ComposableLambdaKt.composableLambdaInstance(1812442005, false, BackButtonIconLambda.INSTANCE);

    /**
     * The search-button and search-icon slots both show the search description but go through
     * different drawing calls.
     */
    private static Function2 searchButton = ComposableLambdaKt.composableLambdaInstance(1176367112, false, SearchButtonLambda.INSTANCE);

    private static Function2 backNavigationIcon = ComposableLambdaKt.composableLambdaInstance(1264165539, false, BackNavigationIconLambda.INSTANCE);

    private static Function2 searchIcon = ComposableLambdaKt.composableLambdaInstance(-522391700, false, SearchIconLambda.INSTANCE);

    public final Function2 getChooseHostTitle() {
        return chooseHostTitle;
    }

    public final Function2 getSearchIcon() {
        return searchIcon;
    }

    public final Function2 getSearchButton() {
        return searchButton;
    }

    public final Function2 getBackNavigationIcon() {
        return backNavigationIcon;
    }

    public final Function2 getBackButtonIcon() {
        return backButtonIcon;
    }
}
