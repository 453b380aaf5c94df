/*
 * Creates one composable lambda around TeamSuccessfullyDeactivatedButton.INSTANCE at class load,
 * keyed by -929743377 with tracking off; getContent hands back that same instance every time.
 */
package chooseplan;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class TeamSuccessfullyDeactivatedSingletons {
    public static final TeamSuccessfullyDeactivatedSingletons INSTANCE = new TeamSuccessfullyDeactivatedSingletons();
    private static Function3 content = ComposableLambdaKt.composableLambdaInstance(-929743377, false, TeamSuccessfullyDeactivatedButton.INSTANCE);

    public final Function3 getContent() {
        return content;
    }
}
