/*
 * Holds the title, dismiss icon and content lambdas for the notifications screen. Each is wrapped
 * once at class initialization with composableLambdaInstance, untracked, under the key its render
 * method traces. The getters, reached through INSTANCE, return those same objects every time.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

public final class NotificationsScreenComposables {

    public static final NotificationsScreenComposables INSTANCE = new NotificationsScreenComposables();

    private static kotlin.jvm.functions.Function2 titleLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1600549828, false, NotificationsTitleLambda.INSTANCE);
    private static kotlin.jvm.functions.Function2 dismissIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1766569764, false, NotificationsDismissIconLambda.INSTANCE);
    /**
     * This field is a Function3 rather than a Function2 because the content lambda also takes the
     * inner paddings.
     */
    private static kotlin.jvm.functions.Function3 contentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1479176990, false, NotificationsContentLambda.INSTANCE);

    public final kotlin.jvm.functions.Function3 getContentLambda() {
        return contentLambda;
    }

    public final kotlin.jvm.functions.Function2 getTitleLambda() {
        return titleLambda;
    }

    public final kotlin.jvm.functions.Function2 getDismissIconLambda() {
        return dismissIconLambda;
    }
}
