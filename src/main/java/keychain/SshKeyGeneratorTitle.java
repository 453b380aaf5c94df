/*
 * Draws the title of the SSH key generator screen: the localized key_generator string in the app
 * theme's title typography, with the remaining Text options at their defaults.
 * SshKeyGeneratorSingletons wraps INSTANCE as a composable lambda, and the runtime reaches render
 * through invoke.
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

final class SshKeyGeneratorTitle implements Function2 {
    public static final SshKeyGeneratorTitle INSTANCE = new SshKeyGeneratorTitle();

    SshKeyGeneratorTitle() {
    }

    public final void render(Composer composer, int changed) {
        // Skipping applies only when the flags mark nothing changed or forced (low bits exactly 2)
        // and the composer is in skipping mode; otherwise the text is emitted again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2012576418, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyGeneratorScreenKt.lambda$2012576418.<anonymous> (ComposeSshKeyGeneratorScreen.kt:137)");
        }
        // The string and typography are resolved through the composer on every non-skipped pass,
        // so locale or theme changes are picked up.
        bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.key_generator, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Function2 bridge: casts the composer, unboxes the flags, calls render and returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
