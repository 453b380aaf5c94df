package chooseplan;

import kotlin.jvm.functions.Function3;

/**
 * Holds the purchase progress lambda, created once at class load.
 */
public final class ProcessingPurchaseSingletons {
   public static final ProcessingPurchaseSingletons INSTANCE = new ProcessingPurchaseSingletons();
   private static Function3 lambda;

   static {
      // The key must match the one passed to ComposerKt.traceEventStart in the lambda.
      lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1593690000, false, ProcessingPurchaseLambda.INSTANCE);
   }

   public final Function3 getLambda() {
      return lambda;
   }
}
