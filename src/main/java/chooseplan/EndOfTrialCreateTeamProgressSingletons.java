package chooseplan;

import kotlin.jvm.functions.Function3;

/**
 * Holds the single composable lambda for the team trial progress content, created once at class
 * load.
 */
public final class EndOfTrialCreateTeamProgressSingletons {
   public static final EndOfTrialCreateTeamProgressSingletons INSTANCE = new EndOfTrialCreateTeamProgressSingletons();
   private static Function3 lambda;

   static {
      // The key must match the one passed to ComposerKt.traceEventStart inside the lambda, so trace output lines up.
      lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1799580936, false, EndOfTrialCreateTeamProgressLambda.INSTANCE);
   }

   public final Function3 getLambda() {
      return lambda;
   }
}
