/*
 * Draws a search icon for the host selector: the default filled search glyph with the localized
 * search string as its content description. It emits the same icon as
 * SshKeyHostSelectorSearchIcon; the two differ only in their group key.
 * SshKeyHostSelectorSingletons wraps INSTANCE as a composable lambda.
 */
package keychain;

import androidx.compose.material3.IconKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.SearchKt;

final class SshKeyHostSelectorSearchAction implements Function2 {
    public static final SshKeyHostSelectorSearchAction INSTANCE = new SshKeyHostSelectorSearchAction();

    SshKeyHostSelectorSearchAction() {
    }

    public final void render(Composer composer, int changed) {
        // Emission is skipped only when the low change bits are exactly 2, meaning no change and
        // no force, and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(627272198, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyHostSelectorScreenKt.lambda$627272198.<anonymous> (ComposeSshKeyHostSelectorScreen.kt:212)");
        }
        // The search label is resolved on every non-skipped pass, so it tracks the current locale.
        bridges.Material3Bridges.Icon(SearchKt.getSearch(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Function2 entry point used by the runtime: casts the composer, unboxes the flags and
     * delegates to render.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
