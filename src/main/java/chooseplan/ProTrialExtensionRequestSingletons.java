package chooseplan;

import ru.q_2;

/**
 * Holds the trial extension progress lambda, created once at class load.
 */
public final class ProTrialExtensionRequestSingletons {
   public static final ProTrialExtensionRequestSingletons INSTANCE = new ProTrialExtensionRequestSingletons();
   private static q_2 lambda;

   static {
      // The key must match the one passed to w_2.b0 inside the lambda.
      lambda = q1.h_2.b(2069115573, false, ProTrialExtensionRequestLambda.INSTANCE);
   }

   public final q_2 getLambda() {
      return lambda;
   }
}
