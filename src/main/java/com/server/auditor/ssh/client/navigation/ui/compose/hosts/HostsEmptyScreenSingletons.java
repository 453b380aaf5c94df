package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import ru.p_2;
import ru.q_2;

public final class HostsEmptyScreenSingletons {
    public static final HostsEmptyScreenSingletons INSTANCE = new HostsEmptyScreenSingletons();

    /**
     * Each composable body is wrapped once with a fixed key so every composition reuses the same
     * instance instead of allocating a new lambda; the key must match the one passed to the trace
     * call inside that body.
     */
    private static q_2 lambda_148838584 = q1.h_2.b(148838584, false, HostsIconContent.INSTANCE);
    private static q_2 lambda_1064323832 = q1.h_2.b(-1064323832, false, ContinueButtonContent.INSTANCE);
    private static q_2 lambda_1399024780 = q1.h_2.b(-1399024780, false, DiscoverButtonContent.INSTANCE);
    /**
     * The four card singletons have no getter here; they differ only in the VaultAccessDefault
     * flags and text they pass.
     */
    private static p_2 lambda_1187272298 = q1.h_2.b(1187272298, false, EmptyCardPlainLambda.INSTANCE);
    private static p_2 lambda_n660650958 = q1.h_2.b(-660650958, false, EmptyCardWithTextLambda.INSTANCE);
    private static p_2 lambda_n1440234423 = q1.h_2.b(-1440234423, false, EmptyCardWithTitleLambda.INSTANCE);
    private static p_2 lambda_n1835250610 = q1.h_2.b(-1835250610, false, EmptyCardNoSubtitleLambda.INSTANCE);

    public final q_2 getContinueButtonContent() {
        return lambda_1064323832;
    }

    public final q_2 getDiscoverButtonContent() {
        return lambda_1399024780;
    }

    public final q_2 getHostsIconContent() {
        return lambda_148838584;
    }
}
