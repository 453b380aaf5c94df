/*
 * Supplies the top bar's save control. invoke unpacks the row scope, composer and flags and calls
 * renderNavigationIcon. That method caches a click lambda and shows an IconButton with the
 * save-button icon. Each click sends ViewModelAction.ExitAction to the screen's view model instead
 * of navigating directly.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class NavigationIconButton implements Function3 {
   /**
    * View model that receives the exit action. A different instance causes the cached click lambda
    * to be rebuilt.
    */
   final ColorSchemeManagerScreenViewModel viewModel;

   NavigationIconButton(ColorSchemeManagerScreenViewModel viewModel) {
      this.viewModel = viewModel;
   }

   private static final Unit sendExitAction(ColorSchemeManagerScreenViewModel viewModel) {
      viewModel.sendComposeAction(ColorSchemeManagerScreenViewModel.ViewModelAction.ExitAction.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      this.renderNavigationIcon((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
      return Unit.INSTANCE;
   }

   public final void renderNavigationIcon(RowScope $this$TopAppBar, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
      // Skips when the flags report no change and the composer allows skipping.
      if (($changed & 17) == 16 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
         return;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1660601896, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeColorSchemeManagerScreen.<anonymous>.<anonymous> (ComposeColorSchemeManagerScreen.kt:88)");
      }

      $composer.startReplaceGroup(5004770);
      boolean invalid = $composer.changedInstance(this.viewModel);
      ColorSchemeManagerScreenViewModel screenViewModel = this.viewModel;
      Object value = $composer.rememberedValue();
      // The lambda is created on first composition or for a new view model instance. Otherwise the
      // remembered one is reused, so IconButton receives a stable callback.
      if (invalid || value == Composer.Companion.getEmpty()) {
         value = (Function0) () -> sendExitAction(screenViewModel);
         $composer.updateRememberedValue(value);
      }

      Function0 saveClick = (Function0) value;
      $composer.endReplaceGroup();
      // The saveClick lambda is the click handler, and the save-button icon from
      // ComposeColorSchemeManagerSingletons is the button content.
      IconButtonKt.IconButton(saveClick, null, false, null, null, null, ComposeColorSchemeManagerSingletons.INSTANCE.getSaveButton(), $composer, 1572864, 62);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }
}
