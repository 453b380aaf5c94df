package chooseplan;

import ru.q_2;

/**
 * Holds the purchase progress lambda, created once at class load.
 */
public final class ProcessingPurchaseSingletons {
   public static final ProcessingPurchaseSingletons INSTANCE = new ProcessingPurchaseSingletons();
   private static q_2 lambda;

   static {
      // The key must match the one passed to w_2.b0 in the lambda.
      lambda = q1.h_2.b(-1593690000, false, ProcessingPurchaseLambda.INSTANCE);
   }

   public final q_2 getLambda() {
      return lambda;
   }
}
