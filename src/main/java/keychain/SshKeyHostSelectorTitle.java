/*
 * Draws the title of the host selector screen: the localized choose_the_host string in the app
 * theme's title typography, with the other Text options at their defaults.
 * SshKeyHostSelectorSingletons wraps INSTANCE as a composable lambda, and the runtime reaches
 * render through invoke.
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

final class SshKeyHostSelectorTitle implements Function2 {
    public static final SshKeyHostSelectorTitle INSTANCE = new SshKeyHostSelectorTitle();

    SshKeyHostSelectorTitle() {
    }

    public final void render(Composer composer, int changed) {
        // Nothing is emitted when the low change bits are exactly 2 (unchanged, not forced) and
        // the composer is skipping; the previous title stays on screen.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-411936256, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyHostSelectorScreenKt.lambda$-411936256.<anonymous> (ComposeSshKeyHostSelectorScreen.kt:387)");
        }
        // Both the title string and its typography are read through the composer, so locale or
        // theme changes take effect on the next pass.
        bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.choose_the_host, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Function2 bridge from the runtime: casts the first argument to Composer, unboxes the flags
     * and calls render.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
