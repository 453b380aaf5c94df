package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import ru.p_2;

/**
 * Holds the cached composable lambdas used by the hosts top app bar; each one is built once when
 * the class loads and shared after that.
 */
public final class HostsScreenBaseModeTopAppBarSingletons {
    public static final HostsScreenBaseModeTopAppBarSingletons INSTANCE = new HostsScreenBaseModeTopAppBarSingletons();

    /**
     * The key passed to the factory has to match the key used in the body's trace call, so the two
     * stay linked.
     */
    private static p_2 topAppBarLambda = q1.h_2.b(-1165143905, false, TopAppBarContentLambda.INSTANCE);

    private static p_2 previewLambda = q1.h_2.b(602671633, false, TopAppBarPreviewLambda.INSTANCE);
    private static p_2 searchIconLambda = q1.h_2.b(1969970390, false, SearchIconLambda.INSTANCE);

    public final p_2 getSearchIconLambda() {
        return searchIconLambda;
    }
}
