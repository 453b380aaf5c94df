/*
 * Renders the certificate title text as a Compose function of a composer and change flags. invoke
 * unboxes the flags and delegates to content, which returns early when Compose can skip the group
 * and otherwise emits one Text call between optional trace events. The text comes from the
 * certificate_title string resource and uses the app theme's title style.
 */
package keychain;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

final class CertificateTitleContent implements Function2<Composer, Integer, Unit> {
    public static final CertificateTitleContent INSTANCE = new CertificateTitleContent();

    CertificateTitleContent() {
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // Nothing changed and the composer may skip this group
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // Start and end tracing sit behind the same isTraceInProgress check, so each
        // traceEventStart is paired with a traceEventEnd.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-176484664, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshCertificatePasteScreenKt.lambda$-176484664.<anonymous> (ComposeSshCertificatePasteScreen.kt:114)");
        }
        // Only the resource string and the theme title style carry real values; the nulls, zeros
        // and false fill the remaining Text parameters, and the trailing ints are passed through
        // unchanged.
        bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.certificate_title, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography($composer, 6).getTitleStyle(), $composer, 0, 0, 131070);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
