/*
 * Holds the three lazy-item content lambdas of the logs storage screen and hands them out through
 * getters. Each is wrapped once, at class initialisation, by composableLambdaInstance with a fixed
 * key and tracked set to false. Each key equals the trace key that its wrapped singleton reports,
 * so a key must change in both places together.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class LogsStorageScreenComposables {
    public static final LogsStorageScreenComposables INSTANCE = new LogsStorageScreenComposables();
    private static Function3 headerTextContent = ComposableLambdaKt.composableLambdaInstance(659150099, false, LogsStorageScreenHeaderTextLambda.INSTANCE);
    private static Function3 spacerItemContent = ComposableLambdaKt.composableLambdaInstance(1984536124, false, LogsStorageScreenSpacerLambda.INSTANCE);
    private static Function3 bottomSpacerContent = ComposableLambdaKt.composableLambdaInstance(2065304391, false, LogsStorageScreenBottomSpacerLambda.INSTANCE);

    public final Function3 getHeaderTextContent() {
        return headerTextContent;
    }

    public final Function3 getSpacerItemContent() {
        return spacerItemContent;
    }

    public final Function3 getBottomSpacerContent() {
        return bottomSpacerContent;
    }
}
