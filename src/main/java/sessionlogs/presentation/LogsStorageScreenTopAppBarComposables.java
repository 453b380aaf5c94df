/*
 * Wraps four top-app-bar lambdas with composableLambdaInstance at class initialisation, each under
 * the key that its singleton traces with, and exposes three of them through getters.
 * TopAppBarActionsLambda reads the wrapped navigation-icon content back from here through
 * getNavigationIconContent, so that call triggers this holder's static initialisation first.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class LogsStorageScreenTopAppBarComposables {
    public static final LogsStorageScreenTopAppBarComposables INSTANCE = new LogsStorageScreenTopAppBarComposables();
    private static Function2 titleContent = ComposableLambdaKt.composableLambdaInstance(832639830, false, LogsStorageScreenTopAppBarTitleLambda.INSTANCE);
    private static Function2 backIconContent = ComposableLambdaKt.composableLambdaInstance(-1318644746, false, TopAppBarBackIconLambda.INSTANCE);
    private static Function2 navigationIconContent = ComposableLambdaKt.composableLambdaInstance(665136321, false, TopAppBarNavigationIconLambda.INSTANCE);
    private static Function2 actionsContent = ComposableLambdaKt.composableLambdaInstance(-2028286340, false, TopAppBarActionsLambda.INSTANCE);

    public final Function2 getBackIconContent() {
        return backIconContent;
    }

    public final Function2 getNavigationIconContent() {
        return navigationIconContent;
    }

    public final Function2 getTitleContent() {
        return titleContent;
    }
}
