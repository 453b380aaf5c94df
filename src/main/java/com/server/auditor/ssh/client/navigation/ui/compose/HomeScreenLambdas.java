/*
 * Wraps HomeScreenContentLambda once at class load under key 1479248528 and returns that single
 * four-argument wrapper to every caller.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import kotlin.jvm.functions.Function4;

public final class HomeScreenLambdas {

    public static final HomeScreenLambdas instance = new HomeScreenLambdas();
    private static Function4 homeLambda;

    static {
        homeLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1479248528, false, HomeScreenContentLambda.instance);
    }

    public final Function4 getHomeLambda() {
        return homeLambda;
    }
}
