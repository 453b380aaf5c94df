package chooseplan;

import kotlin.jvm.functions.Function3;

/**
 * Holds the single composable lambda for the Done button label, created once at class load.
 */
public final class EndOfTrialTeamStartedSingletons {
   public static final EndOfTrialTeamStartedSingletons INSTANCE = new EndOfTrialTeamStartedSingletons();
   private static Function3 lambda;

   static {
      // The key must match the one used in the lambda's ComposerKt.traceEventStart call.
      lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-890078796, false, EndOfTrialTeamStartedLambda.INSTANCE);
   }

   public final Function3 getLambda() {
      return lambda;
   }
}
