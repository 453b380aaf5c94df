/*
 * Creates a single composable lambda around TeamTrialSuccessfullyExtendedButton.INSTANCE at class
 * load, keyed by 680322927 with tracking off; getContent returns that same instance whenever
 * called.
 */
package chooseplan;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class TeamTrialSuccessfullyExtendedSingletons {
    public static final TeamTrialSuccessfullyExtendedSingletons INSTANCE = new TeamTrialSuccessfullyExtendedSingletons();
    private static Function3 content = ComposableLambdaKt.composableLambdaInstance(680322927, false, TeamTrialSuccessfullyExtendedButton.INSTANCE);

    public final Function3 getContent() {
        return content;
    }
}
