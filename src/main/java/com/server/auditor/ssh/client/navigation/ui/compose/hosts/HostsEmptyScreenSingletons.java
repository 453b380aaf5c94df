/*
 * Creates one composable-lambda wrapper around each content singleton in this package when the
 * class is initialized. Each wrapper's key is the same number its content passes to
 * traceEventStart. Three getters hand out the icon and the two button contents as Function3
 * values; the four empty-card wrappers are held as Function2 values in private fields.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HostsEmptyScreenSingletons {
    public static final HostsEmptyScreenSingletons INSTANCE = new HostsEmptyScreenSingletons();

    /**
     * Each wrapper is created with the tracked flag set to false and is built only once, during
     * static initialization.
     */
    private static Function3 lambda_148838584 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(148838584, false, HostsIconContent.INSTANCE);
    private static Function3 lambda_1064323832 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1064323832, false, ContinueButtonContent.INSTANCE);
    private static Function3 lambda_1399024780 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1399024780, false, DiscoverButtonContent.INSTANCE);
    private static Function2 lambda_1187272298 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1187272298, false, EmptyCardPlainLambda.INSTANCE);
    private static Function2 lambda_n660650958 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-660650958, false, EmptyCardWithTextLambda.INSTANCE);
    private static Function2 lambda_n1440234423 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1440234423, false, EmptyCardWithTitleLambda.INSTANCE);
    private static Function2 lambda_n1835250610 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1835250610, false, EmptyCardNoSubtitleLambda.INSTANCE);

    /**
     * Returns the same wrapper on every call, so all callers share one instance.
     */
    public final Function3 getContinueButtonContent() {
        return lambda_1064323832;
    }

    public final Function3 getDiscoverButtonContent() {
        return lambda_1399024780;
    }

    public final Function3 getHostsIconContent() {
        return lambda_148838584;
    }
}
