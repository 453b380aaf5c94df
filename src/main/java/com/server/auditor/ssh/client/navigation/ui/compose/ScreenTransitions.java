package com.server.auditor.ssh.client.navigation.ui.compose;

import r.g0_2;
import r.l_2;

public final class ScreenTransitions {

    public static final ScreenTransitions instance = new ScreenTransitions();
    private static final androidx.compose.animation.h_2 enterTransition;
    private static final androidx.compose.animation.j_2 exitTransition;

    private ScreenTransitions() {
    }

    static {
        enterTransition = androidx.compose.animation.f_2.o(l_2.l(100, 0, g0_2.c(), 2, null),
                0.0F,
                2,
                null);
        exitTransition = androidx.compose.animation.f_2.q(l_2.l(100, 0, g0_2.d(), 2, null),
                0.0F,
                2,
                null);
    }

    public final androidx.compose.animation.h_2 getEnterTransition() {
        return enterTransition;
    }

    public final androidx.compose.animation.j_2 getExitTransition() {
        return exitTransition;
    }
}
