package chooseplan;

import kotlin.jvm.functions.Function3;

/**
 * Holds the Done button label lambda, created once when the class loads.
 */
public final class ProSuccessfullyDeactivatedSingletons {
   public static final ProSuccessfullyDeactivatedSingletons INSTANCE = new ProSuccessfullyDeactivatedSingletons();
   /**
    * The key must match the one passed to ComposerKt.traceEventStart in the lambda.
    */
   private static Function3 lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1524027393, false, ProSuccessfullyDeactivatedLambda.INSTANCE);

   public final Function3 getLambda() {
      return lambda;
   }
}
