/*
 * Draws the filled search icon for the identity selection screen. Its description comes from a
 * string resource. The shared instance is wrapped in IdentitySelectSingletons and entered through
 * invoke.
 */
package keychain;

import androidx.compose.material.icons.filled.SearchKt;
import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.ui.graphics.vector.VectorPainterKt;

import androidx.compose.ui.res.StringResources_androidKt;

final class IdentitySelectSearchIcon implements Function2 {
    public static final IdentitySelectSearchIcon instance = new IdentitySelectSearchIcon();

    /**
     * Skips when the low two bits of $changed equal 2 and the composer allows it. Otherwise it
     * looks up the localized "search" description through the composer on each pass and draws the
     * icon. The trace key equals the wrapper key in IdentitySelectSingletons.
     */
    public final void renderSearchIcon(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1073702416, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeIdentitySelectScreenKt.lambda$1073702416.<anonymous> (ComposeIdentitySelectScreen.kt:231)");
            }

            Material3Bridges.Icon(SearchKt.getSearch(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.search, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the runtime's arguments; a mismatched type fails with a ClassCastException.
        this.renderSearchIcon((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
