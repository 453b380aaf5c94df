/*
 * Draws the host selector's search icon: the default filled search glyph labelled with the
 * localized search string. Its output matches SshKeyHostSelectorSearchAction, but it uses its own
 * group key. SshKeyHostSelectorSingletons wraps INSTANCE as a composable lambda, and the runtime
 * calls invoke.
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

final class SshKeyHostSelectorSearchIcon implements Function2 {
    public static final SshKeyHostSelectorSearchIcon INSTANCE = new SshKeyHostSelectorSearchIcon();

    SshKeyHostSelectorSearchIcon() {
    }

    public final void render(Composer composer, int changed) {
        // If the flags show nothing changed or forced (low bits exactly 2) and the composer is
        // skipping, the icon from the earlier pass stays.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1520431763, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyHostSelectorScreenKt.lambda$1520431763.<anonymous> (ComposeSshKeyHostSelectorScreen.kt:396)");
        }
        // The label is looked up through the composer each time the body runs, so locale changes
        // appear on the next pass.
        bridges.Material3Bridges.Icon(SearchKt.getSearch(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Runtime entry through Function2: the composer is cast, the flags unboxed, and render does
     * the work.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
