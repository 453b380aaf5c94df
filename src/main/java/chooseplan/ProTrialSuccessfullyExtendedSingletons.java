package chooseplan;

import ru.q_2;

/**
 * Holds the Done button label lambda, created once when the class loads.
 */
public final class ProTrialSuccessfullyExtendedSingletons {
   public static final ProTrialSuccessfullyExtendedSingletons INSTANCE = new ProTrialSuccessfullyExtendedSingletons();
   /**
    * The key must match the one passed to w_2.b0 in the lambda.
    */
   private static q_2 lambda = q1.h_2.b(-1310932375, false, ProTrialSuccessfullyExtendedLambda.INSTANCE);

   public final q_2 getLambda() {
      return lambda;
   }
}
