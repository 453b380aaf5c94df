package com.server.auditor.ssh.client.navigation.ui.compose;

import ru.Function4;

public final class HomeScreenLambdas {

    public static final HomeScreenLambdas instance = new HomeScreenLambdas();
    private static Function4 homeLambda;

    static {
        // The single home composable is registered once under a fixed key with no captures.
        homeLambda = q1.h_2.b(1479248528, false, HomeScreenContentLambda.instance);
    }

    public final Function4 getHomeLambda() {
        return homeLambda;
    }
}
