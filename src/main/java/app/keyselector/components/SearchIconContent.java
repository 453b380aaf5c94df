/*
 * Draws the default filled search icon with the localized search content description, using the
 * same skip-then-trace structure as the back icon. The single instance is wrapped under key
 * 75250187 and returned by getSearchIconLambda.
 */
package app.keyselector.components;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.SearchKt;

import androidx.compose.ui.res.StringResources_androidKt;

final class SearchIconContent implements Function2 {
    public static final SearchIconContent instance = new SearchIconContent();

    public final void Content(Composer composer, int changed) {
        // Skipping needs both conditions: the low two bits of changed must equal 2, and the
        // composer must report that it may skip. Any other combination redraws the icon.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(75250187, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ComposableSingletons$SshKeySelectBaseTopAppBarKt.lambda$75250187.<anonymous> (SshKeySelectBaseTopAppBar.kt:116)");
        }
        bridges.Material3Bridges.Icon(SearchKt.getSearch(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.new_key_selector_top_bar_search_content_description, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if this is called with anything other than a Composer
        // and a Number.
        Content((Composer)obj, ((Number)obj2).intValue());
        return Unit.INSTANCE;
    }
}
