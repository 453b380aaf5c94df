/*
 * Draws the back-navigation arrow for the host selector screen. It uses the auto-mirrored filled
 * arrow, so the arrow flips in right-to-left layouts, and the localized content_description_back
 * string is its label. SshKeyHostSelectorSingletons wraps INSTANCE as a composable lambda, and the
 * runtime calls invoke.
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

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

final class SshKeyHostSelectorBackIcon implements Function2 {
    public static final SshKeyHostSelectorBackIcon INSTANCE = new SshKeyHostSelectorBackIcon();

    SshKeyHostSelectorBackIcon() {
    }

    public final void render(Composer composer, int changed) {
        // When the flags report no pending or forced change (low bits exactly 2) and the composer
        // is skipping, the arrow from the last pass is left as is.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(577067965, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyHostSelectorScreenKt.lambda$577067965.<anonymous> (ComposeSshKeyHostSelectorScreen.kt:269)");
        }
        // The description is fetched through the composer on each non-skipped pass, so it follows
        // locale changes.
        bridges.Material3Bridges.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Converts the runtime's two arguments to a Composer and an int flag value and forwards them
     * to render.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
