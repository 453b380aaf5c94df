/*
 * Holds three Compose lambda singletons for the hosts-screen top app bar, each built by
 * composableLambdaInstance with a fixed key. They cover a sample bar, a preview bar and the search
 * icon. Only the search icon lambda has a getter.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import kotlin.jvm.functions.Function2;

public final class HostsScreenBaseModeTopAppBarSingletons {
    public static final HostsScreenBaseModeTopAppBarSingletons INSTANCE = new HostsScreenBaseModeTopAppBarSingletons();

    /**
     * Each key here matches the trace key that the wrapped class reports in its own render method.
     */
    private static Function2 topAppBarLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1165143905, false, TopAppBarContentLambda.INSTANCE);

    private static Function2 previewLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(602671633, false, TopAppBarPreviewLambda.INSTANCE);
    /**
     * Wraps SearchIconLambda; exposed through getSearchIconLambda.
     */
    private static Function2 searchIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1969970390, false, SearchIconLambda.INSTANCE);

    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }
}
