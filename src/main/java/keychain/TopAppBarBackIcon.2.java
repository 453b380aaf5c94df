/*
 * Draws the navigation icon of the generator's top app bar. It picks a panel icon or a mirrored
 * back arrow from the two flags it captures and adds the localized back content description.
 */
package keychain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import com.server.auditor.ssh.client.R;

import filledicons.PanelIcon;

import kotlin.jvm.functions.Function2;

import icons.IconSets;

import androidx.compose.material3.IconKt;

import mirroredicons.BackArrowIcon;

import androidx.compose.ui.res.StringResources_androidKt;

final class TopAppBarBackIcon implements Function2 {
   final boolean isFromObleZa;
   final boolean isInPanel;

   TopAppBarBackIcon(boolean isFromObleZa, boolean isInPanel) {
      this.isFromObleZa = isFromObleZa;
      this.isInPanel = isInPanel;
   }

   public final void render(Composer composer, int flags) {
      if ((flags & 3) == 2 && composer.i()) {
         composer.M();
         return;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1205674468, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.WebAuthnKeyGeneratorTopAppBar.<anonymous>.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:139)");
      }

      // The panel icon appears only when isInPanel is true and isFromObleZa is false. For example,
      // isInPanel true with isFromObleZa true still shows the back arrow, as does any call outside
      // a panel.
      IconKt.Icon(!isFromObleZa && isInPanel ? PanelIcon.get(IconSets.Filled.INSTANCE) : BackArrowIcon.get(IconSets.Mirrored.INSTANCE.getFilled()),
              StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }

   @Override
   public Object invoke(Object o, Object o1) {
      render((Composer) o, ((Number) o1).intValue());
      return Unit.INSTANCE;
   }
}
