/*
 * Renders the biometric key editor screen's title text in the theme's onSurface color. It is one
 * shared instance, wrapped once by BiometricKeyEditorSingletons, and is called through invoke.
 */
package keychain;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

final class BiometricKeyEditorTitle implements Function2 {
   public static final BiometricKeyEditorTitle instance = new BiometricKeyEditorTitle();

   /**
    * Each non-skipped pass resolves the title string from resources and the color from AppTheme,
    * both through the current composer, so they follow the current configuration and theme. The
    * pass is skipped only when the low two bits of $changed equal 2 and the composer allows
    * skipping. The trace key matches the wrapper key in BiometricKeyEditorSingletons.
    */
   public final void renderTitle(Composer $composer, int $changed) {
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(124580652, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeBiometricKeyEditorScreenKt.lambda$124580652.<anonymous> (ComposeBiometricKeyEditorScreen.kt:275)");
         }

         // 131070 marks every TextKt parameter except the text itself and the color as defaulted.
         // The color is taken from the theme's onSurface each time this renders.
         Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.edit_biometric_ssh_key_screen_title, $composer, 6), null, AppTheme.INSTANCE.getColors($composer, 6).getOnSurface(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262138);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Unboxes the runtime's arguments; flags that are not a Number throw a ClassCastException
      // here.
      this.renderTitle((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
