package chooseplan;

import kotlin.jvm.functions.Function3;

/**
 * Holds the trial extension progress lambda, created once at class load.
 */
public final class ProTrialExtensionRequestSingletons {
   public static final ProTrialExtensionRequestSingletons INSTANCE = new ProTrialExtensionRequestSingletons();
   private static Function3 lambda;

   static {
      // The key must match the one passed to ComposerKt.traceEventStart inside the lambda.
      lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2069115573, false, ProTrialExtensionRequestLambda.INSTANCE);
   }

   public final Function3 getLambda() {
      return lambda;
   }
}
