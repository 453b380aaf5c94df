package com.server.auditor.ssh.client.navigation.ui.compose;

/**
 * Holds the title, dismiss icon and content lambdas of the notifications screen as shared single
 * instances, each under its own fixed key.
 */
public final class NotificationsScreenComposables {

    public static final NotificationsScreenComposables INSTANCE = new NotificationsScreenComposables();

    private static ru.p_2 titleLambda = q1.h_2.b(1600549828, false, NotificationsTitleLambda.INSTANCE);
    private static ru.p_2 dismissIconLambda = q1.h_2.b(1766569764, false, NotificationsDismissIconLambda.INSTANCE);
    private static ru.q_2 contentLambda = q1.h_2.b(1479176990, false, NotificationsContentLambda.INSTANCE);

    public final ru.q_2 getContentLambda() {
        return contentLambda;
    }

    public final ru.p_2 getTitleLambda() {
        return titleLambda;
    }

    public final ru.p_2 getDismissIconLambda() {
        return dismissIconLambda;
    }
}
