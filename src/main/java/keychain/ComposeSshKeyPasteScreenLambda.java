/*
 * Renders the new-key title as a text element in the app theme's title style, reading the label
 * from the new_key_title string resource. The class is a stateless singleton: the generic invoke
 * unboxes the Composer and the mask and forwards to the typed invoke.
 */
package keychain;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

final class ComposeSshKeyPasteScreenLambda implements Function2 {
    public static final ComposeSshKeyPasteScreenLambda INSTANCE = new ComposeSshKeyPasteScreenLambda();

    public final void invoke(Composer composer, int i) {
        // The body is skipped only when bit 0 of i is clear, bit 1 is set and the composer permits
        // skipping. Otherwise the title is emitted again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1498538584, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyPasteScreenKt.lambda$1498538584.<anonymous> (ComposeSshKeyPasteScreen.kt:114)");
        }
        bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.new_key_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
