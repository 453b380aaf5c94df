/*
 * Draws the filled Search icon, labeled with the localized search string, as the body of a
 * composable lambda. CommonListPaneSingletons wraps its one shared instance. invoke unpacks the
 * Composer and flags, and renderContent either keeps the previous output or emits the icon.
 */
package ui.compose.components;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.SearchKt;

final class SearchIconLambda implements Function2 {
    public static final SearchIconLambda INSTANCE = new SearchIconLambda();

    public final void renderContent(Composer composer, int i) {
        // The body is skipped only when bit 0 is clear and bit 1 is set, and the composer also
        // reports that skipping is allowed.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key equals the key CommonListPaneSingletons registers for the
                // wrapper, so the trace events belong to that lambda.
                ComposerKt.traceEventStart(-1541328970, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$CommonListPaneScreenBaseModeTopAppBarKt.lambda$-1541328970.<anonymous> (CommonListPaneScreenBaseModeTopAppBar.kt:129)");
            }
            // The default mask 12 leaves the modifier and tint at their defaults, which matches
            // the null and 0L passed.
            Material3Bridges.Icon(SearchKt.getSearch(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
