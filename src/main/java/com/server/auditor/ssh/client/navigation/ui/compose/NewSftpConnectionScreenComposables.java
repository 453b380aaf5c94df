package com.server.auditor.ssh.client.navigation.ui.compose;

/**
 * Holds the composable pieces of the new SFTP connection screen as single shared instances, so
 * every caller gets the same lambda object for each slot.
 */
public final class NewSftpConnectionScreenComposables {

    public static final NewSftpConnectionScreenComposables INSTANCE = new NewSftpConnectionScreenComposables();

    /**
     * Each lambda is wrapped once under a fixed key, and the same key is passed to traceEventStart
     * in its render method, so the two must change together.
     */
    private static ru.p_2 titleLambda = q1.h_2.b(1472706317, false, NewSftpTitleLambda.INSTANCE);
    private static ru.p_2 dismissIconLambda = q1.h_2.b(1962270637, false, NewSftpDismissIconLambda.INSTANCE);
    private static ru.p_2 searchIconLambda = q1.h_2.b(-1260234086, false, NewSftpSearchIconLambda.INSTANCE);
    private static ru.p_2 backIconLambda = q1.h_2.b(-1054541551, false, NewSftpBackIconLambda.INSTANCE);
    private static ru.p_2 trailingSearchIconLambda = q1.h_2.b(-1908955032, false, NewSftpTrailingSearchIconLambda.INSTANCE);

    public final ru.p_2 getBackIconLambda() {
        return backIconLambda;
    }

    public final ru.p_2 getSearchIconLambda() {
        return searchIconLambda;
    }

    public final ru.p_2 getTrailingSearchIconLambda() {
        return trailingSearchIconLambda;
    }

    public final ru.p_2 getTitleLambda() {
        return titleLambda;
    }

    public final ru.p_2 getDismissIconLambda() {
        return dismissIconLambda;
    }
}
