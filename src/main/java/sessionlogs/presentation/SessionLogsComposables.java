/*
 * Holds the four content singletons, each wrapped by composableLambdaInstance under the same
 * integer key its body uses when tracing, and exposes the item spacer wrapper through a getter.
 */
package sessionlogs.presentation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SessionLogsComposables {
    public static final SessionLogsComposables INSTANCE = new SessionLogsComposables();

    /**
     * Each wrapper is created once when the class loads and is then shared by every caller.
     */
    private static Function3 itemSpacerLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(911493350, false, ItemSpacerLambda.INSTANCE);
    private static Function2 populatedContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(695217332, false, PopulatedContentLambda.INSTANCE);
    private static Function2 emptyContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-294810728, false, EmptyContentLambda.INSTANCE);
    private static Function2 selectableContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-522356172, false, SelectableContentLambda.INSTANCE);

    /**
     * Returns the shared spacer wrapper, not a new instance.
     */
    public final Function3 getItemSpacerLambda() {
        return itemSpacerLambda;
    }
}
