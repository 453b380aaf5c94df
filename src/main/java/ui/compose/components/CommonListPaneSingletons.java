/*
 * Holds the search icon lambda, wrapped once at class initialization and shared by every caller
 * through getSearchIcon.
 */
package ui.compose.components;

import kotlin.jvm.functions.Function2;

public final class CommonListPaneSingletons {
    public static final CommonListPaneSingletons INSTANCE = new CommonListPaneSingletons();

    private static Function2 searchIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1541328970, false, SearchIconLambda.INSTANCE);

    public final Function2 getSearchIcon() {
        return searchIcon;
    }
}
