package keychain;

import lambdas.ComposableLambdas;

import functions.Function2;

public final class BiometricKeyGeneratorSingletons {
   public static final BiometricKeyGeneratorSingletons instance = new BiometricKeyGeneratorSingletons();
   /**
    * Both lambdas are built once and shared by every caller. Each key matches the one used in its
    * body's trace call.
    */
   private static Function2 createTitle = ComposableLambdas.create(1586705890, false, BiometricKeyGeneratorTitle.instance);
   private static Function2 saveButton = ComposableLambdas.create(933509904, false, BiometricKeyGeneratorSaveButton.instance);

   public final Function2 getCreateTitle() {
      return createTitle;
   }

   public final Function2 getSaveButton() {
      return saveButton;
   }
}
