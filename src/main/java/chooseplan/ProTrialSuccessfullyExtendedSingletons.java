package chooseplan;

import kotlin.jvm.functions.Function3;

/**
 * Holds the Done button label lambda, created once when the class loads.
 */
public final class ProTrialSuccessfullyExtendedSingletons {
   public static final ProTrialSuccessfullyExtendedSingletons INSTANCE = new ProTrialSuccessfullyExtendedSingletons();
   /**
    * The key must match the one passed to ComposerKt.traceEventStart in the lambda.
    */
   private static Function3 lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1310932375, false, ProTrialSuccessfullyExtendedLambda.INSTANCE);

   public final Function3 getLambda() {
      return lambda;
   }
}
