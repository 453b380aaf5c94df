/*
 * Builds one composable lambda around TeamTrialRequestExtensionContent.INSTANCE at class load,
 * keyed by 1391777429 with tracking off; getContent returns that single instance on every call.
 */
package chooseplan;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class TeamTrialRequestExtensionSingletons {
    public static final TeamTrialRequestExtensionSingletons INSTANCE = new TeamTrialRequestExtensionSingletons();
    private static Function3 content = ComposableLambdaKt.composableLambdaInstance(1391777429, false, TeamTrialRequestExtensionContent.INSTANCE);

    public final Function3 getContent() {
        return content;
    }
}
