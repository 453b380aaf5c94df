package chooseplan;

import ru.q_2;

/**
 * Holds the single composable lambda for the Done button label, created once at class load.
 */
public final class EndOfTrialTeamStartedSingletons {
   public static final EndOfTrialTeamStartedSingletons INSTANCE = new EndOfTrialTeamStartedSingletons();
   private static q_2 lambda;

   static {
      // The key must match the one used in the lambda's w_2.b0 trace call.
      lambda = q1.h_2.b(-890078796, false, EndOfTrialTeamStartedLambda.INSTANCE);
   }

   public final q_2 getLambda() {
      return lambda;
   }
}
