/*
 * Composable body that draws the auto-mirrored back arrow with the localized back description. Its
 * content matches BackIconSingleton but sits under a different key, 2044251873, exposed as
 * toolbarBackLambda by SnippetHostsComposables.
 */
package snippets;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ToolbarBackSingleton implements Function2<Composer, Integer, Unit> {
    public static final ToolbarBackSingleton INSTANCE = new ToolbarBackSingleton();

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // Only the low two bits count: $changed 2 lets a skipping composer skip, while 3 or 0
        // emits the arrow again.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2044251873, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeDefaultSnippetHostsSelectScreenKt.lambda$2044251873.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:346)");
        }
        // The auto-mirrored arrow flips in right-to-left layouts, so it keeps pointing backward
        // there.
        Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, $composer, 6), null, 0L, $composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
