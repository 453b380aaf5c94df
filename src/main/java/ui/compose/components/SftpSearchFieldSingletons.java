/*
 * Holds three composable lambdas built once when the class loads, each wrapping one shared content
 * object under a fixed key; getters hand out the leading and trailing icon lambdas so callers
 * reuse the same instances.
 */
package ui.compose.components;

import kotlin.jvm.functions.Function2;

public final class SftpSearchFieldSingletons {
    public static final SftpSearchFieldSingletons INSTANCE = new SftpSearchFieldSingletons();
    /**
     * This key matches the one LeadingIconLambda passes to traceEventStart, and the next two
     * follow the same pairing.
     */
    private static Function2 leadingIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-811573671, false, LeadingIconLambda.Instance);
    private static Function2 trailingIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1816118960, false, TrailingIconLambda.Instance);
    private static Function2 searchFieldLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1504051688, false, SearchFieldLambda.Instance);

    public final Function2 getLeadingIconLambda() {
        return leadingIconLambda;
    }

    public final Function2 getTrailingIconLambda() {
        return trailingIconLambda;
    }
}
