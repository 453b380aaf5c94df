/*
 * Holds one composable lambda per piece of the new SFTP connection screen. Each static field wraps
 * a render singleton with composableLambdaInstance once, at class initialization. The getters,
 * reached through INSTANCE, hand out that same object on every call. The integer passed to each
 * wrapper matches the traceEventStart key inside the matching render method, so trace events line
 * up with the holder's entry.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

public final class NewSftpConnectionScreenComposables {

    public static final NewSftpConnectionScreenComposables INSTANCE = new NewSftpConnectionScreenComposables();

    /**
     * The false argument creates the lambda untracked, and nothing in this class reassigns these
     * fields after initialization.
     */
    private static kotlin.jvm.functions.Function2 titleLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1472706317, false, NewSftpTitleLambda.INSTANCE);
    private static kotlin.jvm.functions.Function2 dismissIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1962270637, false, NewSftpDismissIconLambda.INSTANCE);
    private static kotlin.jvm.functions.Function2 searchIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1260234086, false, NewSftpSearchIconLambda.INSTANCE);
    private static kotlin.jvm.functions.Function2 backIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1054541551, false, NewSftpBackIconLambda.INSTANCE);
    /**
     * Wraps a block identical to the one in searchIconLambda, but under its own key, so the two
     * get separate groups.
     */
    private static kotlin.jvm.functions.Function2 trailingSearchIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1908955032, false, NewSftpTrailingSearchIconLambda.INSTANCE);

    public final kotlin.jvm.functions.Function2 getBackIconLambda() {
        return backIconLambda;
    }

    public final kotlin.jvm.functions.Function2 getSearchIconLambda() {
        return searchIconLambda;
    }

    public final kotlin.jvm.functions.Function2 getTrailingSearchIconLambda() {
        return trailingSearchIconLambda;
    }

    public final kotlin.jvm.functions.Function2 getTitleLambda() {
        return titleLambda;
    }

    public final kotlin.jvm.functions.Function2 getDismissIconLambda() {
        return dismissIconLambda;
    }
}
