/*
 * Draws the title of the SSH key export screen: the localized key_export_to string in the app
 * theme's title typography, with all other Text options left at their defaults.
 * SshKeyExporterSingletons wraps INSTANCE as a composable lambda, and the runtime calls invoke.
 */
package keychain;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class SshKeyExporterTitle implements Function2 {
    public static final SshKeyExporterTitle INSTANCE = new SshKeyExporterTitle();

    SshKeyExporterTitle() {
    }

    public final void render(Composer composer, int changed) {
        // The whole body is skipped when the flags show no change or force (low bits exactly 2)
        // and the composer permits skipping; the previous text then stays on screen.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-326096844, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyExporterScreenKt.lambda$-326096844.<anonymous> (ComposeSshKeyExporterScreen.kt:113)");
        }
        // Both the string and the typography are read through the composer, so a locale or theme
        // change shows up on the next pass.
        bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.key_export_to, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Function2 entry point: casts and unboxes the two runtime arguments and delegates to render.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
