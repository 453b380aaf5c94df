/*
 * Draws the back-navigation arrow for the SSH key export screen. It uses the auto-mirrored arrow,
 * so the arrow flips in right-to-left layouts, and the localized content_description_back string
 * is its accessibility label. SshKeyExporterSingletons wraps INSTANCE as a composable lambda.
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

final class SshKeyExporterBackIcon implements Function2 {
    public static final SshKeyExporterBackIcon INSTANCE = new SshKeyExporterBackIcon();

    SshKeyExporterBackIcon() {
    }

    public final void render(Composer composer, int changed) {
        // If the changed flags say nothing is pending or forced (low bits exactly 2) and the
        // composer is skipping, the earlier icon is left untouched.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(738784148, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyExporterScreenKt.lambda$738784148.<anonymous> (ComposeSshKeyExporterScreen.kt:122)");
        }
        // The description is looked up on every non-skipped pass, so it follows the current
        // locale.
        bridges.Material3Bridges.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Adapts the Function2 call from the runtime: casts the first argument to Composer, unboxes
     * the second as the flags and calls render.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
