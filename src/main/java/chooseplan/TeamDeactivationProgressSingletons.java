/*
 * Builds one composable lambda wrapping TeamDeactivationProgressContent.INSTANCE at class load,
 * keyed by -1541273731 with tracking off; getContent returns that same instance on each call.
 */
package chooseplan;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class TeamDeactivationProgressSingletons {
    public static final TeamDeactivationProgressSingletons INSTANCE = new TeamDeactivationProgressSingletons();
    private static Function3 content = ComposableLambdaKt.composableLambdaInstance(-1541273731, false, TeamDeactivationProgressContent.INSTANCE);

    public final Function3 getContent() {
        return content;
    }
}
