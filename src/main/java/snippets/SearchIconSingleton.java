/*
 * Composable body that draws the default Search icon labelled with the localized search string.
 * SnippetHostsComposables wraps it as searchIconLambda under key -902602610, the same key its
 * trace call uses, apart from the search-field icon with identical content.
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

final class SearchIconSingleton implements Function2<Composer, Integer, Unit> {
    public static final SearchIconSingleton INSTANCE = new SearchIconSingleton();

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // $changed 2 with a skipping composer ends the group with nothing new emitted; 3 or 0
        // draws the icon.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // The trace start and end are each guarded by the same check, and the skip path returns
        // before either runs.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-902602610, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeDefaultSnippetHostsSelectScreenKt.lambda$-902602610.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:354)");
        }
        Material3Bridges.Icon(SearchKt.getSearch(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, $composer, 6), null, 0L, $composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
