/*
 * Holds the placeholder and header lambdas for the profile screen, each wrapped once with
 * composableLambdaInstance under the key its render method traces.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

public final class ProfileScreenComposables {

    public static final ProfileScreenComposables INSTANCE = new ProfileScreenComposables();

    /**
     * Declared before headerLambda; the header reads this field through getPlaceholderLambda only
     * when it renders, not during this class's initialization.
     */
    private static kotlin.jvm.functions.Function2 placeholderLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(193417524, false, ProfilePlaceholderLambda.INSTANCE);
    private static kotlin.jvm.functions.Function2 headerLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1512416888, false, ProfileHeaderLambda.INSTANCE);

    public final kotlin.jvm.functions.Function2 getHeaderLambda() {
        return headerLambda;
    }

    public final kotlin.jvm.functions.Function2 getPlaceholderLambda() {
        return placeholderLambda;
    }
}
