/*
 * Creates the biometric key generator screen's title and save-icon composable wrappers once, at
 * class load. The getters return those same objects every time. Each wrapper key repeats the trace
 * key of the renderer it wraps.
 */
package keychain;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class BiometricKeyGeneratorSingletons {
   public static final BiometricKeyGeneratorSingletons instance = new BiometricKeyGeneratorSingletons();
   /**
    * Untracked (false) wrapper around the stateless title renderer; since nothing it reads comes
    * from parameters, sharing one static instance is enough.
    */
   private static Function2 createTitle = ComposableLambdaKt.composableLambdaInstance(1586705890, false, BiometricKeyGeneratorTitle.instance);
   private static Function2 saveButton = ComposableLambdaKt.composableLambdaInstance(933509904, false, BiometricKeyGeneratorSaveButton.instance);

   public final Function2 getCreateTitle() {
      return createTitle;
   }

   public final Function2 getSaveButton() {
      return saveButton;
   }
}
