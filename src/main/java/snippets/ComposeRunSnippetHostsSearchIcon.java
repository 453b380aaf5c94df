/*
 * Draws the same default search icon and localized search description as the search button body,
 * but as a separate stateless instance. ComposeRunSnippetHostsSingletons wraps it under key
 * -1693427392, which matches its trace key. The boxed invoke unboxes its arguments and forwards
 * them to the typed invoke.
 */
package snippets;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.SearchKt;

final class ComposeRunSnippetHostsSearchIcon implements Function2 {
    public static final ComposeRunSnippetHostsSearchIcon INSTANCE = new ComposeRunSnippetHostsSearchIcon();

    ComposeRunSnippetHostsSearchIcon() {
    }

    public final void invoke(Composer composer, int i) {
        // The body skips to the group end only when the low flag bits are 2 and skipping is
        // enabled: flags 2 skip, while flags 0 draw.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1693427392, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeRunSnippetHostsSelectScreenKt.lambda$-1693427392.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:546)");
            }
            // The final 12 leaves the modifier and tint to their defaults.
            Material3Bridges.Icon(SearchKt.getSearch(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
