/*
 * Draws the filled search icon, labelled with the localized search string, as one shared
 * composable lambda. It is called through Function2 and skips when the parent reports no change
 * and the composer allows skipping.
 */
package snippets;

import androidx.compose.material.icons.filled.SearchKt;
import bridges.Material3Bridges;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import com.server.auditor.ssh.client.R;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material.icons.filled.SaveKt;

final class SearchIconLambda implements Function2 {
   /**
    * This object holds no state, so a single instance serves every caller.
    */
   public static final SearchIconLambda instance = new SearchIconLambda();

   public final void renderSearchIcon(Composer composer, int changed) {
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1359497552, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$SnippetsScreenBaseModeTopAppBarKt.lambda$-1359497552.<anonymous> (SnippetsScreenBaseModeTopAppBar.kt:237)");
         }

         // The trailing 12 sets the third and fourth bits, which leaves the modifier and tint at
         // their defaults; they are passed here as null and 0.
         Material3Bridges.Icon(SearchKt.getSearch(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      this.renderSearchIcon((Composer) composerArg, ((Number) changedArg).intValue());
      return Unit.INSTANCE;
   }
}
