/*
 * Draws the filled Save icon as slot content for the biometric key generator screen. It is one
 * shared instance, wrapped once by BiometricKeyGeneratorSingletons. The runtime reaches it through
 * invoke, which unboxes the composer and change flags for renderSaveButton.
 */
package keychain;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.SaveKt;

final class BiometricKeyGeneratorSaveButton implements Function2 {
   public static final BiometricKeyGeneratorSaveButton instance = new BiometricKeyGeneratorSaveButton();

   /**
    * Skips when the low two bits of $changed equal 2 and the composer allows it, since the icon
    * depends on no parameter. The trace key is the same number BiometricKeyGeneratorSingletons
    * gives this instance's wrapper.
    */
   public final void renderSaveButton(Composer $composer, int $changed) {
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(933509904, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeBiometricKeyGeneratorScreenKt.lambda$933509904.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:162)");
         }

         // The description is the literal "Save", not a localized resource.
         Material3Bridges.Icon(SaveKt.getSave(Icons.Filled.INSTANCE), "Save", null, 0L, $composer, 48, 12);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Casting fails with a ClassCastException if the runtime passes other types.
      this.renderSaveButton((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
