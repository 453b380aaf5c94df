/*
 * Renders the top bar title with the theme's title typography. It shows the font-settings title
 * when settingsMode is true and the color-settings title otherwise. invoke unpacks the composer
 * and flags and delegates to renderTitle.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class TitleText implements Function2 {
   /**
    * Fixed at construction, so the title changes only when a new instance is built with a
    * different value.
    */
   final boolean settingsMode;

   TitleText(boolean settingsMode) {
      this.settingsMode = settingsMode;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      this.renderTitle((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }

   public final void renderTitle(Composer $composer, int $changed) {
      // Skips recomposition when the flags report no change and the composer allows skipping.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
         return;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1941166093, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeColorSchemeManagerScreen.<anonymous>.<anonymous> (ComposeColorSchemeManagerScreen.kt:68)");
      }

      // Example: settingsMode true resolves font_settings_dialog_title and false resolves
      // color_settings_dialog_title, both read through stringResource on each composition that is
      // not skipped.
      bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(this.settingsMode ? R.string.font_settings_dialog_title : R.string.color_settings_dialog_title, $composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography($composer, 6).getTitle(), $composer, 0, 0, 131070);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }
}
