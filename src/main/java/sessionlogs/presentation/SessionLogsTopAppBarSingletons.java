/*
 * Holds the composable-lambda wrappers for the session-logs top app bar, created once when the
 * class is initialized. Only the title wrapper is exposed, through getTopAppBarTitleContent on the
 * shared INSTANCE.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* compiled from: SessionLogsTopAppBar.kt */
public final class SessionLogsTopAppBarSingletons {
    /**
     * Key 1636278506 matches the key that TopAppBarTitleLambda passes to traceEventStart for this
     * title content.
     */
    private static Function2 getTitleContentLambda = ComposableLambdaKt.composableLambdaInstance(1636278506, false, TopAppBarTitleLambda.INSTANCE);
    public static final SessionLogsTopAppBarSingletons INSTANCE = new SessionLogsTopAppBarSingletons();
    private static Function2 navigationIconContent = ComposableLambdaKt.composableLambdaInstance(-1923637476, false, NavigationIconLambda.INSTANCE);

    public final Function2 getTopAppBarTitleContent() {
        return getTitleContentLambda;
    }
}
