/*
 * Wraps each label and dialog singleton, once when the class loads, in a composable-lambda wrapper
 * under its own fixed key. Getters hand these wrappers out, so callers reuse the same instances on
 * every composition instead of building new lambdas.
 */
package sentry.presentation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
   public static final ComposableSingletons INSTANCE = new ComposableSingletons();
   /**
    * Passing false marks the wrapper as not tracked for later changes to its body. Each integer
    * key equals the one the wrapped lambda passes to its trace start.
    */
   private static Function3 lambda$1808682730 = ComposableLambdaKt.composableLambdaInstance(1808682730, false, SendButtonLambda.INSTANCE);
   private static Function3 lambda$_1880509784 = ComposableLambdaKt.composableLambdaInstance(-1880509784, false, CancelButtonLambda.INSTANCE);
   private static Function2 lambda$_1278668807 = ComposableLambdaKt.composableLambdaInstance(-1278668807, false, SendTestEventLambda.INSTANCE);
   private static Function2 lambda$1349109958 = ComposableLambdaKt.composableLambdaInstance(1349109958, false, ErrorMessageLambda.INSTANCE);
   private static Function2 lambda$1694760904 = ComposableLambdaKt.composableLambdaInstance(1694760904, false, TestEventDialogLambda.INSTANCE);

   public final Function2 getLambda$_1278668807$app_alpha() {
      return lambda$_1278668807;
   }

   public final Function3 getLambda$_1880509784$app_alpha() {
      return lambda$_1880509784;
   }

   public final Function2 getLambda$1349109958$app_alpha() {
      return lambda$1349109958;
   }

   public final Function3 getLambda$1808682730$app_alpha() {
      return lambda$1808682730;
   }
}
