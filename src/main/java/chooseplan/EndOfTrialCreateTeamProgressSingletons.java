package chooseplan;

import ru.q_2;

/**
 * Holds the single composable lambda for the team trial progress content, created once at class
 * load.
 */
public final class EndOfTrialCreateTeamProgressSingletons {
   public static final EndOfTrialCreateTeamProgressSingletons INSTANCE = new EndOfTrialCreateTeamProgressSingletons();
   private static q_2 lambda;

   static {
      // The key must match the one passed to w_2.b0 inside the lambda, so trace output lines up.
      lambda = q1.h_2.b(-1799580936, false, EndOfTrialCreateTeamProgressLambda.INSTANCE);
   }

   public final q_2 getLambda() {
      return lambda;
   }
}
