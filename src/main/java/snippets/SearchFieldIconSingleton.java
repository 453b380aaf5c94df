/*
 * Composable body that draws the default Search icon with the localized search description. Its
 * body matches SearchIconSingleton's, but it is kept as a separate lambda under its own key,
 * -988891904, exposed as searchFieldIconLambda in SnippetHostsComposables.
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

import androidx.compose.material.icons.filled.SearchKt;

final class SearchFieldIconSingleton implements Function2<Composer, Integer, Unit> {
    public static final SearchFieldIconSingleton INSTANCE = new SearchFieldIconSingleton();

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // Skips only when the low two bits of $changed are binary 10, for example 2, and only
        // while the composer is skipping; 0 or 3 re-emits the icon.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-988891904, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeDefaultSnippetHostsSelectScreenKt.lambda$-988891904.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:441)");
        }
        Material3Bridges.Icon(SearchKt.getSearch(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, $composer, 6), null, 0L, $composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
