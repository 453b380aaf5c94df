/*
 * Supplies the top bar's back control as composable content. invoke unpacks the Composer and
 * change flags and calls renderBackButton. renderBackButton caches a click lambda and hands it to
 * a Material3 IconButton whose content is the shared back icon. Each click runs the onBack
 * callback given to the constructor.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class BackButton implements Function2 {
   /**
    * Callback run on each click. The cached click lambda is rebuilt whenever the composer reports
    * that this value changed.
    */
   final Function0 onBack;

   BackButton(Function0 onBack) {
      this.onBack = onBack;
   }

   private static final Unit navigateBack(Function0 onBack) {
      onBack.invoke();
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      this.renderBackButton((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }

   public final void renderBackButton(Composer $composer, int $changed) {
      // Returns early when the flags report no change and the composer allows skipping, so an
      // unchanged button is not redrawn.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
         return;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1269333199, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeColorSchemeManagerScreen.<anonymous>.<anonymous> (ComposeColorSchemeManagerScreen.kt:80)");
      }

      $composer.startReplaceGroup(5004770);
      boolean invalid = $composer.changed(this.onBack);
      Function0 callback = this.onBack;
      Object value = $composer.rememberedValue();
      // The lambda is created only on first composition, when the slot is empty, or when onBack
      // changed. Otherwise the remembered instance is reused, so IconButton gets a stable callback
      // instead of a new object on every pass.
      if (invalid || value == Composer.Companion.getEmpty()) {
         value = (Function0) () -> navigateBack(callback);
         $composer.updateRememberedValue(value);
      }

      Function0 onBackClick = (Function0) value;
      $composer.endReplaceGroup();
      // Passes the cached lambda as the click handler and the back icon from
      // ComposeColorSchemeManagerSingletons as the button content.
      IconButtonKt.IconButton(onBackClick, null, false, null, null, null, ComposeColorSchemeManagerSingletons.INSTANCE.getBackIcon(), $composer, 1572864, 62);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }
}
